/*
 * Checks piano recording: Rec starts collecting each key press with its time into game.noteEvents,
 * and a second Rec stops it. Only if notes were caught does it ask for a name, whose OK saves the
 * track through TrackStorage. The helpers turn a key into one down-and-up touch and read saved
 * tracks back as "name length" strings, so sets can be compared whatever order listTracks returns.
 * The last test drives TrackStorage directly for unique names, foreign files and reading a track
 * back.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.pianos.NoteEvent;
import com.lib.pianos.TrackListActivity;
import com.lib.pianos.TrackRecord;
import com.lib.pianos.TrackStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordTest extends PianoTestBase {

    /**
     * Down and up go to the same point of the key's view, so one call should add exactly one note
     * while recording.
     */
    private void play(int key) {
        touch(game, MotionEvent.ACTION_DOWN, at(game.keyViews[key], 0.9f));
        touch(game, MotionEvent.ACTION_UP, at(game.keyViews[key], 0.9f));
    }

    private NoteEvent event(int index) {
        // noteEvents is a raw Vector, hence the cast.
        return (NoteEvent) game.noteEvents.elementAt(index);
    }

    /** Records the keys with the given gaps, then taps Rec again. */
    private void record(long gap, int... keys) {
        // Each key waits gap before it is played, so the first note lands about gap after
        // recording starts, not at zero.
        game.findViewById(R.id.btn_record).performClick();
        for (int key : keys) {
            idleFor(gap);
            play(key);
        }
        game.findViewById(R.id.btn_record).performClick();
    }

    private void answerSaveDialog(String name, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ((EditText) shadowOf(dialog).getView()).setText(name);
        nextMillisecond();
        dialog.getButton(button).performClick();
        idle();
    }

    private Set<String> savedNames() {
        Set<String> names = new HashSet<String>();
        // A set drops order, so a duplicate pair of name and length would count only once.
        for (Object track : new TrackStorage(game).listTracks()) {
            names.add(((TrackRecord) track).name + " " + ((TrackRecord) track).length);
        }
        return names;
    }

    @Test
    public void recKeepsEveryKeyWithItsTimeWhileTheMarkBlinks() {
        startPiano();
        View mark = game.findViewById(R.id.imgRecoderBlink);
        game.findViewById(R.id.btn_record).performClick();
        idle();
        assertEquals("Recording", ((TextView) game.findViewById(R.id.txt_status)).getText().toString());
        assertEquals(View.VISIBLE, mark.getVisibility());
        // The mark blinks on a 250 ms step: hidden after 250 ms, shown again at 500 ms.
        idleFor(250);
        assertEquals(View.INVISIBLE, mark.getVisibility());
        idleFor(250);
        assertEquals(View.VISIBLE, mark.getVisibility());
        play(23);
        idleFor(300);
        play(68);
        assertEquals(2, game.noteEvents.size());
        assertEquals(23, event(0).key);
        // Each touch lets a frame or two pass as well.
        assertTrue(event(0).time >= 500 && event(0).time < 600);
        assertEquals(68, event(1).key);
        // The two keys were 300 ms of idling apart, so their times differ by at least that.
        assertTrue(event(1).time - event(0).time >= 300 && event(1).time - event(0).time < 400);
    }

    @Test
    public void stoppingAsksForANameThenOkSavesAndCancelDoesNot() {
        startPiano();
        record(65000, 23, 30);
        answerSaveDialog("Song", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Song saved", ShadowToast.getTextOfLatestToast());
        // Two keys each after a 65000 ms gap put the last note at 130000 ms, shown as 2:10.
        assertEquals(Set.of("Song 2:10"), savedNames());
        assertEquals("", ((TextView) game.findViewById(R.id.txt_status)).getText().toString());

        record(1000, 23);
        answerSaveDialog("Song", DialogInterface.BUTTON_POSITIVE);
        // Reusing the name gives "Song (1)", and a single one-second gap gives a length of 0:01.
        assertEquals(Set.of("Song 2:10", "Song (1) 0:01"), savedNames());

        record(1000, 23);
        answerSaveDialog("Other", DialogInterface.BUTTON_NEGATIVE);
        // Cancel saves nothing, so the count stays at the two saved above.
        assertEquals(2, savedNames().size());
    }

    @Test
    public void stoppingBeforeAnyNoteAsksNothing() {
        startPiano();
        game.findViewById(R.id.btn_record).performClick();
        idleFor(2000);
        game.findViewById(R.id.btn_record).performClick();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, game.playState);
        assertTrue(new TrackStorage(game).listTracks().isEmpty());
    }

    @Test
    public void storageGivesUniqueNamesSkipsForeignFilesAndReadsBackWhatItSaved() throws IOException {
        startPiano();
        TrackStorage storage = new TrackStorage(game);
        Vector events = new Vector();
        events.add(new NoteEvent(87, 0));
        events.add(new NoteEvent(52, 1234));
        for (int i = 0; i < 3; i++) {
            nextMillisecond();
            assertTrue(storage.saveNewTrack("Tune", "0:01", events));
        }
        assertEquals(Set.of("Tune 0:01", "Tune (1) 0:01", "Tune (2) 0:01"), savedNames());

        // This relies on the tracks folder already existing, since FileWriter does not create
        // folders.
        FileWriter foreign = new FileWriter(new File(game.getFilesDir(), "tracks/notes.txt"));
        foreign.write("some other file\nTune\n");
        foreign.close();
        // The foreign file sits beside the tracks yet is not listed.
        assertEquals(3, storage.listTracks().size());

        TrackListActivity.selectedFile = new File(((TrackRecord) storage.listTracks().elementAt(0)).path);
        assertTrue(storage.loadSelectedTrack());
        // listTracks order is not fixed, so the first entry may be any of the three Tunes.
        assertTrue(storage.trackName.startsWith("Tune"));
        assertEquals("0:01", storage.lengthText);
        assertEquals(2, storage.noteEvents.size());
        assertEquals(52, ((NoteEvent) storage.noteEvents.elementAt(1)).key);
        assertEquals(1234, ((NoteEvent) storage.noteEvents.elementAt(1)).time);
    }
}
