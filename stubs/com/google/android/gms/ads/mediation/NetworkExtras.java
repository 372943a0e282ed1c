package com.google.android.gms.ads.mediation;

/**
 * Stand-in for the Google Mobile Ads mediation extras type: settings an ad network adds to a
 * request.
 */
public interface NetworkExtras {
}
