/*
 * Scans the Flutter plugin's preference file for entries whose keys start with a fixed prefix and
 * strips that prefix. It then picks the entry with the largest number after the first underscore
 * in its value. It returns the number after the first underscore in that entry's key.
 */
package com.example.pray_daily.pref;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PrefPlanData {

    public static final String flutterSpFileName = "FlutterSharedPreferences";

    //使用计划的记录
    private static final String Record_Plan_Use_Data_File   = "flutter." + "r_p_new_u_d_f";

    /**
     * Stays -1 when no entry qualifies, for example when the map is empty. Example: entries
     * "a_3"→"v_500" and "a_7"→"v_900" give 7. A strictly greater time is needed, so on a tie the
     * entry seen first in HashMap order keeps the result.
     */
    public static int getMyPlanLatestPlanEntryId(Context context) {
        int id = -1;
        long modificationTime = 0;
        Map<String, String> planUseDataMap = getPlanUseData(context);
        for (Map.Entry<String, String> entry : planUseDataMap.entrySet()) {
            String contentTimeMill = entry.getValue();
            int index = contentTimeMill.indexOf("_");
            if (index == -1) {
                continue;
            }

            long curTime = Long.parseLong(contentTimeMill.substring(index + 1));
            if (modificationTime < curTime) {
                modificationTime = curTime;
                String key = entry.getKey();
                int indexKey = key.indexOf("_");
                if (indexKey == -1) {
                    continue;
                }

                id = Integer.parseInt(key.substring(indexKey + 1));

            }
        }
        return id;
    }

    /**
     * 获取计划使用记录的所有数据
     * @param context
     * @return: java.util.Map<java.lang.String,java.lang.String>
     */
    public static Map<String, String> getPlanUseData(Context context) {
        SharedPreferences shared = context.getSharedPreferences(flutterSpFileName, Context.MODE_PRIVATE);
        Map<String, String> map = (Map<String, String>) shared.getAll();
        Map<String, String> newMap = new HashMap<>();
        for (Map.Entry entry : map.entrySet()) {
            String key = (String) entry.getKey();
            // Matches the prefix plus "_" and drops both, so "flutter.r_p_new_u_d_f_a_3" becomes
            // "a_3".
            if (key.startsWith(Record_Plan_Use_Data_File + "_")) {
                String val = (String)entry.getValue();
                newMap.put(key.substring((Record_Plan_Use_Data_File).length() + 1), val);
            }
        }
        return newMap;
    }
}
