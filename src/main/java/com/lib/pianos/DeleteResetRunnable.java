/*
 * Posted by DeleteClickListener after a press; when run it puts the unpressed delete image back on
 * the tapped view.
 */
package com.lib.pianos;

import android.view.View;
import android.widget.ImageView;

import com.talsanor.real.piano.music.magic.real.piano.R;

class DeleteResetRunnable implements Runnable
{
	final DeleteClickListener parent;

	private final View v;

	DeleteResetRunnable(final DeleteClickListener parent, final View v)
	{
		this.parent = parent;
		this.v = v;
	}

	@Override
	public void run()
	{
		((ImageView)v).setImageResource(R.drawable.delete1);
	}
}
