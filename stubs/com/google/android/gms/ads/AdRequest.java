package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.NetworkExtras;

/**
 * Stand-in for the Google Mobile Ads request: nothing is sent anywhere, so it carries nothing.
 */
public class AdRequest {

    public static class Builder {
        public Builder addNetworkExtras(NetworkExtras networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
