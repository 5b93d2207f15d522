/*
 * Posted by EditClickListener 80 ms after a press; when run it restores the unpressed rename image
 * on that view.
 */
package com.lib.pianos;

import android.view.View;
import android.widget.ImageView;

import com.talsanor.real.piano.music.magic.real.piano.R;

class EditResetRunnable implements Runnable
{
	final EditClickListener parent;

	private final View v;

	EditResetRunnable(final EditClickListener parent, final View v)
	{
		this.parent = parent;
		this.v = v;
	}

	@Override
	public void run()
	{
		((ImageView)v).setImageResource(R.drawable.edit1);
	}
}
