/*
 * Builds an 88-key keyboard from plain Views in a FrameLayout, sized so that
 * SettingsActivity.keyCount white keys fill the screen width, and plays one preloaded SoundPool
 * sample per key. Touches end in onTouchEvent, which maps each pointer to a key with keyAt, plays
 * it on a finger voice and clears its pressed look on lift. The record button cycles playState:
 * idle starts a new noteEvents list, recording stops and offers to save, and playing returns to
 * idle. onResume applies settings changes and tracks picked in TrackListActivity, both signalled
 * through static flags.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lib.pianos.KeyLabelView;
import com.lib.pianos.LockableScrollView;
import com.lib.pianos.NoteEvent;
import com.lib.pianos.SettingsActivity;
import com.lib.pianos.TrackListActivity;
import com.lib.pianos.TrackStorage;

import java.util.Locale;
import java.util.Vector;

/**
 * The piano: 88 keys (0..51 white from A0 to C8, 52..87 black from left to right), recording and
 * playback. playState is 0 idle, 1 recording, 2 playing. Voices 0..4 are fingers, 5..9 playback.
 */
public class PlayGame extends Activity implements View.OnClickListener {
    Context context;
    View rootView;
    LockableScrollView pianoScrollView;
    TextView statusText;
    FrameLayout keyboard;
    /**
     * Indexed by key number. initViews fills it with whites first, then blacks, and replaces every
     * entry when it runs again.
     */
    final View[] keyViews = new View[88];

    /**
     * Integer division of screen width by keyCount, so some pixels can be left at the right of the
     * visible strip. For example, 1080 / 11 = 98, with 2 px spare.
     */
    int keyWidth;
    int viewWidth;
    int visibleKeyCount;
    int scrollOffset;
    int targetKey;
    int playState;
    int blinkState;
    int noteIndex;
    /**
     * Starts one below the first playback voice, 5; resetState puts it back to 4.
     */
    int voiceIndex = 4;
    long lastNoteTime;
    long recordStart;
    /**
     * Raw Vector of NoteEvent; replaced rather than cleared for each new recording or loaded
     * track.
     */
    Vector noteEvents;
    String songName;
    String songLength;

    /**
     * Created once per activity and holding it, so they read its current fields when they run.
     */
    Runnable playbackRunnable = new PlaybackRunnable(this);
    Runnable centerKeyRunnable = new CenterKeyRunnable(this);
    Runnable blinkRunnable = new RecordBlinkRunnable(this);

    SoundPool soundPool;
    /**
     * SoundPool sample ids, one per key, loaded from raw resources named key0 to key87.
     */
    final int[] sounds = new int[88];
    /**
     * Last stream id started on each of the ten voices; 0 until that voice first plays.
     */
    final int[] streams = new int[10];
    // The key each finger (voice 0..4) holds down, or -1.
    final int[] fingerKeys = {-1, -1, -1, -1, -1};

