package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener: the interstitial stand-in calls these as its ad
 * plays; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
