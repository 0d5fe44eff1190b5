/*
 * Three fixed HTTPS endpoint strings on one host, named for base config, crash and dots.
 */
package com.example.pray_daily.constant;

public class CustomRemoteLink {

    public static final String BaseConfigURL = "https://api.example/par/fn1";

    public static final String Crash_link = "https://api.example/par/bdf";

    public static final String Dots_link = "https://api.example/par/et";
}
