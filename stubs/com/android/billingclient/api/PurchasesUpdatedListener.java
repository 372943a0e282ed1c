package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play billing purchases listener: the store's answer and, when paid, the
 * purchases.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
