/*
 * Replays recorded note events one at a time. Each run sounds the event at noteIndex, advances the
 * index, and posts itself again after the time gap to the next event. It also posts
 * CenterKeyRunnable to bring the next key into view. It shares noteEvents, noteIndex, voiceIndex
 * and targetKey with PlayGame and stops when playState leaves 2 or the events run out.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.os.Handler;

import com.lib.pianos.NoteEvent;

class PlaybackRunnable implements Runnable {
    final PlayGame game;

    PlaybackRunnable(PlayGame game) {
        this.game = game;
    }

    /**
     * Sounds the current event and, if another follows, reposts itself after the difference
     * between their times.
     */
    public void run() {
        // Runs only while playState is 2; in any other state the chain of reposts ends here.
        if (this.game.playState == 2) {
            boolean scheduleNext = false;
            // noteIndex must be within noteEvents; advancing it before scheduling makes the next
            // run sound the following event.
            this.game.lastNoteTime = ((NoteEvent) this.game.noteEvents.elementAt(this.game.noteIndex)).time;
            this.game.noteIndex++;
            if (this.game.noteIndex < this.game.noteEvents.size()) {
                // Gap example: event times 500 and 1200 repost this runnable 700 ms later.
                new Handler().postDelayed(this.game.playbackRunnable, ((NoteEvent) this.game.noteEvents.elementAt(this.game.noteIndex)).time - this.game.lastNoteTime);
                int delay = (int) (((NoteEvent) this.game.noteEvents.elementAt(this.game.noteIndex)).time - this.game.lastNoteTime);
                // Delay before centering the next key, picked from the gap to the next note.
                if (delay <= 1000) {
                    if (delay > 100) {
                        delay = 40;
                    } else if (delay > 40) {
                        delay = 20;
                    } else {
                        delay = 1;
                    }
                } else {
                    delay = 100;
                }
                this.game.targetKey = ((NoteEvent) this.game.noteEvents.elementAt(this.game.noteIndex)).key;
                new Handler().postDelayed(this.game.centerKeyRunnable, delay);
                scheduleNext = true;
            }
            // The event just stepped past is the one sounded now.
            int key = ((NoteEvent) this.game.noteEvents.elementAt(this.game.noteIndex - 1)).key;
            // Events with keys outside 0..87 still set the timing but make no sound.
            if (key > -1 && key < 88) {
                this.game.voiceIndex = this.game.voiceIndex + 1;
                // When the index reaches 10 it wraps to 5 and resetVoices runs, so after the first
                // wrap voices 5 to 9 are used in turn.
                if (this.game.voiceIndex == 10) {
                    this.game.voiceIndex = 5;
                    this.game.resetVoices();
                }
                this.game.playKey(key, this.game.voiceIndex, true);
                // ResetNoteRunnable is posted 80 ms after the key is played.
                new Handler().postDelayed(new ResetNoteRunnable(this), 80);
            }
            // After the last event nothing is rescheduled, so the game state is reset here.
            if (!scheduleNext) {
                this.game.resetState();
            }
        }
    }
}
