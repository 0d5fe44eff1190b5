/*
 * Loads the morning prayer config once and serves its entries either by exact date or by
 * day-of-year position. init calls readLatestValidConfPrayer, which decrypts and parses the
 * bundled assets copy and an optional copy in internal storage, then keeps one of them. init then
 * indexes the chosen copy's prayers by date key. All state is static: until init succeeds, a date
 * lookup returns null and a positional lookup divides by zero. clearData empties the state again.
 */
package com.example.pray_daily.morning_night_prayer;

import android.content.Context;
import android.text.TextUtils;

import com.example.pray_daily.modules.ConfPrayerItem;
import com.example.pray_daily.modules.DateBean;
import com.example.pray_daily.myGlide.Security;
import com.example.pray_daily.record.SelfStatistics;
import com.example.pray_daily.util.DateUtil;
import com.example.pray_daily.util.FileUtil;
import com.example.pray_daily.util.GsonUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class ModelMorningPrayer {
    private static Context context;
    private static ConfPrayerData confPrayerData;

    /**
     * Declared as a HashMap but built as a LinkedHashMap, so iteration follows the config list's
     * order, which the positional lookup relies on. A later entry with the same date key replaces
     * the earlier value but keeps the earlier position.
     */
    private final static HashMap<String, ConfPrayerItem> prayerItemMap = new LinkedHashMap<>();
    /**
     * The context field is left in place; init must run again before lookups return entries.
     */
    public static void clearData(){
        prayerItemMap.clear();
        confPrayerData = null;
    }

    /**
     * Clearing first makes a repeated init replace the entries rather than merge them. Duplicate
     * dates collapse to one key, so the map can hold fewer entries than the list, and that smaller
     * size is what the positional lookup wraps around.
     */
    private static void fillConfPrayerItemMap(List<ConfPrayerItem> prayerItemList){
        prayerItemMap.clear();
        for(ConfPrayerItem prayerItem:prayerItemList){
            DateBean dateBean = new DateBean(prayerItem.year, prayerItem.month, prayerItem.day);
            String dateKey = DateUtil.buildDateKey(dateBean);
            prayerItemMap.put(dateKey, prayerItem);
        }
    }

    /**
     * The key must come from DateUtil.buildDateKey, because the map was filled that way. Returns
     * null for an unknown key or before init.
     */
    public static ConfPrayerItem getPrayerItem(String dateStr){
        return prayerItemMap.get(dateStr);
    }


    /**
     * The context is stored before reading because the read helpers use the static field. Only
     * IOException is caught and turned into false. The RuntimeException thrown for a missing or
     * invalid assets copy reaches the caller.
     */
    public static boolean init(Context context){
        ModelMorningPrayer.context = context;
        ConfPrayerData confPrayerData;
        try {
            confPrayerData = readLatestValidConfPrayer();
            ModelMorningPrayer.confPrayerData = confPrayerData;
        } catch (IOException e) {
            SelfStatistics.RecordCrashMsg(ModelMorningPrayer.context, "ModelMorningPrayer init failed :"+e.getMessage() );
            return false;
        }

        // This runs only after a successful read, so a failed init leaves any previously filled
        // map and data in place.
        fillConfPrayerItemMap(confPrayerData.prayers);

        return true;
    }

    /**
     * Only the list size is checked: a non-null list of at least 365 entries passes even if the
     * entries repeat dates.
     */
    private static boolean isConfPrayerDataValid(ConfPrayerData confPrayerData){
        boolean isConfPrayerDataValid = false;

        if(confPrayerData != null && confPrayerData.prayers != null && confPrayerData.prayers.size()>=365){
            isConfPrayerDataValid = true;
        }

        return isConfPrayerDataValid;

    }

    // Uses the bundled assets config unless a valid inner file with the same vc and a newer configVersion exists.
    private static ConfPrayerData readLatestValidConfPrayer() throws IOException {

        // Both names follow the current language. The assets name carries the folder prefix, and
        // the internal-storage name is the bare file name.
        String prayer_config_assets_file_name = PrayerConst.getLocaleFileName_PrayerData(true, true);
        String prayer_config_inner_file_name = PrayerConst.getLocaleFileName_PrayerData(true, false);

        ConfPrayerData confPrayerData_Assets = null;
        String confPrayerDataBase64Assets = FileUtil.readAssetsFile(context, prayer_config_assets_file_name);

        if(!TextUtils.isEmpty(confPrayerDataBase64Assets)){
            // Security.parseXORDecrypt turns the stored text into bytes, which are read as UTF-8
            // JSON and parsed with Gson.
            String confPrayerDataStrAssets = new String(Security.parseXORDecrypt(confPrayerDataBase64Assets), StandardCharsets.UTF_8);
            confPrayerData_Assets = GsonUtil.fromJson(confPrayerDataStrAssets, ConfPrayerData.class);
            if(!isConfPrayerDataValid(confPrayerData_Assets)){
                confPrayerData_Assets = null;
            }
        }

        // A missing, empty or invalid assets copy has no fallback, and this exception escapes the
        // IOException catch in init.
        if(confPrayerData_Assets== null){
            throw new RuntimeException("ModelMorningPrayer readLatestValidConfPrayer in assets");
        }

        ConfPrayerData confPrayerData_Inner = null;


        String confPrayerDataBase64Inner = FileUtil.readInnerFile(context, prayer_config_inner_file_name);

        // An empty or null internal read leaves the inner copy null, so the assets copy is
        // returned.
        if(!TextUtils.isEmpty(confPrayerDataBase64Inner)){
            String confPrayerDataStrInner = new String(Security.parseXORDecrypt(confPrayerDataBase64Inner), StandardCharsets.UTF_8);
            confPrayerData_Inner = GsonUtil.fromJson(confPrayerDataStrInner, ConfPrayerData.class);
            // An invalid internal copy is deleted so it is not decrypted and rejected again on
            // every start.
            if(!isConfPrayerDataValid(confPrayerData_Inner)){
                confPrayerData_Inner = null;
                FileUtil.deleteInnerFile(context, prayer_config_inner_file_name);
            }
        }


        if(confPrayerData_Inner != null ){
            // A different vc discards the internal copy whichever way it differs, and a higher vc
            // is also reported. Example: with assets vc 5, inner vc 4 is deleted silently, while
            // inner vc 6 is reported and then deleted.
            if(confPrayerData_Inner.vc != confPrayerData_Assets.vc){
                if(confPrayerData_Inner.vc > confPrayerData_Assets.vc){
                    SelfStatistics.RecordCrashMsg(context, "ModelMorningPrayer read impossible File Config vc = "+confPrayerData_Inner.vc);
                }
                confPrayerData_Inner = null;
                FileUtil.deleteInnerFile(context, prayer_config_inner_file_name);
            }else if(confPrayerData_Inner.configVersion > confPrayerData_Assets.configVersion){
                return confPrayerData_Inner;
            }else{
                confPrayerData_Inner = null;
                FileUtil.deleteInnerFile(context, prayer_config_inner_file_name);
            }
        }

        return confPrayerData_Assets;
    }

    /**
     * Builds the same key format used to fill the map, so this matches only an entry with exactly
     * this year, month and day.
     */
    public static ConfPrayerItem getPrayerItem(int year, int month, int day){
        DateBean dateBean = new DateBean(year, month, day);
        String dateStr = DateUtil.buildDateKey(dateBean);
        return getPrayerItem(dateStr);
    }
    public static ConfPrayerItem getPrayerItem(DateBean dateBean){
        String dateStr = DateUtil.buildDateKey(dateBean);
        return getPrayerItem(dateStr);
    }

    // Picks an entry by position in insertion order, wrapping the day of year around the map size.
    public static ConfPrayerItem getPrayerItem(int day_of_year){

        Iterator<ConfPrayerItem> iterator = prayerItemMap.values().iterator();

        ConfPrayerItem prayerItem = null;
        // Needs a filled map, since a size of zero divides by zero. Example: with 365 entries, day
        // 1 gives index 1 and returns the first entry, day 366 also gives index 1, and day 365 gives the
        // last entry.
        int index = (day_of_year - 1) % prayerItemMap.size() + 1;
        int i = 0;
        // Advances index times and leaves the index-th entry in insertion order. Day 0 gives (-1 %
        // size) + 1 = 0, because Java's remainder keeps the sign, so the loop never runs and null
        // is returned.
        while ((i< index) && iterator.hasNext()){
            prayerItem = iterator.next();
            i++;
        }

        return prayerItem;
    }
}
