/*
 * Writes an info log under GetPermission.TAG for each playback, volume and fullscreen event of a
 * native ad's media view. No callback changes any state, so the listener has no effect beyond the
 * log.
 */
package com.talsanor.real.piano.music.magic.real.piano;

import android.util.Log;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

class MediaViewEventLogger implements MediaViewListener {
    @Override
    public void onPlay(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: Play");
    }

    /**
     * The only callback that carries a value; the new volume is appended to the log line as a
     * float.
     */
    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
        Log.i(GetPermission.TAG, "MediaViewEvent: Volume " + volume);
    }

    @Override
    public void onPause(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: Paused");
    }

    @Override
    public void onComplete(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: Completed");
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: EnterFullscreen");
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: ExitFullscreen");
    }

    /**
     * Background and foreground changes while in fullscreen are logged like the rest, with nothing
     * else done.
     */
    @Override
    public void onFullscreenBackground(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: FullscreenBackground");
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: FullscreenForeground");
    }
}
