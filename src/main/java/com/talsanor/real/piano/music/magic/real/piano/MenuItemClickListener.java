/*
 * Handles taps on the game menu list by position: 2 opens the track list, 3 starts
 * SettingsActivity, 4 shares a store link through a chooser, and every position closes the menu
 * afterwards.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lib.pianos.SettingsActivity;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final PlayGame game;

    MenuItemClickListener(PlayGame game) {
        this.game = game;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions 0, 1, 5 and any other value do nothing except close the menu.
        switch (position) {
            case 0:
                this.game.closeMenu();
                return;
            case 1:
                this.game.closeMenu();
                return;
            case 2:
                this.game.openTrackList();
                this.game.closeMenu();
                return;
            case 3:
                this.game.startActivity(new Intent(this.game, SettingsActivity.class));
                this.game.closeMenu();
                return;
            case 4:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The shared text is the app name followed directly by the store URL for this
                // package.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, this.game.getString(R.string.app_name) + "https://play.google.com/store/apps/details?id=" + this.game.getPackageName());
                // The chooser lets the user pick the receiving app each time; its title comes from
                // the btn_share string.
                this.game.startActivity(Intent.createChooser(sharingIntent, this.game.getResources().getString(R.string.btn_share)));
                this.game.closeMenu();
                return;
            case 5:
                this.game.closeMenu();
                return;
            default:
                this.game.closeMenu();
                return;
        }
    }
}
