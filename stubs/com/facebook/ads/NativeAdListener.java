// Stand-in for the ad SDK's native ad listener: no ad network is reached (see README).
package com.facebook.ads;

/**
 * Declares all five callbacks directly, unlike the SDK, where it extends AdListener and adds only
 * onMediaDownloaded.
 */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);
    void onError(Ad ad, AdError error);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
    void onMediaDownloaded(Ad ad);
}
