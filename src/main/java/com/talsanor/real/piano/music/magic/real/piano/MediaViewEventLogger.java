package com.talsanor.real.piano.music.magic.real.piano;

import android.util.Log;

import com.facebook.ads.MediaView;
import com.facebook.ads.z;

/**
 * Each callback only writes an info log line under GetPermission.TAG and changes no state, so
 * editing them affects logging alone.
 */
class MediaViewEventLogger implements z {
    @Override
    public void a(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: Play");
    }

    @Override
    public void a(MediaView mediaView, float v) {
        // The volume value is logged as received, with no range check.
        Log.i(GetPermission.TAG, "MediaViewEvent: Volume " + v);
    }

    @Override
    public void b(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: Paused");
    }

    @Override
    public void c(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: Completed");
    }

    @Override
    public void d(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: EnterFullscreen");
    }

    @Override
    public void e(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: ExitFullscreen");
    }

    @Override
    public void f(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: FullscreenBackground");
    }

    @Override
    public void g(MediaView mediaView) {
        Log.i(GetPermission.TAG, "MediaViewEvent: FullscreenForeground");
    }
}
