/*
 * Handles a tap on a track's delete icon: shows the pressed image, schedules its reset and asks
 * the adapter to confirm deletion.
 */
package com.lib.pianos;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.talsanor.real.piano.music.magic.real.piano.R;

class DeleteClickListener implements View.OnClickListener
{
	final TrackAdapter adapter;

	private final TrackRecord value;

	public DeleteClickListener(final TrackAdapter adapter, final TrackRecord value)
	{
		this.adapter = adapter;
		this.value = value;
	}

	@Override
	public void onClick(View v)
	{
		((ImageView)v).setImageResource(R.drawable.delete2);
		// Restores the normal icon after 80 ms, whatever the dialog does.
		new Handler().postDelayed(new DeleteResetRunnable(this, v), 80);
		adapter.showDeleteDialog(value);
	}
}
