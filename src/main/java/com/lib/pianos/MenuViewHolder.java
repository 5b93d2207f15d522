/*
 * Caches a menu row's title and value text views between rebinds.
 */
package com.lib.pianos;

import android.widget.TextView;

class MenuViewHolder
{
	TextView titleView;
	TextView valueView;
}
