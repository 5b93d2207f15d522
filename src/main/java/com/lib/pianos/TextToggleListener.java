package com.lib.pianos;

import android.content.DialogInterface;

class TextToggleListener implements DialogInterface.OnClickListener
{
	final ClassPiano1 activity;

	TextToggleListener(final ClassPiano1 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		// Index 0 enables key labels and 1 disables them. Any other index returns without marking
		// a change or restarting.
		switch(which)
		{
			case 0:
				ClassPiano1.textEnabled = true;
				break;
			case 1:
				ClassPiano1.textEnabled = false;
				break;
			default:
				return;
		}
		ClassPiano1.settingsChanged = true;
		activity.restartActivity();
	}
}
