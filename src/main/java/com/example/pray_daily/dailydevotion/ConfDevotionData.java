/*
 * Root object of the parsed devotion config: vc and configVersion for choosing between copies, a
 * language, and the list of per-day devotions.
 */
package com.example.pray_daily.dailydevotion;

import java.util.List;

public class ConfDevotionData {
    public int configVersion;
    public int vc;
    public String lang;

    public List<ConfDevotionItem> devotions;
}
