// Stand-in for the ad SDK's media view: a plain view with no media; a click reports play, the
// next one pause (see README).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    private MediaViewListener listener;
    private boolean playing;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // Only clicks drive the listener here: onVolumeChange, onComplete and the fullscreen
        // callbacks never come, whereas the SDK's view reports them from actual video playback.
        playing = !playing;
        if (listener != null) {
            if (playing) {
                listener.onPlay(this);
            } else {
                listener.onPause(this);
            }
        }
        return super.performClick();
    }
}
