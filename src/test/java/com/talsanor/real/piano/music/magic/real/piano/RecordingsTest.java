/*
 * Checks the Recordings list, opened from row 2 of the piano's menu. Each saved track is a row
 * with its name and length, its row buttons rename or delete it through dialogs, and tapping a row
 * closes the list and plays the track on the piano. Tracks are saved straight through TrackStorage
 * on the application context before the piano starts. After a change to storage, the tests expect
 * the list to start afresh and pick up the new TrackListActivity through opened before checking
 * its rows.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lib.pianos.NoteEvent;
import com.lib.pianos.SettingsActivity;
import com.lib.pianos.TrackListActivity;
import com.lib.pianos.TrackRecord;
import com.lib.pianos.TrackStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.File;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordingsTest extends PianoTestBase {

    /** Saves a track of (key, time) pairs. */
    private static void saveTrack(String name, String length, int... keysAndTimes) {
        // Values come in pairs of key then time, e.g. 23, 0, 68, 500 gives key 23 at 0 ms and key
        // 68 at 500 ms; an odd count reads past the end of the array and throws.
        Vector events = new Vector();
        for (int i = 0; i < keysAndTimes.length; i += 2) {
            events.add(new NoteEvent(keysAndTimes[i], keysAndTimes[i + 1]));
        }
        nextMillisecond();
        // The application context is used because no activity exists yet when tracks are seeded.
        assertTrue(new TrackStorage(RuntimeEnvironment.getApplication()).saveNewTrack(name, length, events));
    }

    /** Opens Recordings from the piano's menu. */
    private TrackListActivity openRecordings() {
        tapMenuRow(2);
        return opened(game, TrackListActivity.class);
    }

    /** Opens Recordings, taps the first track and comes back to the piano. */
    private void playFirstTrack() {
        TrackListActivity list = openRecordings();
        tapRow(list, R.id.mListView, 0);
        // Picking a track must close the list before the piano can be checked.
        assertTrue(list.isFinishing());
        returnToPiano();
    }

    private static String rowText(TrackListActivity list, int row, int id) {
        ListView rows = (ListView) list.findViewById(R.id.mListView);
        // getChildAt counts laid-out rows, which covers every row for the short lists here.
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static View rowButton(TrackListActivity list, int id) {
        // Always the first row's button; the tests that use it hold one track.
        return ((ListView) list.findViewById(R.id.mListView)).getChildAt(0).findViewById(id);
    }

    @Test
    public void recordingsListEveryTrackWithItsTimeAndBackReturns() {
        saveTrack("Waltz", "0:42", 23, 0);
        saveTrack("March", "1:05", 30, 0);
        startPiano();
        TrackListActivity list = openRecordings();
        assertEquals(2, ((ListView) list.findViewById(R.id.mListView)).getChildCount());
        String rows = rowText(list, 0, R.id.songName) + " " + rowText(list, 0, R.id.songLength) + ", "
                + rowText(list, 1, R.id.songName) + " " + rowText(list, 1, R.id.songLength);
        // Listing order is not fixed, so both orders pass; the length cell carries a "Time "
        // prefix.
        assertTrue(rows, rows.equals("Waltz Time 0:42, March Time 1:05") || rows.equals("March Time 1:05, Waltz Time 0:42"));
        list.findViewById(R.id.btn_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void renameKeepsLengthAndNotesAndCancelKeepsTheName() {
        saveTrack("Waltz", "0:42", 23, 0, 68, 500);
        startPiano();
        TrackListActivity list = openRecordings();
        rowButton(list, R.id.changeSongName).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) shadowOf(dialog).getView();
        // The rename field starts filled with the current name.
        assertEquals("Waltz", name.getText().toString());
        name.setText("Polka");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        list = opened(list, TrackListActivity.class);
        assertEquals("Polka", rowText(list, 0, R.id.songName));

        rowButton(list, R.id.changeSongName).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Tango");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel leaves the list open; reading storage below shows the name is still Polka.
        assertFalse(list.isFinishing());

        TrackStorage storage = new TrackStorage(list);
        TrackListActivity.selectedFile = new File(((TrackRecord) storage.listTracks().elementAt(0)).path);
        storage.loadSelectedTrack();
        assertEquals("Polka", storage.trackName);
        // Renaming rewrites only the name: length and notes read back unchanged.
        assertEquals("0:42", storage.lengthText);
        assertEquals(68, ((NoteEvent) storage.noteEvents.elementAt(1)).key);
        assertEquals(500, ((NoteEvent) storage.noteEvents.elementAt(1)).time);
    }

    @Test
    public void deleteAsksFirstAndOkRemovesTheTrack() {
        saveTrack("Waltz", "0:42", 23, 0);
        startPiano();
        TrackListActivity list = openRecordings();
        rowButton(list, R.id.deleteSong).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel keeps the track.
        assertEquals(1, new TrackStorage(list).listTracks().size());

        rowButton(list, R.id.deleteSong).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK restarts the list, which then has no rows.
        list = opened(list, TrackListActivity.class);
        assertEquals(0, ((ListView) list.findViewById(R.id.mListView)).getChildCount());
        assertTrue(new TrackStorage(list).listTracks().isEmpty());
    }

    @Test
    public void pickedTrackPlaysItsNotesInOrderAtTheirGaps() {
        saveTrack("Waltz", "0:01", 23, 0, 68, 300, 24, 700);
        startPiano();
        playFirstTrack();

        ShadowSoundPool sounds = shadowOf(game.soundPool);
        // While playing, the status shows the track's name, and the first note, at 0 ms, sounds
        // and presses its key at once.
        assertEquals("Waltz", game.statusText.getText().toString());
        assertTrue(sounds.wasResourcePlayed(R.raw.key23));
        assertTrue(game.keyViews[23].isPressed());
        idleFor(80);
        // The pressed look lasts less than 80 ms.
        assertFalse(game.keyViews[23].isPressed());
        assertFalse(sounds.wasResourcePlayed(R.raw.key68));
        idleFor(220);
        // 80 + 220 = 300 ms after the start, the second note's time, so it sounds and presses its
        // key now.
        assertTrue(sounds.wasResourcePlayed(R.raw.key68));
        assertTrue(game.keyViews[68].isPressed());
        assertFalse(sounds.wasResourcePlayed(R.raw.key24));
        idleFor(400);
        // At 700 ms the last note sounds and playback ends, clearing the status.
        assertTrue(sounds.wasResourcePlayed(R.raw.key24));
        assertEquals(0, game.playState);
        assertEquals("", game.statusText.getText().toString());
    }

    @Test
    public void playbackScrollsToFarKeysUnlessLockedAndRecStopsIt() {
        saveTrack("Far", "0:01", 23, 0, 45, 300, 47, 5000);
        for (boolean locked : new boolean[] {false, true}) {
            resetSettings();
            // SettingsActivity.modeEnabled is static, so it is set afresh after resetSettings on
            // every pass.
            SettingsActivity.modeEnabled = locked;
            startPiano();
            playFirstTrack();
            idleFor(300);
            // Unlocked, after the 300 ms note for key 45 the scroll puts that key's left edge at
            // the middle of the view: 45 key widths minus half the view width. Locked, the scroll
            // stays with key 23's left edge at the left.
            int expected = locked ? 23 * game.keyWidth : 45 * game.keyWidth - game.viewWidth / 2;
            assertEquals(expected, game.pianoScrollView.getScrollX());

            game.findViewById(R.id.btn_record).performClick();
            assertEquals(0, game.playState);
            // Rec stops playback, so the note at 5000 ms never sounds.
            idleFor(5000);
            assertFalse(shadowOf(game.soundPool).wasResourcePlayed(R.raw.key47));
        }
    }
}
