/*
 * Checks the piano's menu list, the Settings screen opened from its row 3, sharing from row 4 and
 * the exit question on back. A settings row shows a label and its value, and tapping it through
 * tapSetting gives a choice dialog. A valid pick makes SettingsActivity start again with the new
 * value, which the tests take up through opened. The chosen values sit in static fields of
 * SettingsActivity, so the tests can read and clear them directly.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lib.pianos.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest extends PianoTestBase {

    private SettingsActivity openSettings() {
        startPiano();
        tapMenuRow(3);
        return opened(game, SettingsActivity.class);
    }

    private static String row(SettingsActivity settings, int row) {
        View view = ((ListView) settings.findViewById(R.id.mListView)).getChildAt(row);
        return ((TextView) view.findViewById(R.id.pianoItem1)).getText() + ": " + ((TextView) view.findViewById(R.id.pianoItem2)).getText();
    }

    @Test
    public void menuShowsItsRowsAndEveryRowClosesIt() {
        startPiano();
        Adapter items = ((ListView) game.findViewById(R.id.menuList)).getAdapter();
        String[] texts = new String[items.getCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.getItem(i).toString();
        }
        // Row 1 is a fixed version label; every row, including Close, is still tapped below.
        assertArrayEquals(new String[] {"Piano", "Version 1.07", "Recordings", "Settings", "Share", "Close"}, texts);
        for (int position = 0; position < texts.length; position++) {
            tapMenuRow(position);
        }
    }

    @Test
    public void settingsShowTheirValuesAndEachChoiceRestartsWithTheNewOne() {
        SettingsActivity settings = openSettings();
        assertEquals("Language: English", row(settings, 0));
        assertEquals("Number of keys: Keys: 11", row(settings, 1));
        assertEquals("Key labels: Off", row(settings, 2));
        assertEquals("Lock keyboard: Off", row(settings, 3));

        AlertDialog dialog = tapSetting(settings, 1);
        assertEquals(14, shadowOf(dialog).getItems().length);
        // With 14 items starting at 8, item 13 is 21, as the row then shows.
        assertEquals("8", shadowOf(dialog).getItems()[0].toString());
        shadowOf(dialog).clickOnItem(13);
        settings = opened(settings, SettingsActivity.class);
        assertEquals("Number of keys: Keys: 21", row(settings, 1));
        // Item 0 turns a switch on, here for key labels and below for the lock.
        shadowOf(tapSetting(settings, 2)).clickOnItem(0);
        settings = opened(settings, SettingsActivity.class);
        shadowOf(tapSetting(settings, 3)).clickOnItem(0);
        settings = opened(settings, SettingsActivity.class);
        assertEquals("Key labels: On", row(settings, 2));
        assertEquals("Lock keyboard: On", row(settings, 3));

        dialog = tapSetting(settings, 0);
        assertEquals("[English, Polski, 日本語, 한국어, 中文]", Arrays.toString(shadowOf(dialog).getItems()));
        // Item 2 picks Japanese; after the restart even the row labels are in Japanese, and the
        // lock stays on.
        shadowOf(dialog).clickOnItem(2);
        settings = opened(settings, SettingsActivity.class);
        assertEquals("言語: 日本語", row(settings, 0));
        assertEquals("鍵盤を固定: オン", row(settings, 3));
        settings.findViewById(R.id.btn_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void choicesOutsideTheItemsChangeNothing() {
        SettingsActivity settings = openSettings();
        // Cleared first so the assert sees only what these picks do.
        SettingsActivity.settingsChanged = false;
        for (int row = 0; row < 4; row += 2) {
            // Rows 0 and 2 only; index 5 lies past the five languages of row 0.
            shadowOf(tapSetting(settings, row)).clickOnItem(5);
        }
        // Index 2 is also outside the lock row's choices.
        shadowOf(tapSetting(settings, 3)).clickOnItem(2);
        idle();
        assertFalse(SettingsActivity.settingsChanged || SettingsActivity.textEnabled || SettingsActivity.modeEnabled);
        // Nothing restarts the screen, and the language stays English.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals("Language: English", row(settings, 0));
    }

    @Test
    public void shareOpensAChooserWithTheAppAndItsStoreAddress() {
        startPiano();
        tapMenuRow(4);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The extra text is the app name directly followed by the store address, with no space
        // between.
        assertEquals("Piano" + "https://play.google.com/store/apps/details?id=com.talsanor.real.piano.music.magic.real.piano",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOnThePianoAsksBeforeExiting() {
        startPiano();
        game.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog; OK below finishes the piano.
        assertFalse(game.isFinishing());
        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
    }
}
