/*
 * Short bundle keys; CustomBundleConstants declares these same four names with identical values.
 */
package com.example.pray_daily.constant;

public class BundleConstants {
    public static final String Key_Product_ID = "PI";

    public static final String Key_Count = "KC";
    public static final String Key_Response_Code = "RC";
    public static final String Key_Enter_Hot_param = "ht";
}
