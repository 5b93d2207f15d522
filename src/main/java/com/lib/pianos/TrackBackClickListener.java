/*
 * Forwards a view click to the track list activity's back handling, like pressing back.
 */
package com.lib.pianos;

import android.view.View;

class TrackBackClickListener implements View.OnClickListener
{
	final TrackListActivity activity;

	TrackBackClickListener(final TrackListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
