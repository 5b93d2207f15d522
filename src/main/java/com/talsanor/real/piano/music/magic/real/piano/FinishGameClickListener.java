/*
 * Dialog button handler that finishes the PlayGame activity.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishGameClickListener implements DialogInterface.OnClickListener {
    final PlayGame game;

    FinishGameClickListener(PlayGame game) {
        this.game = game;
    }

    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int which) {
        // Any exception from finish is caught and dropped, so the click cannot crash the game.
        try {
            this.game.finish();
        } catch (Exception ex) {
        }
    }
}
