package com.lib.pianos;

/**
 * One recorded note: key index and duration, stored in a track file as two chars.
 */
public class NoteEvent
{
	public final int key;
	public final long duration;

	public NoteEvent(int key, long duration)
	{
		this.key = key;
		this.duration = duration;
	}
}
