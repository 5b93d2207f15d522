// Stand-in for the ad SDK's native ad listener: no ad network is reached (see README).
package com.facebook.ads;

public interface ap {
    /** The ad has loaded. */
    void a(a_2 ad);

    /** The ad failed to load. */
    void a(a_2 ad, c error);

    /** A registered view was clicked. */
    void b(a_2 ad);

    /** The ad was shown (impression). */
    void c(a_2 ad);

    /** The ad's media has downloaded. */
    void d(a_2 ad);
}
