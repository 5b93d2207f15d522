/*
 * Switches the app language from a dialog choice, marks settings changed and restarts the settings
 * screen so its text reloads.
 */
package com.lib.pianos;

import android.content.DialogInterface;
import android.content.res.Configuration;

import java.util.Locale;

class LanguageListener implements DialogInterface.OnClickListener
{
	final SettingsActivity activity;

	LanguageListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		Locale locale;
		final Configuration config = new Configuration();

		// Indexes 0 to 4 give English, Polish, Japanese, Korean and Chinese; any other index
		// returns with nothing changed.
		switch(which)
		{
			case 0:
				locale = new Locale("en");
				break;
			case 1:
				locale = new Locale("pl");
				break;
			case 2:
				locale = new Locale("ja");
				break;
			case 3:
				locale = new Locale("ko");
				break;
			case 4:
				locale = new Locale("zh");
				break;
			default:
				return;
		}

		Locale.setDefault(locale);
		config.locale = locale;
		// Applied through the context stored on the activity.
		activity.context.getResources().updateConfiguration(config, null);

		SettingsActivity.settingsChanged = true;
		activity.restartActivity();
	}
}
