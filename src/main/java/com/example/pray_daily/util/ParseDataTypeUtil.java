/*
 * Maps true to 1 and false to 0, as used for the "nps" event parameter.
 */
package com.example.pray_daily.util;

public class ParseDataTypeUtil {
    public static int booleanParseToInt(boolean val) {
        return val ? 1 : 0;
    }
}
