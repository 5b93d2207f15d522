// Stand-in for the ad SDK's ad error: no ad network is reached, so the stand-in never reports one
// (see README).
package com.facebook.ads;

/**
 * Has no code or message here, unlike the SDK's AdError with getErrorCode and getErrorMessage.
 */
public class AdError {
}
