/*
 * Caches a track row's two text views and two button images between rebinds.
 */
package com.lib.pianos;

import android.widget.ImageView;
import android.widget.TextView;

class TrackViewHolder
{
	public TextView nameView;
	public TextView lengthView;
	public ImageView deleteButton;
	public ImageView renameButton;
}
