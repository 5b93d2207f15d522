/*
 * Lists saved tracks from TrackStorage and hands the chosen one to PlayGame through static fields
 * rather than an activity result. PlayGame.onResume checks trackPicked, clears it and loads the
 * track. The tracks Vector is kept after initViews because onItemClick indexes it by row position.
 */
package com.lib.pianos;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.talsanor.real.piano.music.magic.real.piano.R;

import java.io.File;
import java.util.Vector;

/**
 * Track list screen. Tapping a row publishes the file through the static trackPicked and
 * selectedFile, then finishes.
 */
public class TrackListActivity extends Activity implements AdapterView.OnItemClickListener
{

	private Context context;
	/**
	 * Raw Vector expected to hold TrackRecord objects; the casts in initViews and onItemClick
	 * throw if it holds anything else.
	 */
	private Vector tracks;

	/**
	 * Set only here; PlayGame.onResume reads and clears it, so one pick leads to one load.
	 */
	public static boolean trackPicked = false;
	public static File selectedFile = null;

	ImageView backButton;

	Handler handler = new Handler();
	Runnable idleRunnable = new TrackIdleRunnable(this);

	private void initViews()
	{
		setContentView(R.layout.listview);

		backButton = findViewById(R.id.btn_back);
		backButton.setOnClickListener(new TrackBackClickListener(this));

		// List
		tracks = new TrackStorage(context).listTracks();

		// Copies the untyped Vector into a typed array for the adapter. Order is kept, so a row
		// position indexes tracks directly.
		TrackRecord[] values = new TrackRecord[tracks.size()];

		// An empty track list gives a zero-length array and an empty list view.
		int i = 0;
		for(Object track : tracks)
		{
			values[i++] = (TrackRecord)track;
		}

		final TrackAdapter trackAdapter = new TrackAdapter(context, values);

		final ListView listView = findViewById(R.id.mListView);
		listView.setOnItemClickListener(this);
		listView.setAdapter(trackAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Set before initViews, which passes it to TrackStorage and the adapter.
		context = TrackListActivity.this;

		initViews();
	}

	// Clicking on list element
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Set the global selected file as the clicked element object path string
		trackPicked = true;
		// Relies on the row position matching the index in tracks.
		selectedFile = new File(((TrackRecord)tracks.elementAt(position)).path);

		// Finish the activity
		((Activity)context).finish();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Resuming idle handler
		handler.postDelayed(idleRunnable, 4 * 1000);
	}

}
