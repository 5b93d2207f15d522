/*
 * Saves the recorded noteEvents through TrackStorage under the name typed in the dialog and
 * reports success or failure in a toast. It then clears the name, events and status text and
 * resets the game state.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lib.pianos.TrackStorage;

class SaveSongClickListener implements DialogInterface.OnClickListener {
    final PlayGame game;
    private final EditText text;

    SaveSongClickListener(PlayGame game, EditText editText) {
        this.game = game;
        this.text = editText;
    }

    @SuppressLint({"WrongConstant"})
    public void onClick(DialogInterface dialog, int which) {
        this.game.songName = this.text.getText().toString();
        // Newline characters are removed, so "my", a newline and "song" become the one-line name
        // "mysong".
        this.game.songName = this.game.songName.replaceAll("\\n", "");
        Toast.makeText(this.game.context, new TrackStorage(this.game.context).saveNewTrack(this.game.songName, this.game.songLength, this.game.noteEvents) ? this.game.getString(R.string.song_save) : this.game.getString(R.string.error_save), Toast.LENGTH_LONG).show();
        this.game.songName = "";
        // The events are dropped whether or not the save worked.
        this.game.noteEvents = null;
        if (this.game.statusText != null) {
            this.game.statusText.setText("");
            this.game.statusText.invalidate();
        }
        this.game.resetState();
    }
}
