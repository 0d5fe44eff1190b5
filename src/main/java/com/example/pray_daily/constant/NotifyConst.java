/*
 * String keys named for notification payloads, covering plan, quiz, prayer, devotion and
 * verse-share values.
 */
package com.example.pray_daily.constant;

public class NotifyConst {
    public static final String Plan_ID = "planId";

    public static final String Choose_Quiz_Content = "ChooseQuizContent";
    public static final String Choose_TF_Index = "ChooseTFIndex";
    public static final String Quiz_Level = "QuizLevel";
    public static final String is_TF_Quiz = "isTFQuiz";
    public static final String TF_Quiz_Index = "TFQuizIndex";

    public static final String notificationId = "notificationId";
    public static final String Morning_And_Night_Prayer_IS_MORNING = "isMorningPrayer";

    /**
     * The plain day, month and year keys and the devotion ones are distinct strings, so both dates
     * can travel in the same extras without clashing.
     */
    public static final String DATE_DAY = "day";
    public static final String DATE_MONTH = "month";
    public static final String DATE_YEAR = "year";

    public static final String Devotion_Day = "devotionDay";
    public static final String Devotion_Month = "devotionMonth";
    public static final String Devotion_Year = "devotionYear";

    /**
     * Key for a verse-share number.
     */
    public static final String Verse_Share_Num = "verseShareNum";
}
