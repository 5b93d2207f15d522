/*
 * Feeds title and value pairs to a list, inflating one row layout per visible slot and reusing
 * recycled rows through a holder kept in the view tag.
 */
package com.lib.pianos;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talsanor.real.piano.music.magic.real.piano.R;

class MenuAdapter extends ArrayAdapter
{
	private final Context context;
	private MenuItem[] menuItems = null;
	private final int layoutResourceId = R.layout.menu_b;

	public MenuAdapter(Context context, MenuItem values[])
	{
		super(context, R.layout.menu_b, values);
		this.context = context;
		menuItems = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		MenuViewHolder holder;
		View row = convertView;

		// A null convertView means there is no row to recycle, so a new row is inflated and its
		// two text views are looked up once.
		if(row == null)
		{
			// The context must be an Activity for this cast to succeed.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new MenuViewHolder();
			holder.titleView = row.findViewById(R.id.pianoItem1);
			holder.valueView = row.findViewById(R.id.pianoItem2);

			row.setTag(holder);
		}
		else
		{
			holder = (MenuViewHolder)row.getTag();
		}

		final MenuItem menuItem = menuItems[position];
		holder.titleView.setText(menuItem.title);
		holder.valueView.setText(menuItem.value);

		return row;
	}
}
