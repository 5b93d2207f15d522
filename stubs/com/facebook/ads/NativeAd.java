// Stand-in for the ad SDK's native ad: no ad network is reached. loadAd reports a plain house ad
// with no content; registered views report clicks (see README).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad, Runnable, View.OnClickListener {
    private final List<View> views = new ArrayList<View>();
    private NativeAdListener listener;

    /**
     * Context and placementId are ignored.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Posting to the main looper means the callbacks arrive only once that looper runs; unlike
        // the SDK, there is no network call and an error is never reported.
        new Handler(Looper.getMainLooper()).post(this);
    }

    /** Delivers the house ad: media downloaded, then loaded. */
    @Override
    public void run() {
        listener.onMediaDownloaded(this);
        listener.onAdLoaded(this);
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, List<View> clickableViews) {
        // Views from repeated calls pile up in views; adView and mediaView are ignored.
        views.addAll(clickableViews);
        for (View view : views) {
            view.setOnClickListener(this);
        }
        // The impression is reported at once on registering, not when the SDK would judge the ad
        // seen on screen.
        listener.onLoggingImpression(this);
    }

    @Override
    public void onClick(View view) {
        listener.onAdClicked(this);
    }

    public void unregisterView() {
        for (View view : views) {
            view.setOnClickListener(null);
            view.setOnTouchListener(null);
        }
        views.clear();
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        for (View view : views) {
            view.setOnTouchListener(touchListener);
        }
    }
}
