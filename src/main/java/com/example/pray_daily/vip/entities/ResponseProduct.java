/*
 * Only the title is read from ProductDetails, at construction. isInApp and productId come from the
 * caller, so nothing here checks that they match the details.
 */
package com.example.pray_daily.vip.entities;

import com.android.billingclient.api.ProductDetails;

/**
 * A queried product as Dart receives it (as JSON).
 */
public class ResponseProduct {
    public boolean isInApp;
    public String productId;
    public String title;

    public ResponseProduct(boolean isInApp, String productId, ProductDetails productDetails) {
        this.isInApp = isInApp;
        this.productId = productId;
        this.title = productDetails.getTitle();
    }
}
