package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Google Mobile Ads reward that a watched rewarded video hands to its listener.
 */
public interface RewardItem {
}
