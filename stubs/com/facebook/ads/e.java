// Stand-in for the ad SDK's ad-choices view: a plain labelled view that links nowhere (see README).
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class e extends TextView {
    public e(Context context, a_2 ad, LinearLayout adView) {
        super(context);
        setText("AdChoices");
    }
}
