/*
 * Confirm action of the rename dialog: saves the edited text as the track's name, rewrites its
 * file, then reloads the list.
 */
package com.lib.pianos;

import android.content.DialogInterface;
import android.widget.EditText;

class RenameListener implements DialogInterface.OnClickListener
{
	final TrackAdapter adapter;
	private final TrackRecord value;
	private final EditText input;

	RenameListener(final TrackAdapter adapter, final TrackRecord value, final EditText input)
	{
		this.adapter = adapter;
		this.value = value;
		this.input = input;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		// Set before updateTrack, which writes this name into the file header.
		value.name = input.getText().toString();
		new TrackStorage(adapter.context).updateTrack(value);

		adapter.restartActivity();
	}
}
