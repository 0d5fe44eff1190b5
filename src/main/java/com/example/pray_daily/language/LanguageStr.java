/*
 * Holds the language codes compared with the device language and stored in
 * LanguageModel.languageStr.
 */
package com.example.pray_daily.language;

public class LanguageStr {

    public final static String en = "en";
    public final static String es = "es";
    public final static String pt = "pt";

}
