/*
 * Gives tests access to BillingClient's static owned-purchase list and its acknowledgement
 * counter. It also builds a remove_ads purchase and a BillingResult with a chosen response code.
 */
package com.android.billingclient.api;

/** Test access to the billing stand-in: what the store owns and how many acknowledgements it took. */
public class TestBilling {

    public static Purchase removeAds(boolean acknowledged) throws Exception {
        // Purchase state 1, with the acknowledged flag as given and an empty signature.
        return new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":1,\"purchaseToken\":\"t1\","
                + "\"acknowledged\":" + acknowledged + "}", "");
    }

    public static void reset() {
        BillingClient.ownedPurchases.clear();
        BillingClient.acknowledgedCount = 0;
    }

    public static void own(Purchase purchase) {
        BillingClient.ownedPurchases.add(purchase);
    }

    public static int acknowledged() {
        return BillingClient.acknowledgedCount;
    }

    public static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }
}
