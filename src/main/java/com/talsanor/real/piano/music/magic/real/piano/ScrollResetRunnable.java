/*
 * Puts the keyboard at an absolute position 23 key widths from the start and refreshes the
 * keyboard view.
 */
package com.talsanor.real.piano.music.magic.real.piano;

class ScrollResetRunnable implements Runnable {
    final PlayGame game;

    ScrollResetRunnable(PlayGame game) {
        this.game = game;
    }

    public void run() {
        this.game.pianoScrollView.scrollBy(-this.game.pianoScrollView.getScrollX(), 0);
        // Example: with keyWidth 60 the view ends at scrollX 1380, wherever it was before.
        this.game.pianoScrollView.scrollBy(this.game.keyWidth * 23, 0);
        this.game.updateKeyboardView();
    }
}
