/*
 * Confirm action of the delete dialog: removes the track's file, then restarts the list activity
 * so it reloads without that track.
 */
package com.lib.pianos;

import android.content.DialogInterface;

import java.io.File;

class DeleteListener implements DialogInterface.OnClickListener
{
	final TrackAdapter adapter;
	private final TrackRecord value;

	DeleteListener(final TrackAdapter adapter, final TrackRecord value)
	{
		this.adapter = adapter;
		this.value = value;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		new File(value.path).delete();

		adapter.restartActivity();
	}
}
