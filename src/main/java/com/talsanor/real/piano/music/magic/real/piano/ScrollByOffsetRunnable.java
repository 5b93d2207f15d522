/*
 * Moves the keyboard to an absolute scroll position of scrollOffset pixels, then refreshes the
 * keyboard view.
 */
package com.talsanor.real.piano.music.magic.real.piano;

class ScrollByOffsetRunnable implements Runnable {
    final PlayGame game;

    ScrollByOffsetRunnable(PlayGame game) {
        this.game = game;
    }

    public void run() {
        // scrollBy is relative, so undoing the current scrollX first makes the next call land at
        // scrollOffset.
        this.game.pianoScrollView.scrollBy(-this.game.pianoScrollView.getScrollX(), 0);
        this.game.pianoScrollView.scrollBy(this.game.scrollOffset, 0);
        this.game.updateKeyboardView();
    }
}
