/*
 * Closes the dialog given to the constructor when a view is clicked, for use on a button inside
 * that same dialog.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final GetPermission permission;
    private final Dialog dialog;

    DialogDismissClickListener(GetPermission permission, Dialog dialog) {
        this.permission = permission;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
