/*
 * Sets the mode flag from a two-item dialog, then marks settings changed and restarts the settings
 * screen.
 */
package com.lib.pianos;

import android.content.DialogInterface;

class ModeToggleListener implements DialogInterface.OnClickListener
{
	final SettingsActivity activity;

	ModeToggleListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		// Item 0 enables, item 1 disables; any other index returns without restarting.
		switch(which)
		{
			case 0:
				SettingsActivity.modeEnabled = true;
				break;
			case 1:
				SettingsActivity.modeEnabled = false;
				break;
			default:
				return;
		}
		SettingsActivity.settingsChanged = true;
		activity.restartActivity();
	}
}
