/*
 * Shared harness for the piano tests. resetSettings restores the static settings before each test,
 * since they outlive activities, and startPiano reaches PlayGame through the real start screen.
 * opened turns a recorded start into a running activity, and at and touch build motion events from
 * view positions. idle runs the main looper after each step, so posted runnables have run before
 * assertions.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lib.pianos.SettingsActivity;
import com.lib.pianos.TrackListActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does and drives it: taps, touches and the passing of time.
 */
abstract class PianoTestBase {
    ActivityController<PlayGame> gameController;
    PlayGame game;

    @Before
    public void resetSettings() {
        // These match the field defaults in SettingsActivity, so each test starts from first-run
        // settings.
        SettingsActivity.keyCount = 11;
        SettingsActivity.textEnabled = false;
        SettingsActivity.modeEnabled = false;
        SettingsActivity.settingsChanged = false;
        TrackListActivity.trackPicked = false;
        // Fixes the default locale, which SettingsActivity shows in its language row.
        Locale.setDefault(Locale.ENGLISH);
    }

    /** Opens the start screen and taps Play. */
    PlayGame startPiano() {
        // setup() drives the activity through create, start and resume and makes it visible, so
        // the notice and ad loading run as in use.
        GetPermission start = Robolectric.buildActivity(GetPermission.class).setup().get();
        start.findViewById(R.id.btn_play).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // and the activity built here.
        Intent intent = shadowOf(start).getNextStartedActivity();
        // The controller is kept so returnToPiano can pause and resume it.
        gameController = Robolectric.buildActivity(PlayGame.class, intent).setup();
        game = gameController.get();
        // Runs the posted scroll reset, so the keyboard starts scrolled.
        idle();
        return game;
    }

    /** The activity that the given one has just started, as the system would start it. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Idles first, so work queued by the last tap has run before the started intent is read.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if a different screen was started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps a row of the list with the given id on the given screen. */
    static void tapRow(Activity screen, int listId, int position) {
        ListView list = (ListView) screen.findViewById(listId);
        // getChildAt indexes visible rows, so this works while the list shows from its first row;
        // the position also serves as the id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Opens the piano's menu and taps a row; every row closes the menu. */
    void tapMenuRow(int position) {
        game.findViewById(R.id.btn_menu).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.menuList).getVisibility());
        tapRow(game, R.id.menuList, position);
        assertEquals(View.GONE, game.findViewById(R.id.menuList).getVisibility());
    }

    /** Taps a settings row and returns its dialog. */
    static AlertDialog tapSetting(SettingsActivity settings, int row) {
        tapRow(settings, R.id.mListView, row);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Back on the piano after another screen closes. */
    void returnToPiano() {
        // Pause then resume triggers PlayGame.onResume, where settings flags and picked tracks are
        // handled.
        gameController.pause().resume();
        idle();
    }

    static void idle() {
        // Runs the tasks due now on the main looper; delayed ones wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Advances the looper's clock and runs tasks as they come due; idleFor(4000) reaches the
        // 4000 ms idle posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Track files are named by the millisecond of their saving, so two saves need two. */
    static void nextMillisecond() {
        long now = System.currentTimeMillis();
        // Ends as soon as currentTimeMillis changes; onSpinWait only hints the processor.
        while (System.currentTimeMillis() == now) {
            Thread.onSpinWait();
        }
    }

    /** A point of the view, in window coordinates; fractionY 0 is its top, 1 its bottom. */
    static float[] at(View view, float fractionY) {
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        // Horizontal centre, and y at the given fraction: a 100 px tall view at window y 200 with
        // fraction 0.9 gives y 290.
        return new float[] {origin[0] + view.getWidth() / 2f, origin[1] + view.getHeight() * fractionY};
    }

    /** Sends the activity a touch with one pointer per point, pointer ids 0, 1, ... */
    static void touch(Activity activity, int action, float[]... points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids follow array order, so PlayGame folds point i onto voice i % 5.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time equals event time; then meta state 0, button state 0, x and y precision 1,
        // device 0, edge flags 0, source 0, flags 0. The activity's dispatch lets views such as
        // the scroll view see the event before onTouchEvent.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // Idles so runnables posted in response to the touch have run.
        idle();
    }
}
