/*
 * Toggles the record indicator image between visible and invisible every 250 ms while playState is
 * 1, tracking the phase in blinkState. It reposts itself, so one post starts the blinking, and
 * leaving state 1 or a missing view stops it.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;

class RecordBlinkRunnable implements Runnable {
    final PlayGame game;

    RecordBlinkRunnable(PlayGame game) {
        this.game = game;
    }

    @SuppressLint({"WrongConstant"})
    public void run() {
        View imgRecordBlink = this.game.rootView.findViewById(R.id.imgRecoderBlink);
        if (imgRecordBlink != null && this.game.playState == 1) {
            if (this.game.blinkState == 1) {
                this.game.blinkState = 0;
                imgRecordBlink.setVisibility(View.INVISIBLE);
            } else {
                this.game.blinkState = 1;
                imgRecordBlink.setVisibility(View.VISIBLE);
            }
            new Handler().postDelayed(this.game.blinkRunnable, 250);
        }
    }
}
