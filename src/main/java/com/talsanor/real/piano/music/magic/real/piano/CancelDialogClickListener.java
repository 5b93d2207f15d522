/*
 * Dialog button handler that cancels the dialog it was clicked in, which also fires any cancel
 * listener set on that dialog.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final PlayGame game;

    CancelDialogClickListener(PlayGame game) {
        this.game = game;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
