// Stand-in for the ad SDK's ad type, which the listener's callbacks receive (see README).
package com.facebook.ads;

/**
 * Declares nothing here, while the SDK's Ad interface has loadAd and destroy.
 */
public interface Ad {
}
