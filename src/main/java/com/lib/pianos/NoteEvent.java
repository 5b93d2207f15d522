package com.lib.pianos;

/**
 * One recorded note: key index and its time in ms since recording began, stored in a track file
 * as two chars.
 */
public class NoteEvent
{
	public final int key;
	public final long time;

	public NoteEvent(int key, long time)
	{
		this.key = key;
		this.time = time;
	}
}