    /**
     * Inflates a new root view on each call. A second call, as onResume makes after a settings
     * change, drops the old keyboard, key views and listeners and builds them from the current
     * settings.
     */
    void initViews() {
        rootView = getLayoutInflater().inflate(R.layout.play_game, null);
        setContentView(rootView);
        rootView.findViewById(R.id.btn_menu).setOnClickListener(this);
        rootView.findViewById(R.id.btn_record).setOnClickListener(this);
        statusText = rootView.findViewById(R.id.txt_status);
        pianoScrollView = rootView.findViewById(R.id.LockViewHSC1);
        // Locking happens only here; a rebuild with the mode off gets an unlocked scroll view from
        // the new inflation.
        if (SettingsActivity.modeEnabled) {
            pianoScrollView.disableScroll();
        }
        keyboard = rootView.findViewById(R.id.keyboard);
        keyboard.setOnTouchListener(new GameTouchListener(this));

        viewWidth = getResources().getDisplayMetrics().widthPixels;
        visibleKeyCount = SettingsActivity.keyCount;
        keyWidth = viewWidth / visibleKeyCount;
        // Black keys are two-thirds of a white key wide and two-fifths of the screen height tall;
        // keyWidth 98 gives 65 px.
        int blackWidth = keyWidth * 2 / 3;
        int blackHeight = getResources().getDisplayMetrics().heightPixels * 2 / 5;
        for (int white = 0; white < 52; white++) {
            // White key n starts at n * keyWidth, so the keyboard is 52 * keyWidth wide and mostly
            // off screen.
            keyViews[white] = addKey(R.drawable.key_white, white * keyWidth, keyWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            if (SettingsActivity.textEnabled) {
                KeyLabelView label = new KeyLabelView(this);
                // The letter cycles A to G from A0, and the octave (white + 5) / 7 steps up at
                // each C. White 0 gives A0, white 2 gives C1, white 23 gives C4 and white 51 gives
                // C8.
                label.setText("ABCDEFG".charAt(white % 7) + String.valueOf((white + 5) / 7));
                label.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(keyWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = white * keyWidth;
                keyboard.addView(label, params);
            }
        }
        // A black key follows each white A, C, D, F and G but the last key, C8.
        int black = 52;
        for (int white = 0; white < 51; white++) {
            // Blacks are numbered in the order they are added, from 52. White 0 (A0) gives 52 and
            // white 23 (C4) gives 68, 36 blacks in all. Each one is centred on the boundary after
            // its white key.
            if ("ACDFG".indexOf("ABCDEFG".charAt(white % 7)) >= 0) {
                keyViews[black++] = addKey(R.drawable.key_black, (white + 1) * keyWidth - blackWidth / 2, blackWidth, blackHeight);
            }
        }

        ListView menuList = rootView.findViewById(R.id.menuList);
        menuList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.menu_items)));
        menuList.setOnItemClickListener(new MenuItemClickListener(this));
    }

    /**
     * Sets only a left margin, so every key's top is the keyboard's top.
     */
    private View addKey(int background, int left, int width, int height) {
        View key = new View(this);
        key.setBackgroundResource(background);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        keyboard.addView(key, params);
        return key;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        // Ten streams match the ten voices (five fingers, five playback), so all can sound at
        // once.
        soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        for (int key = 0; key < 88; key++) {
            // getIdentifier returns 0 when no raw resource of that name exists.
            sounds[key] = soundPool.load(this, getResources().getIdentifier("key" + key, "raw", getPackageName()), 1);
        }
        initViews();
        // Posted on the view, so that it runs once the keyboard has been laid out.
        pianoScrollView.post(new ScrollResetRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag first keeps a later resume from rebuilding again.
        if (SettingsActivity.settingsChanged) {
            SettingsActivity.settingsChanged = false;
            // Must run before initViews replaces pianoScrollView; the runnable posted afterwards
            // scrolls the new view back, as KeyboardTest checks with offset 400.
            updateKeyboardView();
            initViews();
            pianoScrollView.post(new ScrollByOffsetRunnable(this));
        }
        // Handled after any rebuild, so a load on the same resume uses the new views.
        if (TrackListActivity.trackPicked) {
            TrackListActivity.trackPicked = false;
            TrackStorage storage = new TrackStorage(this);
            // On a failed load the flag is still cleared and the play state is unchanged.
            if (storage.loadSelectedTrack()) {
                songName = storage.trackName;
                statusText.setText(songName);
                noteEvents = storage.noteEvents;
                playState = 2;
                noteIndex = 0;
                // Posts run in order, so the scroll restart happens before the first playback
                // step.
                pianoScrollView.post(new ScrollRestartRunnable(this));
                pianoScrollView.post(playbackRunnable);
            }
        }
    }

    /**
     * Keys are looked up in the keyboard's own coordinates, whether the touch came through
     * GameTouchListener or reached the activity unhandled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action index matters only for pointer down and up; other actions give 0.
        int index = event.getActionIndex();
        // Pointer ids fold onto five voices, so ids 0 and 5 share voice 0 and the later finger
        // cuts off the earlier one's sound.
        int voice = event.getPointerId(index) % 5;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                int[] origin = new int[2];
                keyboard.getLocationOnScreen(origin);
                // getRawX() - getX() is the offset of the event's coordinate space on screen.
                // Subtracting the keyboard's screen origin gives keyboard-local x. If the scroll
                // view sits at screen x 0 and is scrolled 2254 px, origin[0] is -2254, so a touch
                // at screen x 50 maps to 2304, which is inside C4 (23 * 98 = 2254).
                int key = keyAt(event.getX(index) + event.getRawX() - event.getX() - origin[0],
                        event.getY(index) + event.getRawY() - event.getY() - origin[1]);
                // A touch outside every key is still consumed, but fingerKeys is left unchanged.
                if (key >= 0) {
                    fingerKeys[voice] = key;
                    playKey(key, voice, false);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Only the lifted pointer's voice is released, and only the key's pressed look
                // changes; its sound keeps playing.
                releaseFinger(voice);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last pointer going up ends the gesture, so all five fingers are cleared, not
                // only that pointer's.
                for (int finger = 0; finger < 5; finger++) {
                    releaseFinger(finger);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The key under a point of the keyboard, or -1. Black keys lie on top, so they are tried first.
     */
    int keyAt(float x, float y) {
        // Bounds are half-open, so a point on the edge between two whites belongs to the
        // right-hand key, and x = 52 * keyWidth, past C8, gives -1.
        for (int key = 87; key >= 0; key--) {
            View view = keyViews[key];
            if (x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom()) {
                return key;
            }
        }
        return -1;
    }

    private void releaseFinger(int finger) {
        // -1 means the finger holds no key; the check also keeps -1 from being used as an index.
        if (fingerKeys[finger] >= 0) {
            keyViews[fingerKeys[finger]].setPressed(false);
            fingerKeys[finger] = -1;
        }
    }

    /**
     * Plays the key on the voice, stopping what that voice was sounding, and shows the key pressed.
     * While recording, a key played by the user is kept with its time since recording began.
     */
    void playKey(int key, int voice, boolean fromPlayback) {
        // Stopping first keeps one stream per voice, so a finger replaying a key restarts the note
        // instead of layering it.
        soundPool.stop(streams[voice]);
        // Full volume on both channels, priority 1, no loop, normal rate.
        streams[voice] = soundPool.play(sounds[key], 1f, 1f, 1, 0, 1f);
        keyViews[key].setPressed(true);
        // Stores the elapsed uptime since recordStart; a key pressed 1500 ms after the record tap
        // is stored with 1500. noteEvents is set in onClick before playState becomes 1.
        if (playState == 1 && !fromPlayback) {
            noteEvents.add(new NoteEvent(key, SystemClock.uptimeMillis() - recordStart));
        }
    }

    /**
     * Stops the playback voices 5..9.
     */
    void resetVoices() {
        for (int voice = 5; voice < 10; voice++) {
            soundPool.stop(streams[voice]);
        }
    }

    /**
     * Returns to idle, hides the record indicator and clears the status. It neither stops sounds
     * nor clears noteEvents, which onClick still reads after calling this.
     */
    void resetState() {
        playState = 0;
        noteIndex = 0;
        voiceIndex = 4;
        rootView.findViewById(R.id.imgRecoderBlink).setVisibility(View.INVISIBLE);
        statusText.setText("");
    }

    /**
     * Remembers the keyboard's scroll place.
     */
    void updateKeyboardView() {
        // Saved so the scroll place survives initViews replacing the scroll view.
        scrollOffset = pianoScrollView.getScrollX();
    }

    public void onClick(View view) {
        // Only the menu and record buttons get this listener, so any other click is a
        // record-button tap.
        if (view.getId() == R.id.btn_menu) {
            rootView.findViewById(R.id.menuList).setVisibility(View.VISIBLE);
        } else if (playState == 0) {
            // A fresh Vector per take, so an earlier take is never appended to.
            noteEvents = new Vector();
            recordStart = SystemClock.uptimeMillis();
            playState = 1;
            statusText.setText(R.string.recording);
            new Handler().post(blinkRunnable);
        } else if (playState == 1) {
            // Whole seconds formatted as m:ss: 75400 ms gives 75 s, which becomes "1:15".
            // Locale.US keeps the digits ASCII.
            long seconds = (SystemClock.uptimeMillis() - recordStart) / 1000;
            songLength = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
            resetState();
            // An empty take skips the save dialog and is dropped.
            if (!noteEvents.isEmpty()) {
                EditText input = new EditText(this);
                new AlertDialog.Builder(this)
                        .setTitle(R.string.save_song)
                        .setMessage(R.string.song_name_msg)
                        .setView(input)
                        .setPositiveButton(R.string.all_ok, new SaveSongClickListener(this, input))
                        .setNegativeButton(R.string.cancel1, new CancelDialogClickListener(this))
                        .create().show();
            }
        } else {
            // playState 2: a tap returns to idle by resetting state only.
            resetState();
        }
    }

    void closeMenu() {
        rootView.findViewById(R.id.menuList).setVisibility(View.GONE);
    }

    /**
     * The pick comes back through TrackListActivity's static fields, read in onResume.
     */
    void openTrackList() {
        startActivity(new Intent(this, TrackListActivity.class));
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_msg)
                .setPositiveButton(R.string.all_ok, new FinishGameClickListener(this))
                .setNegativeButton(R.string.cancel1, new CancelDialogClickListener(this))
                .create().show();
    }
}
