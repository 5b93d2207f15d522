/*
 * Opens the fixed AppLinks.STORE_URL in whatever app handles ACTION_VIEW for it when a view is
 * clicked.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenLinkClickListener implements View.OnClickListener {
    final GetPermission permission;

    OpenLinkClickListener(GetPermission permission) {
        this.permission = permission;
    }

    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.STORE_URL));
            try {
                this.permission.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.permission, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
        }
    }
}
