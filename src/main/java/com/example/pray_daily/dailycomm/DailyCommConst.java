/*
 * Holds the integer values for each activity's finished or unfinished state, and an identifying
 * code for each daily activity.
 */
package com.example.pray_daily.dailycomm;

public class DailyCommConst {
    /*
    各項功能的完成、未完成狀態數值
     */
    public static final int STATE_UNFINISH = 0;
    public static final int STATE_FINISHED = 1;

    /*
    各項功能的代號
     */
    public static final int MORNING_PRAYER = 2;
    public static final int NIGHT_PRAYER = 3;
    public static final int DAILY_DEVOTION = 4;
    public static final int BIBLE_READING = 5;
    public static final int QUIZ = 6;
}
