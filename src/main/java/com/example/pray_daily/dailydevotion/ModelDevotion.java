/*
 * Loads the devotion config once per init and answers lookups from static state. init keeps the
 * context, picks either the bundled asset copy or a copy in internal storage, and fills a
 * date-keyed map in list order. Lookups by string, DateBean or year, month and day all build their
 * keys with DateUtil.buildDateKey, so the keys match. getPrayerItem walks the same map by
 * position. init must run before any lookup; clearData empties the state again.
 */
package com.example.pray_daily.dailydevotion;

import android.content.Context;
import android.text.TextUtils;

import com.example.pray_daily.modules.DateBean;
import com.example.pray_daily.morning_night_prayer.PrayerConst;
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

public class ModelDevotion {
    /**
     * Insertion order follows the config list, which getPrayerItem relies on for positions. When
     * two entries share a date, the later one replaces the value but keeps the first one's
     * position.
     */
    private static final HashMap<String, ConfDevotionItem> prayerItemMap = new LinkedHashMap<>();
    private static ConfDevotionData confDevotionData;
    /**
     * Kept so readLatestValidConfDevotion and error logging can reach files; it is only set in
     * init.
     */
    private static Context context;

    public static void clearData(){
        prayerItemMap.clear();
        confDevotionData = null;
    }

    private static void fillConfDevotionItemMap(List<ConfDevotionItem> devotionItems){
        // Clearing first keeps dates from an earlier load from surviving a second init.
        prayerItemMap.clear();
        for (ConfDevotionItem prayerItem : devotionItems){
            String dateStr = DateUtil.buildDateKey(new DateBean(prayerItem.year, prayerItem.month, prayerItem.day));
            prayerItemMap.put(dateStr, prayerItem);
        }
    }

    public static ConfDevotionItem getDevotionItem(String dateStr){
        return prayerItemMap.get(dateStr);
    }

    public static ConfDevotionItem getDevotionItem(int year, int month, int day){
        String dateStr = DateUtil.buildDateKey(new DateBean(year, month, day));
        return getDevotionItem(dateStr);
    }

    public static ConfDevotionItem getDevotionItem(DateBean curDate){
        String dateStr = DateUtil.buildDateKey(curDate);
        return getDevotionItem(dateStr);
    }

    /**
     * The map must not be empty, or the modulo throws ArithmeticException. The loop returns the
     * index-th entry counting from 1: with 365 entries, num 1 and num 366 give the first entry and
     * num 365 the last.
     */
    public static ConfDevotionItem getPrayerItem(int num){
        ConfDevotionItem confDevotionItem = null;

        int index = (num - 1) % ModelDevotion.prayerItemMap.size() + 1;
        Iterator<ConfDevotionItem> iterator = ModelDevotion.prayerItemMap.values().iterator();
        // When num is 0 or negative, index can be 0 or below and the loop never runs: num 0 gives
        // (-1) % 365 + 1 = 0, so null is returned.
        for(int i = 0; i < index && iterator.hasNext(); i++){
            confDevotionItem = iterator.next();
        }

        return confDevotionItem;
    }

    /**
     * Returns false only when reading throws IOException. A missing or invalid asset config throws
     * a RuntimeException, which passes up to the caller.
     */
    public static boolean init(Context context){
        ModelDevotion.context = context;
        try {
            confDevotionData = readLatestValidConfDevotion();
        } catch (IOException e) {
            SelfStatistics.RecordCrashMsg(ModelDevotion.context, "ModelDevotion init failed :" + e.getMessage());
            return false;
        }
        // Reached only with data that passed validation, so the list has at least 365 entries and
        // getPrayerItem's modulo has a non-zero divisor.
        fillConfDevotionItemMap(confDevotionData.devotions);
        return true;
    }

    private static boolean isConfDevotionDataValid(ConfDevotionData data){
        // Valid means a non-null object whose devotion list has at least 365 entries.
        if (data == null || data.devotions == null || data.devotions.size() < 365){
            return false;
        }else {
            return true;
        }
    }

    /**
     * The asset copy must parse and validate, or a RuntimeException is thrown. A valid internal
     * copy wins only when its vc matches and its configVersion is higher. Example: assets vc 10
     * with config 3, inner vc 10 with config 5, returns the inner copy. An inner vc of 9 gets the
     * file deleted and the assets returned.
     */
    private static ConfDevotionData readLatestValidConfDevotion() throws IOException {
        String fileName_assets = PrayerConst.getLocaleFileName_DevotionData(true);
        String fileName_inner = PrayerConst.getLocaleFileName_DevotionData(false);
        String assetsStr = FileUtil.readAssetsFile(context, fileName_assets);
        ConfDevotionData assets_confDevotionData = null;
        if (!TextUtils.isEmpty(assetsStr)){
            // Both sources go through Security.parseXORDecrypt and UTF-8 decoding before Gson
            // parses them into ConfDevotionData.
            assets_confDevotionData = GsonUtil.fromJson(new String(Security.parseXORDecrypt(assetsStr), StandardCharsets.UTF_8), ConfDevotionData.class);
            if (!isConfDevotionDataValid(assets_confDevotionData)){
                assets_confDevotionData = null;
            }
        }

        if (assets_confDevotionData == null){
            throw new RuntimeException("ModelDevotion readLatestValidConfDevotion in assets");
        }

        ConfDevotionData inner_ConfDevotionData = null;
        String innerStr = FileUtil.readInnerFile(context, fileName_inner);
        if (!TextUtils.isEmpty(innerStr)){
            inner_ConfDevotionData = GsonUtil.fromJson(new String(Security.parseXORDecrypt(innerStr), StandardCharsets.UTF_8), ConfDevotionData.class);
            if (!isConfDevotionDataValid(inner_ConfDevotionData)){
                // Deleting an invalid internal file means the next init reads only the assets.
                FileUtil.deleteInnerFile(context, fileName_inner);
                inner_ConfDevotionData = null;
            }
        }

        if (inner_ConfDevotionData != null){
            if (inner_ConfDevotionData.vc != assets_confDevotionData.vc){
                // App版本不匹配，删除本地文件
                if (inner_ConfDevotionData.vc > assets_confDevotionData.vc){
                    // An internal vc above the bundled one is logged as a crash message before the
                    // file is deleted.
                    SelfStatistics.RecordCrashMsg(context, "ModelDevotion read impossible File Config vc = " + inner_ConfDevotionData.vc);
                }
                FileUtil.deleteInnerFile(context, fileName_inner);
            }else if (inner_ConfDevotionData.configVersion > assets_confDevotionData.configVersion){
                return inner_ConfDevotionData;
            }else {
                // When configVersion is equal or lower, the bundled copy is at least as new, so
                // the internal file is removed.
                FileUtil.deleteInnerFile(context, fileName_inner);
            }
        }
        return assets_confDevotionData;
    }

}
