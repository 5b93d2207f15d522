/*
 * Handles native ad SDK callbacks for the ad held by GetPermission. When that ad loads, it fills
 * the ad choices slot, hides the txt_FB view, has GetPermission render the ad into its container,
 * and attaches AdTouchLogListener. Impressions and media downloads are logged, and errors and
 * clicks are ignored.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeAdEventListener implements NativeAdListener {
    final GetPermission permission;

    NativeAdEventListener(GetPermission permission) {
        this.permission = permission;
    }

    // Ad loaded: show the ad choices view and bind the ad to its layout.
    @Override
    public void onAdLoaded(Ad ad) {
        // Acts only if the loaded ad is the one currently stored and a container exists, so a
        // callback for a replaced ad does nothing.
        if (this.permission.nativeAd != null && this.permission.nativeAd == ad && this.permission.nativeAdContainer != null) {
            // Clears the ad's earlier view registrations before it is shown again.
            this.permission.nativeAd.unregisterView();
            if (this.permission.adChoicesContainer != null) {
                this.permission.adChoicesLink = new AdChoicesView(this.permission, this.permission.nativeAd, this.permission.nativeAdContainer);
                // Old children are removed first, so repeated loads leave a single choices view at
                // index 0.
                this.permission.adChoicesContainer.removeAllViews();
                this.permission.adChoicesContainer.addView(this.permission.adChoicesLink, 0);
            }
            this.permission.findViewById(R.id.txt_FB).setVisibility(View.GONE);
            this.permission.showNativeAd(this.permission.nativeAd, this.permission.nativeAdContainer);
            this.permission.nativeAd.setOnTouchListener(new AdTouchLogListener(this));
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(GetPermission.TAG, "onLoggingImpression");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Logged only for the ad currently held; downloads for other ads are ignored.
        if (this.permission.nativeAd == ad) {
            Log.d(GetPermission.TAG, "onMediaDownloaded");
        }
    }
}
