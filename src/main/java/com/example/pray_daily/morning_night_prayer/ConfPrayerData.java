/*
 * Holds one parsed prayer config: its entries plus the vc and configVersion numbers compared on
 * load.
 */
package com.example.pray_daily.morning_night_prayer;

import com.example.pray_daily.modules.ConfPrayerItem;

import java.util.List;

public class ConfPrayerData {
    public List<ConfPrayerItem> prayers;
    public int configVersion;
    public int vc;
    public String lang;
}
