/*
 * Forwards every touch on its view to PlayGame.onTouchEvent and returns true, consuming the event
 * so this view receives the rest of the gesture.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class GameTouchListener implements View.OnTouchListener {
    final PlayGame game;

    GameTouchListener(PlayGame game) {
        this.game = game;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        this.game.onTouchEvent(event);
        return true;
    }
}
