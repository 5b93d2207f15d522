/*
 * Scrolls the keyboard so the game's targetKey comes into view, unless
 * SettingsActivity.modeEnabled is set; PlaybackRunnable sets targetKey and posts this before each
 * following note.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import com.lib.pianos.LockableScrollView;
import com.lib.pianos.SettingsActivity;

class CenterKeyRunnable implements Runnable {
    final PlayGame game;

    CenterKeyRunnable(PlayGame game) {
        this.game = game;
    }

    public void run() {
        if (this.game.targetKey >= 0 && this.game.targetKey <= 88) {
            // Keys above 51 are rebased to 0 and scaled by 1.44, e.g. 60 becomes 8 and then 11 (8
            // × 1.44 = 11.52, truncated).
            if (this.game.targetKey > 51) {
                this.game.targetKey -= 52;
                this.game.targetKey = (int) (this.game.targetKey * 1.44d);
            }
            LockableScrollView lockViewHSC = this.game.rootView.findViewById(R.id.LockViewHSC1);
            // Index of the leftmost visible key, from the scroll position in whole key widths.
            int scrollOffset = lockViewHSC.getScrollX() / this.game.keyWidth;
            // Scroll only when the target key is outside the visible range.
            if (!SettingsActivity.modeEnabled && (this.game.targetKey < scrollOffset || this.game.targetKey > (scrollOffset + this.game.visibleKeyCount) - 1)) {
                // Scrolling by this difference aims the new scrollX at targetKey × keyWidth −
                // viewWidth / 2.
                lockViewHSC.scrollBy((this.game.keyWidth * this.game.targetKey) - (this.game.viewWidth / 2) - lockViewHSC.getScrollX(), 0);
                this.game.updateKeyboardView();
            }
        }
    }
}
