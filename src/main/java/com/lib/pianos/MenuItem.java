/*
 * Title and value text shown in one settings menu row.
 */
package com.lib.pianos;

class MenuItem
{
	public String title;
	public String value;

	public MenuItem(String title, String value)
	{
		this.title = title;
		this.value = value;
	}
}
