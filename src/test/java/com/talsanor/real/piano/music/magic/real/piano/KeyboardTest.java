/*
 * Robolectric tests that start the app from its start screen and check the keyboard through
 * dispatched touch events and real views. They cover which key a point hits and sounds, the
 * opening scroll and the scroll lock, key sizes and labels from keyCount, and settings taking
 * effect when the piano resumes. Each test relies on PianoTestBase.resetSettings, and calls it
 * again before starting a second piano.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.pianos.KeyLabelView;
import com.lib.pianos.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest extends PianoTestBase {
    // Middle C, C4, and the black key after it, C#4.
    static final int C4 = 23;
    /**
     * Sixteen black keys come before C4, five per full cycle from A0 plus one for A3, so C#4 is
     * the seventeenth: 52 + 16 = 68.
     */
    static final int C_SHARP4 = 68;

    @Test
    public void touchedKeysSoundAndShowPressedUntilLifted() {
        startPiano();
        ShadowSoundPool sounds = shadowOf(game.soundPool);
        View white = game.keyViews[C4];
        View black = game.keyViews[C_SHARP4];

        // 90% down a white key lies below the black keys, which cover only the top two-fifths.
        touch(game, MotionEvent.ACTION_DOWN, at(white, 0.9f));
        assertTrue(sounds.wasResourcePlayed(R.raw.key23));
        assertTrue(white.isPressed());
        touch(game, MotionEvent.ACTION_UP, at(white, 0.9f));
        assertFalse(white.isPressed());

        // The black key's centre overlaps C4 and D4, so the check below that C4 stays unpressed
        // confirms black keys win.
        touch(game, MotionEvent.ACTION_DOWN, at(black, 0.5f));
        assertTrue(sounds.wasResourcePlayed(R.raw.key68));
        assertTrue(black.isPressed());
        assertFalse(white.isPressed());
        touch(game, MotionEvent.ACTION_UP, at(black, 0.5f));
        assertFalse(black.isPressed());

        sounds.clearPlayed();
        View e4 = game.keyViews[25];
        touch(game, MotionEvent.ACTION_DOWN, at(white, 0.9f));
        // Shifting 1 into the pointer-index bits makes this a pointer-down for index 1; of the two
        // pointers only the new one, E4 (white 25), is played by this event.
        touch(game, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), at(white, 0.9f), at(e4, 0.9f));
        assertTrue(sounds.wasResourcePlayed(R.raw.key23));
        assertTrue(sounds.wasResourcePlayed(R.raw.key25));
        assertTrue(white.isPressed() && e4.isPressed());
    }

    @Test
    public void keyLookupTriesBlackKeysFirstAndEndsAtTheLastKey() {
        startPiano();
        View white = game.keyViews[C4];
        // x = C4's right edge belongs to D4 by the half-open bounds, but at y 1 the black C#4
        // covers it.
        assertEquals(C_SHARP4, game.keyAt(white.getRight(), 1));
        // Near the bottom no black key lies over the edge, so the next white, key 24, is hit.
        assertEquals(C4 + 1, game.keyAt(white.getRight(), white.getHeight() - 1));
        // The last white, C8, ends at 52 * keyWidth; one pixel further nothing is hit.
        assertEquals(51, game.keyAt(52 * game.keyWidth - 1, white.getHeight() - 1));
        assertEquals(-1, game.keyAt(52 * game.keyWidth, white.getHeight() - 1));
    }

    @Test
    public void keyboardOpensAtMiddleCAndTheStripScrollsItUnlessLocked() {
        startPiano();
        // The opening scroll puts C4 at the left edge of the screen.
        assertEquals(C4 * game.keyWidth, game.pianoScrollView.getScrollX());
        dragStrip();
        // A drag of 100 px to the left over the strip scrolls further right.
        assertTrue(game.pianoScrollView.getScrollX() > C4 * game.keyWidth);

        resetSettings();
        SettingsActivity.modeEnabled = true;
        startPiano();
        dragStrip();
        // With modeEnabled the same drag leaves the scroll where it was, and no voice ever started
        // a stream.
        assertEquals(C4 * game.keyWidth, game.pianoScrollView.getScrollX());
        assertArrayEquals(new int[10], game.streams);
    }

    private void dragStrip() {
        View strip = ((ViewGroup) game.pianoScrollView.getChildAt(0)).getChildAt(0);
        float[] point = at(strip, 0.5f);
        touch(game, MotionEvent.ACTION_DOWN, point);
        for (int step = 1; step <= 5; step++) {
            touch(game, MotionEvent.ACTION_MOVE, new float[] {point[0] - 20 * step, point[1]});
        }
        touch(game, MotionEvent.ACTION_UP, new float[] {point[0] - 100, point[1]});
    }

    @Test
    public void keyCountFillsTheWidthAndLabelsNameTheKeys() {
        // 8 is the smallest count the dialog offers, giving the widest keys.
        SettingsActivity.keyCount = 8;
        SettingsActivity.textEnabled = true;
        startPiano();
        assertEquals(game.viewWidth / 8, game.keyViews[0].getWidth());
        TextView label = label("C4");
        assertEquals(game.keyViews[C4].getLeft(), label.getLeft());
        assertEquals(game.keyWidth, label.getWidth());

        resetSettings();
        SettingsActivity.keyCount = 21;
        SettingsActivity.textEnabled = true;
        startPiano();
        // Keys under 18 px are below KeyLabelView's threshold.
        assertTrue(game.keyWidth < 18);
        label = label("A0");
        // Drawing runs onDraw, which hides the label because textEnabled is true and its width is
        // under 18 px.
        label.draw(new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        assertEquals(View.INVISIBLE, label.getVisibility());
    }

    private TextView label(String text) {
        for (int i = 0; i < game.keyboard.getChildCount(); i++) {
            View child = game.keyboard.getChildAt(i);
            if (child instanceof KeyLabelView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
        }
        throw new AssertionError("no label " + text);
    }

    @Test
    public void settingsTakeEffectWhenThePianoShowsAgain() {
        startPiano();
        // A known offset, used below to check that the scroll survives the rebuild.
        game.pianoScrollView.scrollTo(400, 0);
        // Menu row 3 opens the settings screen, which opened() asserts.
        tapMenuRow(3);
        SettingsActivity settings = opened(game, SettingsActivity.class);
        // Item 13 sets 8 + 13 = 21 keys.
        shadowOf(tapSetting(settings, 1)).clickOnItem(13);
        settings = opened(settings, SettingsActivity.class);
        // Item 1 is pl in LanguageListener's order, so the record label checked below comes from
        // that language's resources.
        shadowOf(tapSetting(settings, 0)).clickOnItem(1);
        settings = opened(settings, SettingsActivity.class);
        settings.findViewById(R.id.btn_back).performClick();
        assertTrue(settings.isFinishing());

        // Pause then resume runs PlayGame.onResume, which rebuilds and clears settingsChanged.
        returnToPiano();
        assertFalse(SettingsActivity.settingsChanged);
        assertEquals(game.viewWidth / 21, game.keyWidth);
        assertEquals(game.keyWidth, game.keyViews[0].getWidth());
        // The offset saved before the rebuild is restored as raw pixels, even though keys are now
        // narrower.
        assertEquals(400, game.pianoScrollView.getScrollX());
        assertEquals("Nagraj", ((TextView) game.findViewById(R.id.btn_record)).getText().toString());
    }
}
