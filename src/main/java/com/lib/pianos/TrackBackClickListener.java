package com.lib.pianos;

import android.view.View;

/**
 * Back arrow on the track list; behaves like the system back key.
 */
class TrackBackClickListener implements View.OnClickListener
{
	final ClassPiano4 activity;

	TrackBackClickListener(final ClassPiano4 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
