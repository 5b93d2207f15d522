package com.lib.pianos;

import android.content.DialogInterface;

class KeyCountListener implements DialogInterface.OnClickListener
{
	final ClassPiano1 activity;

	KeyCountListener(final ClassPiano1 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		// Dialog index 0 to 13 maps to 8 to 21 keys. For example, index 3 gives 11.
		ClassPiano1.keyCount = which + 8;
		ClassPiano1.settingsChanged = true;
		activity.restartActivity();
	}
}
