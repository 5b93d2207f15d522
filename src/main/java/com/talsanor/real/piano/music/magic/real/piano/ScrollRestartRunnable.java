/*
 * Scrolls back to 0, then forward 23 key widths, so the result is absolute, and refreshes the
 * keyboard view.
 */
package com.talsanor.real.piano.music.magic.real.piano;

class ScrollRestartRunnable implements Runnable {
    final PlayGame game;

    ScrollRestartRunnable(PlayGame game) {
        this.game = game;
    }

    public void run() {
        this.game.pianoScrollView.scrollBy(-this.game.pianoScrollView.getScrollX(), 0);
        // Example: with keyWidth 50 the final scrollX is 1150, wherever it started.
        this.game.pianoScrollView.scrollBy(this.game.keyWidth * 23, 0);
        this.game.updateKeyboardView();
    }
}
