/*
 * Handles a tap on a track's rename icon: shows the pressed image, schedules its reset and opens
 * the adapter's rename dialog.
 */
package com.lib.pianos;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.talsanor.real.piano.music.magic.real.piano.R;

class EditClickListener implements View.OnClickListener
{
	final TrackAdapter adapter;

	private final TrackRecord value;

	public EditClickListener(final TrackAdapter adapter, final TrackRecord value)
	{
		this.adapter = adapter;
		this.value = value;
	}

	@Override
	public void onClick(View v)
	{
		((ImageView)v).setImageResource(R.drawable.edit2);
		// Reverts the icon after 80 ms, independently of the dialog.
		new Handler().postDelayed(new EditResetRunnable(this, v), 80);
		adapter.showRenameDialog(value);
	}
}
