package com.android.billingclient.api;

/**
 * Stand-in for a Play billing purchase: the id of the item bought.
 */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
