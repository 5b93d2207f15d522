/*
 * Builds the start screen in onCreate. It wires the Play, Rate and More buttons to listener
 * objects that each hold this activity, shows a notice dialog on top, and starts loading a native
 * ad with an event listener attached. showNativeAd is package-visible so that code outside this
 * class can fill a container with a loaded ad. Back asks for confirmation before finishing.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Start screen: a notice, Play, Rate, More apps and a native ad.
 */
public class GetPermission extends Activity {
    static final String TAG = "GetPermission";

    NativeAd nativeAd;
    /**
     * Kept as a field so the loaded ad can later be placed into it.
     */
    LinearLayout nativeAdContainer;
    LinearLayout adChoicesContainer;
    AdChoicesView adChoicesLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.get_permission);

        findViewById(R.id.btn_play).setOnClickListener(new PlayClickListener(this));
        findViewById(R.id.btn_rate).setOnClickListener(new MarketLinkClickListener(this));
        findViewById(R.id.btn_more).setOnClickListener(new OpenLinkClickListener(this));
        adChoicesContainer = findViewById(R.id.ad_choices_container);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // The notice opens on every creation, including a recreation, since nothing checks
        // savedInstanceState.
        Dialog notice = new Dialog(this);
        notice.setContentView(R.layout.dialog_notice);
        notice.findViewById(R.id.notice_ok).setOnClickListener(new DialogDismissClickListener(this, notice));
        notice.show();

        // Loading is asynchronous; nothing appears in the containers until the listener reacts to
        // a result.
        nativeAd = new NativeAd(this, "piano_native_ad");
        nativeAd.setAdListener(new NativeAdEventListener(this));
        nativeAd.loadAd();
    }

    /**
     * Fills the container with the native_ad layout and registers its media and call-to-action
     * views with the ad.
     */
    void showNativeAd(NativeAd ad, LinearLayout container) {
        // Clears earlier content first, so a second call replaces the ad instead of stacking
        // layouts.
        container.removeAllViews();
        getLayoutInflater().inflate(R.layout.native_ad, container, true);
        MediaView mediaView = container.findViewById(R.id.native_ad_media);
        mediaView.setListener(new MediaViewEventLogger());
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(mediaView);
        clickableViews.add(container.findViewById(R.id.native_ad_call_to_action));
        // Only views in clickableViews respond to taps as ad clicks; the rest of the container
        // does not.
        ad.registerViewForInteraction(container, mediaView, clickableViews);
    }

    @Override
    public void onBackPressed() {
        // The negative button has no listener, so Cancel only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_msg)
                .setPositiveButton(R.string.all_ok, new FinishActivityClickListener(this))
                .setNegativeButton(R.string.cancel1, null)
                .create().show();
    }
}
