package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play billing client; no store is reached. The store lists no items unless a
 * test adds them with addTestItem, and every purchase is answered unpaid (USER_CANCELED) unless
 * a test's own call to setTestPurchaseResponse sets another answer. Answers come at once.
 */
public class BillingClient {

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    private static final List<SkuDetails> testItems = new ArrayList<>();
    private static int testPurchaseResponse = BillingResponse.USER_CANCELED;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the store lists this item from now on. */
    public static void addTestItem(String sku, String price) {
        testItems.add(new SkuDetails(sku, price));
    }

    /** For tests only: the answer that purchases get from now on. */
    public static void setTestPurchaseResponse(int response) {
        testPurchaseResponse = response;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            // A null listener is accepted here, unlike Play Billing, whose build() throws.
            return new BillingClient(listener);
        }
    }

    /** Hands the listener the store's items among skuList. */
    public void querySkuDetailsAsync(List<String> skuList, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails item : testItems) {
            if (skuList.contains(item.getSku())) found.add(item);
        }
        responseListener.onSkuDetailsResponse(BillingResponse.OK, found);
    }

    /** Asks the store to sell sku; the purchases listener gets the answer. */
    public int launchBillingFlow(Activity activity, String sku) {
        List<Purchase> purchases = null;
        if (testPurchaseResponse == BillingResponse.OK) {
            purchases = new ArrayList<>();
            purchases.add(new Purchase(sku));
        }
        listener.onPurchasesUpdated(testPurchaseResponse, purchases);
        return BillingResponse.OK;
    }
}
