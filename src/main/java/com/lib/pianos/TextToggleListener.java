/*
 * Sets the text flag from a two-item dialog, then marks settings changed and restarts the settings
 * screen.
 */
package com.lib.pianos;

import android.content.DialogInterface;

class TextToggleListener implements DialogInterface.OnClickListener
{
	final SettingsActivity activity;

	TextToggleListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		switch(which)
		{
			// Item 0 turns it on, item 1 off; any other index returns with nothing changed.
			case 0:
				SettingsActivity.textEnabled = true;
				break;
			case 1:
				SettingsActivity.textEnabled = false;
				break;
			default:
				return;
		}
		SettingsActivity.settingsChanged = true;
		activity.restartActivity();
	}
}
