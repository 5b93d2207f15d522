/*
 * One saved track's name, length text and absolute file path.
 */
package com.lib.pianos;

public class TrackRecord
{
	public String name;
	public String length;
	public String path;
}
