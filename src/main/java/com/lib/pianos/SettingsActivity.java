/*
 * Shows four settings rows, each opening a pick-one dialog whose choice lands in public static
 * fields. PlayGame reads those fields on its next resume and clears settingsChanged when it
 * rebuilds. Row order in initViews, the position switch in onItemClick and the item order of each
 * dialog must all line up, because only indices link them. The statics live for the whole process,
 * so they outlast this activity's finish and restart.
 */
package com.lib.pianos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.talsanor.real.piano.music.magic.real.piano.R;

import java.util.Locale;

/**
 * Settings screen listing language, key count, key labels and mode. Each choice writes a static
 * field and restarts this activity so the list shows the new value.
 */
public class SettingsActivity extends Activity implements AdapterView.OnItemClickListener
{
	/**
	 * Always this activity itself, so the Activity casts in restartActivity hold.
	 */
	Context context;

	ImageView backButton;

	/**
	 * Set to true by every settings dialog listener and never cleared in this class.
	 */
	public static boolean settingsChanged = false;

	/**
	 * Created during construction on the main thread, so posted runnables run on the main looper.
	 */
	Handler handler = new Handler();
	Runnable idleRunnable = new IdleRunnable(this);

	/**
	 * Read by PlayGame.initViews to add a KeyLabelView under each white key, and by
	 * KeyLabelView.onDraw to decide whether to change visibility.
	 */
	public static boolean textEnabled = false;
	/**
	 * Read by PlayGame.initViews; when true, the piano's scroll view has dragging disabled.
	 */
	public static boolean modeEnabled = false;
	/**
	 * Number of keys. The key-count dialog only sets values from 8 to 21.
	 */
	public static int keyCount = 11;

	/**
	 * The static fields are read only here, so the rows show their values as of onCreate; a change
	 * made while this screen is open shows only after restartActivity recreates it.
	 */
	private void initViews()
	{
		setContentView(R.layout.listview);

		backButton = findViewById(R.id.btn_back);
		// Tapping back finishes this screen, and PlayGame then applies pending changes in its
		// onResume.
		backButton.setOnClickListener(new BackClickListener(this));

		// List
		final String language = Locale.getDefault().getDisplayLanguage();
		// With keyCount 11 this gives the key-position label, a space, then "11".
		final String keyPosition = getString(R.string.key_position) + " " + keyCount;
		// Both toggles use the same enable and disable strings, so the row's title is what tells
		// them apart.
		final String text = textEnabled ? getString(R.string.enable) : getString(R.string.disable);
		final String mode = modeEnabled ? getString(R.string.enable) : getString(R.string.disable);
		// WARNING: keep the same lines order and receive action with it
		final MenuItem[] values = new MenuItem[]
				{
						new MenuItem(getString(R.string.get_language), language),
						new MenuItem(getString(R.string.piano_key), keyPosition),
						new MenuItem(getString(R.string.piano_text), text),            /* third setting  */
						new MenuItem(getString(R.string.piano_mode), mode),            /* fourth setting  */
				};

		final MenuAdapter menuAdapter = new MenuAdapter(this, values);

		final ListView listView = findViewById(R.id.mListView);
		listView.setOnItemClickListener(this);
		listView.setAdapter(menuAdapter);
	}

	/**
	 * Language names come from string resources, so their display text follows the current locale
	 * while their indices stay fixed.
	 */
	private void showLanguageDialog()
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(getString(R.string.get_language));

		// Item order must match the switch in LanguageListener, where indices 0 to 4 become en,
		// pl, ja, ko and zh.
		builder.setItems(new String[]
				{
						getString(R.string.language2),
						getString(R.string.polished),
						getString(R.string.language3),
						getString(R.string.language4),
						getString(R.string.language1)
				}, new LanguageListener(this));

		builder.create().show();
	}

	/**
	 * Fourteen choices give keyCount 8 to 21. PlayGame divides the screen width by it, so 21 gives
	 * the narrowest keys.
	 */
	private void showKeyCountDialog()
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(getString(R.string.all_switch));

		// KeyCountListener adds 8 to the picked index, so these labels must stay contiguous from
		// 8. For example, index 3 gives 11.
		builder.setItems(new String[]
				{
						"8", "9", "10", "11",
						"12", "13", "14", "15",
						"16", "17", "18", "19",
						"20", "21"
				}, new KeyCountListener(this));

		builder.create().show();
	}

	private void showTextDialog()
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(getString(R.string.piano_text));

		// TextToggleListener expects index 0 to enable and index 1 to disable.
		builder.setItems(new String[]
				{
						getString(R.string.enable),
						getString(R.string.disable)
				}, new TextToggleListener(this));

		builder.create().show();
	}

	private void showModeDialog()
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(getString(R.string.piano_mode));

		// ModeToggleListener expects index 0 to enable and index 1 to disable.
		builder.setItems(new String[]
				{
						getString(R.string.enable),
						getString(R.string.disable)
				}, new ModeToggleListener(this));

		builder.create().show();
	}

	// On language change or enabling/disabling options
	@SuppressLint("WrongConstant")
	final void restartActivity()
	{
		// Create intent
		final Intent intent = new Intent(context, SettingsActivity.class);

		// Restart without transition animation
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		// Start activity
		context.startActivity(intent);

		// Preventing glitches with no animation
		((Activity)context).overridePendingTransition(0, 0);

		((Activity)context).finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must be set before initViews, and before any listener calls restartActivity, which casts
		// it to Activity.
		context = SettingsActivity.this;

		initViews();
	}

	// Clicking on list element
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Clicks that arrive without a row view are ignored.
		if(view != null)
		{
			// Positions follow the order of the values array in initViews. Reordering either side
			// breaks the mapping.
			switch(position)
			{
				case 0:
					showLanguageDialog();
					break;

				case 1:
					showKeyCountDialog();
					break;

				case 2:
					showTextDialog();
					break;

				case 3:
					showModeDialog();
					break;

				// With four rows no other position arrives; the default only completes the switch.
				default:
					break;
			}
		}
	}

	/**
	 * Nothing removes this post on pause, so each resume queues another delayed run.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();

		// Posts IdleRunnable, which does nothing when run, 4000 ms after each resume.
		handler.postDelayed(idleRunnable, 4 * 1000);
	}

}
