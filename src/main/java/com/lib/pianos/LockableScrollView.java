/*
 * A HorizontalScrollView whose children always get touches first. disableScroll switches off drag
 * scrolling at runtime; PlayGame calls it when SettingsActivity.modeEnabled is set while building
 * its keyboard.
 */
package com.lib.pianos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller that never takes touches away from its children. After disableScroll, a
 * touch-down it receives directly is rejected, so no drag can start.
 */
public class LockableScrollView extends HorizontalScrollView
{

	/**
	 * Starts true and nothing here sets it back, so once disabled this view stays locked for its
	 * lifetime.
	 */
	private boolean scrollEnabled = true;

	public LockableScrollView(Context context)
	{
		super(context);
	}

	public LockableScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public LockableScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public void disableScroll()
	{
		scrollEnabled = false;
	}

	/**
	 * Because it never intercepts, the scroller only handles gestures whose down event no child
	 * consumed.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e)
	{
		// Never intercept touches meant for child views
		return false;
	}

	// Touch-down is ignored once scrolling is disabled
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// Returning false for ACTION_DOWN means the rest of that gesture is not delivered
				// here.
				return scrollEnabled && super.onTouchEvent(event);
			default:
				return super.onTouchEvent(event);
		}
	}
}
