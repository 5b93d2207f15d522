/*
 * Forwards a view click to the settings activity's back handling, like pressing back.
 */
package com.lib.pianos;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	final SettingsActivity activity;

	BackClickListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
