/*
 * Runnable bound to the track list activity whose run does nothing.
 */
package com.lib.pianos;

class TrackIdleRunnable implements Runnable
{
	final TrackListActivity activity;

	TrackIdleRunnable(final TrackListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// No idle action
	}
}
