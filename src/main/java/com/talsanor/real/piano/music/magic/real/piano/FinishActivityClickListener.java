/*
 * Dialog button handler that finishes the GetPermission activity.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishActivityClickListener implements DialogInterface.OnClickListener {
    final GetPermission permission;

    FinishActivityClickListener(GetPermission permission) {
        this.permission = permission;
    }

    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int which) {
        // Exceptions from finish are caught and ignored, so a failing finish leaves the activity
        // open with no error shown.
        try {
            this.permission.finish();
        } catch (Exception ex) {
        }
    }
}
