/*
 * Logs which part of a native ad a touch started on, chosen by the touched view's id.
 * NativeAdEventListener attaches it to the ad once the ad has loaded.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class AdTouchLogListener implements View.OnTouchListener {
    final NativeAdEventListener adListener;

    AdTouchLogListener(NativeAdEventListener listener) {
        this.adListener = listener;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        // Each touch logs once, when it starts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.native_ad_call_to_action:
                    Log.d(GetPermission.TAG, "Call to action button clicked");
                    break;
                case R.id.native_ad_media:
                    Log.d(GetPermission.TAG, "Main image clicked");
                    break;
                default:
                    Log.d(GetPermission.TAG, "Other ad component clicked");
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the ad's own click handling still runs.
        return false;
    }
}
