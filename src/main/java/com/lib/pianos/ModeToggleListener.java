package com.lib.pianos;

import android.content.DialogInterface;

class ModeToggleListener implements DialogInterface.OnClickListener
{
	final ClassPiano1 activity;

	ModeToggleListener(final ClassPiano1 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		// Index 0 enables the mode and 1 disables it. Any other index returns without marking a
		// change or restarting.
		switch(which)
		{
			case 0:
				ClassPiano1.modeEnabled = true;
				break;
			case 1:
				ClassPiano1.modeEnabled = false;
				break;
			default:
				return;
		}
		ClassPiano1.settingsChanged = true;
		activity.restartActivity();
	}
}
