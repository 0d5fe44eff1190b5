/*
 * Wraps the Play Billing client for a fixed set of membership and coin products, and reports
 * results to the Flutter side over VIPChannel. Product details are queried by type, checked
 * against the hard-coded IDs, cached in productDetailsMap and sent on as JSON lists. A purchase
 * can only start for an ID that is already in that cache. Purchase results arrive in
 * onPurchasesUpdated, which consumes or acknowledges the first purchased order depending on the
 * isConsumable flag left by the last onOpenGooglePlay call. init must run first, because every
 * step logs with the shared static context and gets its client from BillingClientManager. Channel
 * calls are posted to the UI thread, and their failures are logged rather than thrown.
 */
package com.example.pray_daily.vip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.applovin.sdk.AppLovinSdkUtils;
import com.example.pray_daily.method_channel.VIPChannel;
import com.example.pray_daily.record.SelfStatistics;
import com.example.pray_daily.record.Statistics;
import com.example.pray_daily.util.GsonUtil;
import com.example.pray_daily.vip.entities.ProductItem;
import com.example.pray_daily.vip.entities.ResponseProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All state is static, so the whole app shares one cache, one context and one consumable flag; the
 * class is used only through its static methods.
 */
public class ModelVIP {

    /**
     * Set by init and used for statistics and crash logging, so calls made before init pass a null
     * context to those recorders.
     */
    public static Context context;
    /**
     * Written by onOpenGooglePlay before each purchase flow and read later in onPurchasesUpdated;
     * the last launched purchase decides whether any incoming purchase is consumed or
     * acknowledged.
     */
    private static boolean isConsumable;

    /**
     * Filled by analyzeProductsDetails and never cleared; a later query for the same ID replaces
     * the earlier details, and onOpenGooglePlay does nothing for any ID not yet present.
     */
    public static Map<String, ProductDetails> productDetailsMap = new ConcurrentHashMap<>();//已查询到的产品详情，按产品ID索引

    /*
        硬编码的产品ID与价格
     */
    public static ProductItem productItem_year = new ProductItem(
            "wom_memship_year",
            "",
            "",
            "29.99",
            "",
            ""
    );
    public static ProductItem productItem_month = new ProductItem(
            "wom_memship_month",
            "",
            "",
            "4.99",
            "",
            ""
    );

    public static ProductItem productItem_week = new ProductItem(
            "wom_memship_week",
            "",
            "",
            "1.99",
            "",
            ""
    );

    /**
     * The six coin items form the in-app whitelist in analyzeProductsDetails, while the three
     * membership items above form the subscription whitelist.
     */
    public static ProductItem productItem_coin_200 = new ProductItem(
            "wom_coin_200",
            "",
            "",
            "0.49",
            "",
            ""
    );
    public static ProductItem productItem_coin_500 = new ProductItem(
            "wom_coin_500",
            "",
            "",
            "0.99",
            "",
            ""
    );

    public static ProductItem productItem_coin_1100 = new ProductItem(
            "wom_coin_1100",
            "",
            "",
            "1.99",
            "",
            ""
    );

    public static ProductItem productItem_coin_1800 = new ProductItem(
            "wom_coin_1800",
            "",
            "",
            "2.99",
            "",
            ""
    );
    public static ProductItem productItem_coin_4000 = new ProductItem(
            "wom_coin_4000",
            "",
            "",
            "5.99",
            "",
            ""
    );

    public static ProductItem productItem_coin_7200 = new ProductItem(
            "wom_coin_7200",
            "",
            "",
            "9.99",
            "",
            ""
    );

    /**
     * Receives query results from onQueryProductDetailsLogic; isInApp selects both the whitelist
     * and the channel method used.
     */
    static void onProductDetailsReceived(boolean isInApp, List<ProductDetails> productDetailsList) {

        analyzeProductsDetails(isInApp, productDetailsList);
    }

