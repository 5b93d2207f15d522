/*
 * Click listener that keeps the start activity and launches PlayGame from it with an explicit
 * intent.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.content.Intent;
import android.view.View;

class PlayClickListener implements View.OnClickListener {
    /**
     * The start activity, used both as the intent's context and to start the activity.
     */
    final GetPermission permission;

    PlayClickListener(GetPermission permission) {
        this.permission = permission;
    }

    /**
     * Opens the piano.
     */
    public void onClick(View view) {
        this.permission.startActivity(new Intent(this.permission, PlayGame.class));
    }
}
