/*
 * Holds one intent key, JUST_BACK, whose value is its own name.
 */
package com.example.pray_daily.constant;

public class IntentConstString {
    public static final String JUST_BACK = "JUST_BACK";
}
