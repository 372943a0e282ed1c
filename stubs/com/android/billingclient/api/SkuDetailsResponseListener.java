package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play billing item query listener: the store's answer and the items found.
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
