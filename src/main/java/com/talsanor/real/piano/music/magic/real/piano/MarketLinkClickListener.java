package com.talsanor.real.piano.music.magic.real.piano;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MarketLinkClickListener implements View.OnClickListener {
    final GetPermission permission;

    MarketLinkClickListener(GetPermission permission) {
        this.permission = permission;
    }

    public void onClick(View view) {
        try {
            // Building the link from the runtime package name keeps it pointing at whichever app
            // is running.
            Uri uri = Uri.parse("market://details?id=" + this.permission.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                this.permission.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.permission, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
        }
    }
}
