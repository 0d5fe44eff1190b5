/*
 * Owns the process-wide Google Play Billing client. createClient builds the client on the
 * application context, routes purchase updates to ModelVIP, and starts the connection. When setup
 * reports OK, it asks ModelVIP to query details for the subscription products and the one-time
 * coin products, then to query purchase history and update VIP state. getBillingClient exposes the
 * client, which is null until createClient has built one.
 */
package com.example.pray_daily.vip;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.pray_daily.record.SelfStatistics;

import java.util.List;

public class BillingClientManager {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static BillingClientManager instance = null;
    private BillingClient billingClient;

    private BillingClientManager() {
    }

    /**
     * Double-checked creation: the class lock is only taken while instance is still null.
     */
    public static BillingClientManager getInstance() {
        if (instance == null) {
            synchronized (BillingClientManager.class) {
                if (instance == null) {
                    instance = new BillingClientManager();
                }
            }
        }
        return instance;
    }

    /**
     * Needs billingClient to be set, so it is only called from createClient right after build.
     */
    private void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            // Disconnection is ignored and no reconnect is started here.
            @Override public void onBillingServiceDisconnected() {}
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Product and history queries run only on an OK setup; any other response code
                // leaves them unrequested.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Each call covers one product type: three subscription ids here, then six
                    // coin ids as one-time purchases.
                    ModelVIP.onQueryProductDetailsLogic(BillingClient.ProductType.SUBS, ModelVIP.productItem_year.productId, ModelVIP.productItem_month.productId, ModelVIP.productItem_week.productId);
                    ModelVIP.onQueryProductDetailsLogic(BillingClient.ProductType.INAPP,
                            ModelVIP.productItem_coin_200.productId, ModelVIP.productItem_coin_500.productId, ModelVIP.productItem_coin_1100.productId,
                            ModelVIP.productItem_coin_1800.productId, ModelVIP.productItem_coin_4000.productId, ModelVIP.productItem_coin_7200.productId);
                    // 查询历史
                    ModelVIP.queryHistoryAndUpdateVIPState();
                }
            }
        });
    }

    public void createClient(Context context) {
        // A null context returns early and leaves any earlier client in place.
        if (context == null) return;
        try {
            // The application context keeps the singleton-held client from retaining an Activity.
            billingClient = BillingClient.newBuilder(context.getApplicationContext())
                    .enablePendingPurchases()
                    .setListener(new PurchasesUpdatedListener() {
                        @Override public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                            // 处理购买结果
                            ModelVIP.onPurchasesUpdated(billingResult, list);
                        }
                    }).build();
            startConnection();
        } catch (Exception e) {
            // Failures during build or connection start are recorded through SelfStatistics
            // instead of propagating. If build throws, billingClient keeps its earlier value.
            SelfStatistics.RecordCrashMsg(context, "billingClient create failed: " + e.getMessage());
        }
    }

    /**
     * Returns null until createClient has successfully built a client.
     */
    public BillingClient getBillingClient() {
        return billingClient;
    }

}
