/*
 * Applies a key-count choice from a dialog, marks settings changed and restarts the settings
 * screen.
 */
package com.lib.pianos;

import android.content.DialogInterface;

class KeyCountListener implements DialogInterface.OnClickListener
{
	final SettingsActivity activity;

	KeyCountListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		// Index 0 means 8 keys, index 2 means 10.
		SettingsActivity.keyCount = which + 8;
		SettingsActivity.settingsChanged = true;
		activity.restartActivity();
	}
}
