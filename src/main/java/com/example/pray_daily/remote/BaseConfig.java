/*
 * Plain data holder that Gson fills from the server's nested config object.
 */
package com.example.pray_daily.remote;

public class BaseConfig {
    public String url;
    public int vc;
    public int configVersion;
}
