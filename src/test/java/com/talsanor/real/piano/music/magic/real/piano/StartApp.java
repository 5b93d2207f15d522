/*
 * Starts GetPermission and prints the shown text of the latest dialog, then of the start screen,
 * for a person to read; nothing is asserted. The main looper is idled between the two prints, so
 * work posted during start has run before the screen is printed.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host, and prints what the start screen shows:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        GetPermission screen = Robolectric.setupActivity(GetPermission.class);
        System.out.println("Dialog:");
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Start screen:");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown skips text under any hidden parent; the walk is depth first, so texts come out
        // in layout order.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
