/*
 * Collects usage totals from the Flutter plugin's preference file: per-key reading times and four
 * prayer counters. Reading times are found by scanning all entries for a key prefix, and the
 * prayer counters are read by exact key. Reading times flow from getStudyAll, which strips the
 * prefix and narrows each Long to int, through getReadingStudyTimeAll, which copies them, to
 * getReadingStudyTimeMin, which sums them into whole minutes. getAllPrayerCount adds the four
 * counters.
 */
package com.example.pray_daily.pref;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用时长 - 记录
 */
public class PrefUsageRecord {

    public static final String flutterSpFileName = "FlutterSharedPreferences";
    /**
     * 记录阅读书籍的时长
     */
    public static final String Record_Reading_Study_Time_File   = "flutter." + "r_r_s_t_f";

    /**
     * PRAYER NUM
     */
    public static final String FILE_NAME_PRAYER_COUNT = "FILE_NAME_PRAYER_COUNT";


    /**
     * QUIZ
     */
    public static final String File_Name_Quiz               = "fn_qz";
    /**
     * "flutter." + File_Name_Quiz + Key_Name_Quiz_Level joins to the same literal key that
     * getQuizLevelId reads.
     */
    public static final String Key_Name_Quiz_Level          = "kn_qz_lv";

    public static final String KEY_NAME_MORNING_PRAYER_COUNT   = "KEY_NAME_MORNING_PRAYER_COUNT";

    public static final String KEY_NAME_NIGHT_PRAYER_COUNT          = "KEY_NAME_NIGHT_PRAYER_COUNT";

    public static final String KEY_NAME_FREE_PRAYER_COUNT = "KEY_NAME_FREE_PRAYER_COUNT";

    public static final String KEY_NAME_DAILY_DEVOTION_COUNT = "KEY_NAME_DAILY_DEVOTION_COUNT";

    //region 获取学习总时长
    /**
     * @Description:获取学习书籍全部的时长
     */
    public static Map<String, Integer> getReadingStudyTimeAll(Context context) {
        Map<String, Integer> studyList = getStudyAll(context);
        Map<String, Integer> newStudyList = new HashMap<>();
        for (Map.Entry<String, Integer> entry : studyList.entrySet()) {
            int studyTime = 0;
            // A ClassCastException leaves studyTime at 0. The finally block still stores the entry
            // whenever its value is non-null.
            try {
                studyTime = entry.getValue();
            } catch (ClassCastException e) {
                // 类型不符时按 0 记录
            } finally {
                if (entry.getValue() != null) {
                    newStudyList.put(entry.getKey(), studyTime);
                }
            }
        }

        return newStudyList;
    }

    /**
     * @Description:获取学习的全部时长（分钟）
     */
    public static int getReadingStudyTimeMin(Context context) {
        Map<String, Integer> studyList = getReadingStudyTimeAll(context);
        int studyTimeAll = 0;
        for (Map.Entry<String, Integer> entry : studyList.entrySet()) {
            studyTimeAll = studyTimeAll + entry.getValue();
        }
        // The sum is in milliseconds, and integer division truncates twice: 150000 becomes 150
        // seconds and then 2 minutes.
        return (int)(studyTimeAll / 1000) / 60;
    }

    public static int getQuizLevelId(Context context) {
        String keyFile = "flutter.fn_qzkn_qz_lv";
        // getLong has a default of 1, so an unset level reads as 1. The cast keeps only the low 32
        // bits.
        return (int) context.getSharedPreferences(flutterSpFileName, Context.MODE_PRIVATE).getLong(keyFile, 1L);
    }

    /**
     * @Description:从SharedPrefer获取数据
     * @Param: context
     * @return: java.util.Map<java.lang.String,java.lang.Integer>
     */
    public static Map<String, Integer> getStudyAll(Context context) {
        SharedPreferences shared = context.getSharedPreferences(flutterSpFileName, Context.MODE_PRIVATE);
        // getAll returns every entry in the file. Only values under matching keys are then cast,
        // each to Long.
        Map<String, Long> map = (Map<String, Long>) shared.getAll();
        Map<String, Integer> newMap = new HashMap<>();
        for (Map.Entry entry : map.entrySet()) {
            String key = (String) entry.getKey();
            if (key.startsWith(Record_Reading_Study_Time_File)) {
                int studyTime = ((Long) entry.getValue()).intValue();
                // replaceFirst treats the prefix as a regex, but the key starts with the prefix,
                // so the first match is at index 0 and only the prefix is removed.
                newMap.put(key.replaceFirst(Record_Reading_Study_Time_File, ""), studyTime);
            }
        }
        return newMap;
    }
    //endregion

    /**
     * 获取祷告总个数
     * @param context context
     * @return 祷告总个数
     */
    public static int getAllPrayerCount(Context context) {
        // Each counter is read with a default of 0, so a missing counter adds nothing to the
        // total.
        return getMorningPrayerCount(context) + getNightPrayerCount(context) + getFreePrayerCount(context) + getDailyDevotionCount(context);
    }

    /**
     * 获取早祷告总个数
     * @param context context
     * @return 早祷告总个数
     */
    public static int getMorningPrayerCount(Context context) {
        // The key joins "flutter.", the file constant and the key constant with no separator,
        // giving "flutter.FILE_NAME_PRAYER_COUNTKEY_NAME_MORNING_PRAYER_COUNT". The other three
        // counters build their keys the same way.
        return (int) context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getLong("flutter." + FILE_NAME_PRAYER_COUNT + KEY_NAME_MORNING_PRAYER_COUNT, 0L);
    }

    /**
     * 获取晚祷告总个数
     * @param context context
     * @return 晚祷告总个数
     */
    public static int getNightPrayerCount(Context context) {
        return (int) context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getLong("flutter." + FILE_NAME_PRAYER_COUNT + KEY_NAME_NIGHT_PRAYER_COUNT, 0L);
    }

    /**
     * 获取自由祷告总个数
     * @param context context
     * @return 自由祷告总个数
     */
    public static int getFreePrayerCount(Context context) {
        return (int) context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getLong("flutter." + FILE_NAME_PRAYER_COUNT + KEY_NAME_FREE_PRAYER_COUNT, 0L);
    }

    /**
     * 获取每日灵修总数
     * @param context context
     * @return 每日灵修总数
     */
    public static int getDailyDevotionCount(Context context) {
        return (int) context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getLong("flutter." + FILE_NAME_PRAYER_COUNT + KEY_NAME_DAILY_DEVOTION_COUNT, 0L);
    }
}
