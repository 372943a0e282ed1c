package com.google.ads.mediation.flurry;

import com.google.android.gms.ads.mediation.NetworkExtras;

/**
 * Stand-in for the Flurry mediation adapter's extras; with no ad network behind the ads
 * stand-in, the logging flag has nothing to switch.
 */
public class FlurryAdapterExtras implements NetworkExtras {

    public void setLogEnabled(boolean logEnabled) {
    }
}
