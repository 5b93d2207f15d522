/*
 * A TextView that sets its own visibility during its drawing pass. It reads the static
 * SettingsActivity.textEnabled on every draw, so no per-view setup is needed.
 */
package com.lib.pianos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Key label that, while key text is enabled, hides itself when narrower than 18 px and shows
 * itself otherwise.
 */
public class KeyLabelView extends TextView
{

	public KeyLabelView(final Context context)
	{
		super(context);
	}

	public KeyLabelView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public KeyLabelView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@SuppressLint("WrongConstant")
	@Override
	protected void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);

		// PlayGame gives each label the key width. With keyCount 21 on a 360 px wide screen that
		// is 360 / 21 = 17 px, so the label hides; with 11 keys it is 32 px, so it shows.
		final int width = getWidth();
		// While text is disabled, visibility is left as it was.
		if(SettingsActivity.textEnabled)
		{
			// Hide the label on keys that are too narrow
			if(width < 18)
			{
				setVisibility(INVISIBLE);
			}
			else
			{
				setVisibility(VISIBLE);
			}
		}
	}

}
