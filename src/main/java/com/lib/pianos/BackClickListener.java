package com.lib.pianos;

import android.view.View;

/**
 * Back arrow on the settings screen; behaves like the system back key.
 */
class BackClickListener implements View.OnClickListener
{
	final ClassPiano1 activity;

	BackClickListener(final ClassPiano1 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
