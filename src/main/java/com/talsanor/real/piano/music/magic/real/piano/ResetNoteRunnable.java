/*
 * Clears the pressed look of one key during playback, reaching the key views through the
 * PlaybackRunnable it holds. The key is fixed at construction, which needs noteIndex of at least
 * 1.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import com.lib.pianos.NoteEvent;

class ResetNoteRunnable implements Runnable {
    final PlaybackRunnable playback;
    private final int key;

    /**
     * Reads the key just played now, since noteIndex moves on before this runs.
     */
    ResetNoteRunnable(PlaybackRunnable playback) {
        this.playback = playback;
        this.key = ((NoteEvent) playback.game.noteEvents.elementAt(playback.game.noteIndex - 1)).key;
    }

    public void run() {
        this.playback.game.keyViews[this.key].setPressed(false);
    }
}
