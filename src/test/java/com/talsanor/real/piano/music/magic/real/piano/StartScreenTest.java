/*
 * Checks the GetPermission start screen: the notice shown at start, Play opening the piano, Rate
 * and More apps opening store links or toasting when nothing can open them, the native ad filling
 * its views, and back asking before exit. The ad comes from the stubbed SDK. Its effects are
 * checked through the log lines under GetPermission.TAG, which log() collects.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private static GetPermission start() {
        // setup runs the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(GetPermission.class).setup().get();
    }

    private static List<String> log() {
        List<String> messages = new ArrayList<String>();
        // Only messages under GetPermission.TAG, in the order logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GetPermission.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void noticeShowsAtStartAndOkClosesIt() {
        start();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.notice_ok).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void playOpensThePiano() {
        GetPermission screen = start();
        screen.findViewById(R.id.btn_play).performClick();
        PianoTestBase.opened(screen, PlayGame.class);
    }

    @Test
    public void rateAndMoreAppsOpenTheStoreOrSayWhyNot() {
        GetPermission screen = start();
        screen.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.talsanor.real.piano.music.magic.real.piano", rate.getDataString());
        screen.findViewById(R.id.btn_more).performClick();
        // Robolectric records these intents without needing a handler, so both are seen here.
        assertEquals(AppLinks.STORE_URL, shadowOf(screen).getNextStartedActivity().getDataString());

        // From here startActivity throws when no activity can take the intent, which is what leads
        // to the toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.findViewById(R.id.btn_rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btn_more).performClick();
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adFillsItsContainersAndLogsTouches() {
        GetPermission screen = start();
        // The stub's loadAd posts its callbacks to the main looper, so they run only after this
        // idle.
        PianoTestBase.idle();
        assertEquals(View.GONE, screen.findViewById(R.id.txt_FB).getVisibility());
        LinearLayout choices = (LinearLayout) screen.findViewById(R.id.ad_choices_container);
        assertTrue(choices.getChildAt(0) instanceof AdChoicesView);
        View media = screen.nativeAdContainer.findViewById(R.id.native_ad_media);
        View callToAction = screen.nativeAdContainer.findViewById(R.id.native_ad_call_to_action);
        assertTrue(media instanceof MediaView);

        // The call-to-action and main-image lines are expected from these touches, not from
        // clicks.
        callToAction.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        media.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The stub MediaView toggles on each click, so the two clicks report play, then pause.
        media.performClick();
        media.performClick();
        List<String> log = log();
        assertTrue(log.toString(), log.containsAll(List.of("onMediaDownloaded", "onLoggingImpression",
                "Call to action button clicked", "Main image clicked")));
        // These two must be the last lines logged, in that order.
        assertEquals(List.of("MediaViewEvent: Play", "MediaViewEvent: Paused"),
                log.subList(log.size() - 2, log.size()));
    }

    @Test
    public void backAsksBeforeExiting() {
        GetPermission screen = start();
        screen.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit the app?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        PianoTestBase.idle();
        assertFalse(dialog.isShowing());
        // Cancel keeps the screen; OK below finishes it.
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PianoTestBase.idle();
        assertTrue(screen.isFinishing());
    }
}