    /*
    有效产品ID的指定与校验
     */
    private static void analyzeProductsDetails(boolean isInApp, List<ProductDetails> productDetailsList) {

        // A null or empty list sends nothing to the channel, so the Flutter side keeps whatever
        // list it last received for that product type.
        if (productDetailsList == null) {
            return;
        }

        if (productDetailsList.size() == 0) {
            return;
        }

        {
            int count = productDetailsMap.size();
            List<String> correctInAppDatas = new ArrayList<>();
            List<String> correctSubsDatas = new ArrayList<>();
            // Only the whitelist for the queried type is filled, so an ID that is valid for the
            // other type, such as wom_memship_year in an in-app result, is treated as an error
            // here.
            if (isInApp) {
                {
                    correctInAppDatas.add(productItem_coin_200.productId);
                    correctInAppDatas.add(productItem_coin_500.productId);
                    correctInAppDatas.add(productItem_coin_1100.productId);
                    correctInAppDatas.add(productItem_coin_1800.productId);
                    correctInAppDatas.add(productItem_coin_4000.productId);
                    correctInAppDatas.add(productItem_coin_7200.productId);
                }

                List<ResponseProduct> responseProductList = new CopyOnWriteArrayList<>();
                // Each accepted product is both cached and wrapped in a ResponseProduct; a
                // rejected one is only recorded as a crash message, so the list can be short or
                // empty even when the query returned items. For example, results for wom_coin_200
                // and one unknown ID give a one-element list.
                for (ProductDetails productDetail : productDetailsList) {
                    String productID = productDetail.getProductId();
                    if (correctInAppDatas.contains(productID)) {
                        productDetailsMap.put(productID, productDetail);
                        ResponseProduct responseProduct = new ResponseProduct(isInApp, productID, productDetail);
                        responseProductList.add(responseProduct);
                    } else {
                        String crashMsg = "Analyze products details,in app product information error,productID:" + productID;
                        SelfStatistics.RecordCrashMsg(context, "" + crashMsg);
                    }
                }

                // The list is captured by the runnable and not changed after this point; the
                // channel is called on the UI thread.
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            VIPChannel.channel.invokeMethod("updateResponseInAppProductList", GsonUtil.toJson(responseProductList));
                        } catch (Exception e) {
                            SelfStatistics.RecordCrashMsg(ModelVIP.context, "updateResponseInAppProductList error:" + e);
                        }
                    }
                });
            } else {
                {
                    correctSubsDatas.add(productItem_year.productId);
                    correctSubsDatas.add(productItem_month.productId);
                    correctSubsDatas.add(productItem_week.productId);
                }

                // Same filtering as the in-app branch, but against the three subscription IDs and
                // reported through updateResponseSubsProductList.
                List<ResponseProduct> responseProductList = new CopyOnWriteArrayList<>();
                for (ProductDetails productDetail : productDetailsList) {
                    String productID = productDetail.getProductId();
                    if (correctSubsDatas.contains(productID)) {
                        productDetailsMap.put(productID, productDetail);
                        ResponseProduct responseProduct = new ResponseProduct(isInApp, productID, productDetail);
                        responseProductList.add(responseProduct);
                    } else {
                        String crashMsg = "Analyze products details,subs product information error,productID:" + productID;
                        SelfStatistics.RecordCrashMsg(context, "" + crashMsg);
                    }
                }

                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            VIPChannel.channel.invokeMethod("updateResponseSubsProductList", GsonUtil.toJson(responseProductList));
                        } catch (Exception e) {
                            SelfStatistics.RecordCrashMsg(ModelVIP.context, "updateResponseSubsProductList error:" + e);
                        }
                    }
                });
            }
        }
    }

    /*进入支付流程*/
    private static void doPurchaseFlow(Activity activity, ProductDetails productDetails, boolean isSubs) {
        // Builds a single-product billing request and launches the purchase sheet; the outcome of
        // the purchase itself arrives later in onPurchasesUpdated, not here.
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        if (isSubs) {
            // For a subscription the first non-empty offer token is attached; for details that
            // have no subscription offers this is the empty string.
            String offerToken = getOfferToken(productDetails);
            BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setOfferToken(offerToken)
                    .setProductDetails(productDetails).build();
            productDetailsParamsList.add(params);
        } else {
            BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails).build();
            productDetailsParamsList.add(params);
        }

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
        BillingClient billingClient = BillingClientManager.getInstance().getBillingClient();
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        int responseCode = billingResult.getResponseCode();
        // 0 is BillingResponseCode.OK. Any other launch code only shows a toast and raises no
        // exception, so onOpenGooglePlay does not fall back to the in-app path in that case.
        if (responseCode != 0) {
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "Oops! Payment unsuccessful. Please try again later.", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // The launch event is recorded for every attempt, whether or not the launch succeeded.
        Bundle bundle = new Bundle();
        bundle.putString("PI", productDetails.getProductId());
        Statistics.Record(context, "VI_LB_F_S", bundle);
    }

    /*
        获取有效的支付令牌，允许多个值,直接取第一个
     */
    private static String getOfferToken(ProductDetails productDetails) {
        // Returns the empty string for null details, a null offer list, or when every offer is
        // null or has an empty token. For example, offers with tokens "" and "abc" yield "abc".
        String offerToken = "";
        if (productDetails == null) {
            return offerToken;
        }

        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = productDetails.getSubscriptionOfferDetails();
        if (subscriptionOfferDetailsList == null) {
            return offerToken;
        }

        for (ProductDetails.SubscriptionOfferDetails subOffer : subscriptionOfferDetailsList) {
            if (subOffer == null) {
                continue;
            }
            String token = subOffer.getOfferToken();
            if (TextUtils.isEmpty(token)) {
                continue;
            }
            offerToken = token;
            break;
        }

        return offerToken;
    }

    /*
    取第一个购买记录的第一个产品ID
     */
    private static String getProductId(List<Purchase> purchaseList) {

        // Used only to label the statistics event; a null list, an empty list, a null first
        // purchase or a purchase with no products all give "". For example, a single purchase with
        // products [wom_coin_500] gives "wom_coin_500".
        if (purchaseList == null) {
            return "";
        }

        if (purchaseList.isEmpty()) {
            return "";
        }

        Purchase purchase = purchaseList.get(0);
        if (purchase == null) {
            return "";
        }

        List<String> products = purchase.getProducts();

        if (products.size() > 0) {
            return products.get(0);
        }

        return "";
    }

    /*
    初始化BillingClient
     */
    public static void init(Context context) {
        // Must run before the other methods, which take their client from BillingClientManager and
        // log with this context.
        ModelVIP.context = context;
        BillingClientManager.getInstance().createClient(ModelVIP.context);
    }

    /*
    对订阅购买进行确认；已确认的直接刷新VIP状态并发放订阅金币
     */
    public static void onAcknowledgePurchaseLogic(Purchase purchase) {
        // A purchase that is already acknowledged goes straight to granting VIP state and coins.
        // Otherwise the acknowledgement is sent, and the Flutter side is told only once it returns
        // OK.
        if (purchase == null) {
            return;
        }

        if (!purchase.isAcknowledged()) {

            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                    Bundle record = new Bundle();
                    record.putInt("RC", billingResult.getResponseCode());
                    // The first product ID identifies the purchase in both the statistics and the
                    // channel message; other products in a multi-product purchase are not
                    // reported.
                    record.putString("PI", purchase.getProducts().get(0));
                    Statistics.Record(context, "V_A_P_E", record);
                    // A non-OK acknowledgement is only recorded with its code; nothing is sent
                    // over the channel.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        AppLovinSdkUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    VIPChannel.channel.invokeMethod("handleOnAcknowledgePurchaseResponseOk", purchase.getProducts().get(0));
                                } catch (Exception e) {
                                    SelfStatistics.RecordCrashMsg(ModelVIP.context, "handleOnAcknowledgePurchaseResponseOk error:" + e);
                                }
                            }
                        });
                    }
                }
            };

            // The start event is recorded before the asynchronous call is made, so it always comes
            // before the matching end event recorded in the listener.
            Bundle record = new Bundle();
            record.putString("PI", purchase.getProducts().get(0));
            Statistics.Record(context, "V_A_P_S", record);
            BillingClient billingClient = BillingClientManager.getInstance().getBillingClient();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
        } else {
            // updateVIPState and addCoinSubs sit in separate try blocks, so a failure in the first
            // still lets the coin call run.
            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        VIPChannel.channel.invokeMethod("updateVIPState", true);
                    } catch (Exception e) {
                        SelfStatistics.RecordCrashMsg(ModelVIP.context, "onAcknowledgePurchaseLogic updateVIPState error:" + e);
                    }

                    try {
                        VIPChannel.channel.invokeMethod("addCoinSubs", null);
                    } catch (Exception e) {
                        SelfStatistics.RecordCrashMsg(ModelVIP.context, "onAcknowledgePurchaseLogic addCoinSubs error:" + e);
                    }
                }
            });
        }
    }

    /*
    消耗型商品：消耗该购买，使其可以再次购买
     */
    public static void onConsumeAsyncLogic(Purchase purchase) {
        // Consumes whatever purchase it is given without checking its state; onPurchasesUpdated
        // passes it only orders in PURCHASED state.
        if (purchase == null) {
            return;
        }

        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, @NonNull String msg) {
                Bundle record = new Bundle();
                record.putInt("RC", billingResult.getResponseCode());
                record.putString("PI", purchase.getProducts().get(0));
                Statistics.Record(context, "V_C_P_E", record);

                // As with acknowledgement, only an OK consume result is forwarded to the channel;
                // any other code is only recorded.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    AppLovinSdkUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                VIPChannel.channel.invokeMethod("handleOnConsumePurchaseResponseOk", purchase.getProducts().get(0));
                            } catch (Exception e) {
                                SelfStatistics.RecordCrashMsg(ModelVIP.context, "handleOnConsumePurchaseResponseOk error:" + e);
                            }
                        }
                    });
                }
            }
        };

        Bundle record = new Bundle();
        record.putString("PI", purchase.getProducts().get(0));
        Statistics.Record(context, "V_C_P_S", record);

        BillingClient billingClient = BillingClientManager.getInstance().getBillingClient();
        billingClient.consumeAsync(consumeParams, consumeResponseListener);
    }

    /*
    入口，开始支付：先按订阅方式尝试，失败再按一次性产品方式尝试
     */
    public static void onOpenGooglePlay(Activity activity, String productID, boolean isConsumable) {

        // An empty ID, or an ID whose details were not cached by an earlier query, is ignored
        // silently, so onQueryProductDetailsLogic must have completed for the product first.
        if (TextUtils.isEmpty(productID)) {
            return;
        }

        ProductDetails productDetails = productDetailsMap.get(productID);
        if (productDetails == null) {
            return;
        }

        // Stored before launching, so that onPurchasesUpdated, called later by the billing client,
        // knows how to finish this purchase.
        ModelVIP.isConsumable = isConsumable;
        try {
            // Every product is first tried as a subscription. Only an exception from that attempt
            // leads to a second attempt without an offer token, and each failure is recorded with
            // the product ID.
            doPurchaseFlow(activity, productDetails, true);
        } catch (Exception e) {
            Bundle params = new Bundle();
            params.putString("CRAS_K", e.getMessage());
            params.putString("PI", productID);
            Statistics.Record(activity, "IAP_ER_HO", params);

            try {
                doPurchaseFlow(activity, productDetails, false);
            } catch (Exception ee) {
                Bundle paramEE = new Bundle();
                paramEE.putString("CRAS_K", e.getMessage());
                paramEE.putString("PI", productID);
                Statistics.Record(activity, "IAP_ER_NO", paramEE);
            }
        }
    }

    /*
     购买结果回调：OK或已拥有时，处理第一个已购买状态的订单（消耗或确认）
     */
    public static void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The result is logged with its response code, plus the count and first product ID when
        // purchases are present, before any handling.
        Bundle record = new Bundle();
        record.putInt("RC", billingResult.getResponseCode());
        if (purchases != null) {
            record.putInt("KC", purchases.size());
            record.putString("PI", getProductId(purchases));
        }
        Statistics.Record(context, "VI_L_BF_E", record);
        int responseCode = billingResult.getResponseCode();
        // ITEM_ALREADY_OWNED is handled like OK, so an owned item that is still unconsumed or
        // unacknowledged is finished here too.
        if (responseCode == BillingClient.BillingResponseCode.OK || responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (purchases == null || purchases.size() == 0) {
                return;
            }
            // Only the first order in PURCHASED state is processed, and then the loop stops;
            // pending orders are skipped. For example, [PENDING, PURCHASED, PURCHASED] handles
            // only the second order.
            for (Purchase purchase : purchases) {
                if (Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState()) {
                    // The flag comes from the last onOpenGooglePlay call, not from the purchase
                    // itself.
                    if (isConsumable) {
                        onConsumeAsyncLogic(purchase);
                    } else {
                        onAcknowledgePurchaseLogic(purchase);
                    }
                    break;
                }
            }
        }
    }

    /*
    查询产品数据
     */
    public static void onQueryProductDetailsLogic(String inCOrSUBS, String... productIDS) {

        // The type must equal BillingClient.ProductType.INAPP or SUBS; any other value, or no IDs
        // at all, returns without querying.
        if (!BillingClient.ProductType.INAPP.equals(inCOrSUBS) && !BillingClient.ProductType.SUBS.equals(inCOrSUBS)) {
            return;
        }

        if (productIDS == null) {
            return;
        }

        if (productIDS.length == 0) {
            return;
        }

        final boolean isInApp = BillingClient.ProductType.INAPP.equals(inCOrSUBS);

        List<QueryProductDetailsParams.Product> queryProductList = new ArrayList<>();
        // Every ID is queried with the same type, so in-app and subscription products need
        // separate calls.
        for (String prodID : productIDS) {
            QueryProductDetailsParams.Product productItem = QueryProductDetailsParams.Product.newBuilder().setProductId(prodID).setProductType(inCOrSUBS).build();
            queryProductList.add(productItem);
        }
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(queryProductList).build();
        BillingClient billingClient = BillingClientManager.getInstance().getBillingClient();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
                // The billing result code is not checked here; an empty list is dropped by
                // analyzeProductsDetails.
                onProductDetailsReceived(isInApp, productDetailsList);
            }
        });
    }

    /*
    查询订阅的购买记录并刷新VIP状态：存在已购买且已确认的订阅即为VIP
     */
    public static void queryHistoryAndUpdateVIPState() {

        // Only subscriptions are queried, so coin purchases never affect the VIP state.
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        BillingClient billingClient = BillingClientManager.getInstance().getBillingClient();
        billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The first purchase that is both PURCHASED and acknowledged sends true and
                    // returns from the callback; a purchased but unacknowledged subscription does
                    // not count.
                    for (Purchase purchase : list) {
                        if (purchase == null) {
                            continue;
                        }
                        if (Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState()) {
                            if (purchase.isAcknowledged()) {
                                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            VIPChannel.channel.invokeMethod("updateVIPState", true);
                                        } catch (Exception e) {
                                            SelfStatistics.RecordCrashMsg(ModelVIP.context, "onQueryPurchasesResponse updateVIPState true error:" + e);
                                        }
                                    }
                                });

                                return;
                            }
                        }
                    }

                    // Reached when no such purchase exists, including an empty list, and sends
                    // false; a non-OK query sends nothing, leaving the earlier state in place.
                    AppLovinSdkUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                VIPChannel.channel.invokeMethod("updateVIPState", false);
                            } catch (Exception e) {
                                SelfStatistics.RecordCrashMsg(ModelVIP.context, "onQueryPurchasesResponse updateVIPState false error:" + e);
                            }
                        }
                    });
                }
            }
        });
    }
}
