// Stand-in for the ad SDK's ad-choices view: a plain labelled view that links nowhere (see README).
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    /**
     * The ad and adView arguments are ignored; the SDK's view takes its content from the ad.
     */
    public AdChoicesView(Context context, NativeAd ad, LinearLayout adView) {
        super(context);
        setText("AdChoices");
    }
}
