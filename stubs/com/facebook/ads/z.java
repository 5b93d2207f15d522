// Stand-in for the ad SDK's media view listener: no ad network is reached (see README).
package com.facebook.ads;

public interface z {
    /** Play. */
    void a(MediaView mediaView);

    /** Volume change. */
    void a(MediaView mediaView, float volume);

    /** Pause. */
    void b(MediaView mediaView);

    /** Completed. */
    void c(MediaView mediaView);

    /** Enter fullscreen. */
    void d(MediaView mediaView);

    /** Exit fullscreen. */
    void e(MediaView mediaView);

    /** Fullscreen in the background. */
    void f(MediaView mediaView);

    /** Fullscreen in the foreground. */
    void g(MediaView mediaView);
}
