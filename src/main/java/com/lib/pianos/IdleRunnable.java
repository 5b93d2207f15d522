/*
 * Runnable bound to the settings activity whose run does nothing.
 */
package com.lib.pianos;

class IdleRunnable implements Runnable
{
	final SettingsActivity activity;

	IdleRunnable(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// No idle action
	}
}
