/*
 * Connects to the Play Billing service, restores or records the ad-removal purchase, and loads
 * product details. The constructor builds a client that reports purchase results to
 * onPurchasesUpdated, then starts a connection whose success runs queryPurchage. Each successful
 * setup also requests details for GameSku.inapp() and appends them to mskuDetailsList, from which
 * a caller can pick the SkuDetails passed to initiatePurchageFlow. Requests go through
 * executeServiceRequest, which reconnects first when the connected flag is false. When the
 * ad-removal SKU is found, the code saves the choice, sets MainActivity.isBuy, hides
 * removeAdsButton and shows youtubeButton.
 */
package com.mimelix.memory.animals;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Matched against each purchase's SKU list in both onPurchasesUpdated and queryPurchage; it is
     * public, static and not final, so any assignment elsewhere changes which purchase unlocks.
     */
    public static String ITEM_SKU_ADREMOVAL = "remove_ads";
    String adRemovalSku = "remove_ads";
    /**
     * Set to true only by an OK setup result and to false on disconnection; executeServiceRequest
     * reads it to decide whether to reconnect.
     */
    boolean connected = false;

    MainActivity mainActivity;
    /**
     * Overwritten on every setup result, including failures.
     */
    int responseCode;

    BillingClient billingClient;

    /**
     * Empty until the first details response arrives; each response is appended to the list rather
     * than replacing it.
     */
    public List<SkuDetails> mskuDetailsList = new ArrayList<>();

    public BillingManager(Activity activity) {

        // The cast means the activity passed in must be a MainActivity, otherwise a
        // ClassCastException is thrown here.
        mainActivity = (MainActivity) activity;


        // The billing library requires enablePendingPurchases before build; setListener(this)
        // sends purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        // The runnable runs only after an OK setup, so purchases are restored only once the
        // service is connected.
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                queryPurchage();

            }
        });


    }

    /**
     * When not connected, the runnable is held by startServiceConnection and runs only if that
     * setup returns OK; a failed setup drops it.
     */
    private void executeServiceRequest(Runnable runnable) {

        if (connected) {
            runnable.run();
        } else {
            //if billing service is not connected
            //we will start the connection first
            //then we will run the runnable
            startServiceConnection(runnable);
        }
    }

    public void AcknowledgePurchase(final String purchaseToken, final String developerPayload) {


        // The acknowledgement result is ignored, so a failed acknowledgement is neither logged nor
        // retried.
        AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            }
        };
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {

                // Only the purchase token identifies the purchase being acknowledged.
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
                billingClient.acknowledgePurchase(params, listener);
            }
        });
    }

    /**
     * Calls launchBillingFlow directly rather than through executeServiceRequest, so the client
     * must already be connected; the outcome arrives later in onPurchasesUpdated.
     */
    public void initiatePurchageFlow(SkuDetails skuDetails) {

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails).build();


        billingClient.launchBillingFlow(mainActivity, billingFlowParams);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {


        // Only an OK code with a non-null list can unlock; the other branches only log.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {

            for (Purchase purchase : list
            ) {

                if (purchase.getSkus().contains(ITEM_SKU_ADREMOVAL)) {
                    // Persists the choice, sets the static flag that CustomDialog checks before
                    // loading ads, and swaps the two buttons.
                    SharedPreference.setBuyChoise(mainActivity);
                    MainActivity.isBuy = true;
                    mainActivity.removeAdsButton.setVisibility(View.GONE);
                    mainActivity.youtubeButton.setVisibility(View.VISIBLE);

                    // Purchases that are already acknowledged are skipped, so each token is
                    // acknowledged at most once from here.
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchase(purchase.getPurchaseToken(), purchase.getDeveloperPayload());
                    }
                }


            }


        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("BillingManager", "onPurchasesUpdated: Purchage Canceled" + billingResult.getResponseCode());
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned result only logs; the unlock for an owned item comes from
            // queryPurchage.
            if (list != null) {
                for (Purchase purchage : list
                ) {

                    if (purchage.getSkus().contains(ITEM_SKU_ADREMOVAL)) {

                        Log.d("BillingManager", "onPurchasesUpdated: Item Already bought");

                    }

                }
            }

        } else {
            Log.d("BillingManager", "onPurchasesUpdated: error" + billingResult.getResponseCode());
        }


    }


    /**
     * Restores the ad-free state; "inapp" is the same type string as BillingClient.SkuType.INAPP.
     */
    public void queryPurchage() {

        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                billingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                        // The response code is not checked, and an empty list leaves the state
                        // unchanged. Only purchases in the PURCHASED state unlock, so pending ones
                        // are skipped, and nothing is acknowledged on this path.
                        if (!list.isEmpty()) {
                            for (Purchase purchage : list) {
                                if (purchage.getSkus().contains(ITEM_SKU_ADREMOVAL)) {
                                    if (purchage.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                        SharedPreference.setBuyChoise(mainActivity);
                                        MainActivity.isBuy = true;
                                        mainActivity.removeAdsButton.setVisibility(View.GONE);
                                        mainActivity.youtubeButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    public void querySkuDetailsAsync(String itemType, List<String> skuList) {

        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build();
                billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {

                        // If the list is null, addAll throws a NullPointerException, which is
                        // caught and printed, leaving mskuDetailsList unchanged.
                        try {

                            mskuDetailsList.addAll(list);



                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });

            }
        });
        // Logs as soon as the request is queued, before any response arrives.
        Log.d("BillingManager", "querySkuDetailsAsync: getting data ");
    }

    /**
     * Each call opens a connection with its own listener, so the runnable belongs only to this
     * attempt.
     */
    public void startServiceConnection(final Runnable runnable) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
                Log.d("BillingManager", "onBillingServiceDisconnected: Connection Failed");
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    connected = true;
                    if (runnable != null) {
                        // The runnable runs before the details query, so queued requests go first.
                        runnable.run();
                    }

                    querySkuDetailsAsync(BillingClient.SkuType.INAPP, GameSku.inapp());
                    Log.d("BillingManager", "onBillingSetupFinished: connected");

                }
                // Recorded for OK and failing results alike.
                responseCode = billingResult.getResponseCode();
            }
        });
    }

    public static class GameSku {

        /**
         * Builds a new one-element list on each call, so callers may modify it freely.
         */
        public static List<String> inapp() {
            List<String> inappSkuList = new ArrayList<>();
            inappSkuList.add("remove_ads");

            return inappSkuList;
        }


    }

}
