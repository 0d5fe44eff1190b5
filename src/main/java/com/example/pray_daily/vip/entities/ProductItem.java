/*
 * A plain mutable record of six strings. The constructor copies each argument into the field of
 * the same name, so callers must pass them in order: id, title, description, price, currency code,
 * formatted price. Nothing is checked.
 */
package com.example.pray_daily.vip.entities;

/**
 * A hard-coded product: its id and its default texts and price.
 */
public class ProductItem {
    public String productId;
    public String title;
    public String description;
    public String price;
    public String currencyCode;
    public String formattedPrice;

    public ProductItem(String productId, String title, String description, String price, String currencyCode, String formattedPrice) {
        this.productId = productId;
        this.title = title;
        this.description = description;
        this.price = price;
        this.currencyCode = currencyCode;
        this.formattedPrice = formattedPrice;
    }
}
