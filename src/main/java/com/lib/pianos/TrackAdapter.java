/*
 * Binds each TrackRecord to a row and attaches fresh click listeners that open a rename or delete
 * dialog, whose confirm listeners call back into restartActivity. The context must be an Activity,
 * since inflation, the transition override and finish all cast it.
 */
package com.lib.pianos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.talsanor.real.piano.music.magic.real.piano.R;

/**
 * Lists saved tracks with name, length, and rename and delete buttons. Both actions change storage
 * and then restart TrackListActivity to reload the list.
 */
class TrackAdapter extends ArrayAdapter
{
	/**
	 * Package-visible so RenameListener can build a TrackStorage from it; also cast to Activity
	 * for inflating rows and restarting.
	 */
	final Context context;

	private TrackRecord[] values = null;
	private final int layoutResourceId = R.layout.track_setting;

	public TrackAdapter(Context context, TrackRecord values[])
	{
		super(context, R.layout.track_setting, values);
		this.context = context;
		this.values = values;
	}

	// Reload the list after a rename or delete
	@SuppressLint("WrongConstant")
	final void restartActivity()
	{
		// Create intent
		final Intent intent = new Intent(context, TrackListActivity.class);

		// Restart without transition animation
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		// Start activity
		context.startActivity(intent);

		// Preventing glitches with no animation
		((Activity)context).overridePendingTransition(0, 0);

		((Activity)context).finish();
	}

	/**
	 * Prefills an EditText with the current name; OK hands the record and that field to
	 * RenameListener, while Cancel has no listener and only dismisses.
	 */
	final void showRenameDialog(final TrackRecord currentValue)
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(context.getString(R.string.change_song_name));
		builder.setMessage(context.getString(R.string.song_name_msg));

		// Set up the input
		final EditText input = new EditText(context);
		input.setText(currentValue.name);
		builder.setView(input);

		builder.setPositiveButton(context.getString(R.string.all_ok), new RenameListener(this, currentValue, input));
		builder.setNegativeButton(context.getString(R.string.cancel1), null);

		builder.create().show();
	}

	/**
	 * OK deletes through DeleteListener; Cancel only dismisses and leaves the file.
	 */
	final void showDeleteDialog(final TrackRecord currentValue)
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(context.getString(R.string.delete_record));
		builder.setMessage(context.getString(R.string.delete_record_msg));

		builder.setPositiveButton(context.getString(R.string.all_ok), new DeleteListener(this, currentValue));
		builder.setNegativeButton(context.getString(R.string.cancel1), null);

		builder.create().show();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		TrackViewHolder holder;

		// A new row is inflated only when none is recycled; its holder goes into the tag so
		// recycled rows skip the view lookups.
		if(row == null)
		{
			final LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new TrackViewHolder();
			if(row != null)
			{
				holder.nameView = row.findViewById(R.id.songName);

				row.setTag(holder);
			}

			holder.lengthView = row != null ? row.findViewById(R.id.songLength) : null;
			holder.deleteButton = row != null ? row.findViewById(R.id.deleteSong) : null;
			holder.renameButton = row != null ? row.findViewById(R.id.changeSongName) : null;
		}
		else
		{
			holder = (TrackViewHolder)row.getTag();
		}

		// The position indexes the array given to the constructor.
		final TrackRecord currentValue = values[position];

		holder.nameView.setText(currentValue.name);

		// A null length, such as from a file with no third line, shows an empty string; a length
		// of "0:15" shows the time label, a space, then "0:15".
		if(currentValue.length != null)
		{
			holder.lengthView.setText(context.getResources().getString(R.string.time) + " " + currentValue.length);
		}
		else
		{
			holder.lengthView.setText("");
		}

		// New listeners are set on every bind, so a recycled row's buttons act on the record now
		// shown, not the earlier one.
		holder.renameButton.setOnClickListener(new EditClickListener(this, currentValue));
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, currentValue));

		return row;
	}
}
