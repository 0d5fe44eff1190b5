/*
 * Lists the three languages that LanguageModel can select from the device setting.
 */
package com.example.pray_daily.language;

public enum LanguageEnum {
    EN,ES,PT;
}
