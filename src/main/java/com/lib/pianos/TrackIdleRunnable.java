package com.lib.pianos;

/**
 * Posted 4 s after the track list resumes; run does nothing.
 */
class TrackIdleRunnable implements Runnable
{
	final ClassPiano4 activity;

	TrackIdleRunnable(final ClassPiano4 activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// No idle action
	}
}
