/*
 * Plain field holder grouping a Database instance, two ints and lang.
 */
package com.example.pray_daily.bible;

public class ConfBibleData {
    public Database instance;
    public int vc;
    public int configVersion;
    public String lang;
}
