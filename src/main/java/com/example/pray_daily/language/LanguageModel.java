/*
 * Picks the app language once from the device language: Spanish or Portuguese codes switch both
 * static fields together, and any other or empty result keeps the English defaults.
 */
package com.example.pray_daily.language;

import android.content.Context;
import android.text.TextUtils;

import com.example.pray_daily.util.DeviceUtil;

public class LanguageModel {

    public static LanguageEnum language = LanguageEnum.EN;
    public static String languageStr = LanguageStr.en;

    public static void init(Context context) {
        String deviceLanguage = DeviceUtil.getDeviceLanguage(context);
        if (TextUtils.isEmpty(deviceLanguage)) return;
        // Only exact matches switch, so a regional form such as "es-ES" keeps English.
        if (LanguageStr.es.equals(deviceLanguage)) {
            language = LanguageEnum.ES;
            languageStr = LanguageStr.es;
        } else if (LanguageStr.pt.equals(deviceLanguage)) {
            language = LanguageEnum.PT;
            languageStr = LanguageStr.pt;
        }
    }




}
