/*
 * Turns the action and extras of a launching Intent into process-wide static flags and parameters,
 * so later code can read which destination the launch asked for. resolveFlutterColdBootIntent
 * ignores launches whose action is null or MAIN. For other actions it records the click through
 * NotifyManagerUtil and copies that action's extras into the matching fields. It then sets one
 * route flag and, in most cases, cancels the notification by its id. resetState returns every
 * field to its declared default and is how a handled request is cleared.
 */
package com.example.pray_daily.modules.flutter_cold_boot;

import android.content.Intent;

import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.constant.CustomFuncAlias;
import com.example.pray_daily.util.NotifyManagerUtil;
import com.example.pray_daily.util.NotifyUtil;

import java.util.Objects;

public class MgrFlutterColdBoot {

    /**
     * Set true for any action that is not null or MAIN, then set back to false in the default
     * branch when no case matches.
     */
    public static boolean isFlutterColdByNotify;

    public static boolean isFlutterColdBootToMNPrayer;//晨晚祷
    //晨晚祷传入 date
    public static boolean isMorningPrayer;//晨晚祷 开关
    /**
     * Date for the morning and night prayer routes. Both JUMP_TO_MNPrayer and
     * JUMP_TO_MNPrayer_Toggle write these, and a missing extra leaves 0.
     */
    public static int year;
    public static int month;
    public static int day;

    public static boolean isFlutterColdBootToQuiz;//测验
    //测验 传入的信息
    public static int quizLevel = -1;
    public static int tfQuizIndex = 0;
    public static boolean isTfQuiz = true;
    public static int chooseTfIndex = -1;
    /**
     * Starts as an empty string, but the quiz case assigns getStringExtra directly, which gives
     * null when the extra is absent.
     */
    public static String chooseQuizContent = "";

    public static boolean isFlutterColdBootToPlan;//今日计划
    public static int planId;

    public static boolean isFlutterColdBootToFreePrayer;//自由祷告

    public static boolean isFlutterColdBootToVerseShare;//今日金句
    public static int verseShareNum;

    public static boolean isFlutterColdBootToMood;//情绪记录
    public static boolean isFlutterColdBootToMoodNotBad;

    public static boolean isFlutterColdBootToDevotion;//今日灵修
    /**
     * Devotion date is kept apart from year, month and day. Only the devotion case writes these
     * three fields.
     */
    public static int devotionYear;
    public static int devotionMonth;
    public static int devotionDay;

    public static boolean isFlutterColdBootToChat;//聊天

    public static boolean isFlutterColdBootToQuizTab;//测验 tab

    public static boolean isFlutterColdBootToBible;//读经 tab

    public static boolean isFlutterColdBootToMNPrayerToggle;//晨晚祷

    public static boolean isFlutterColdBootToFreePrayerToggle;//自由祷告

    /**
     * Restores each field to the value in its declaration, including -1 for quizLevel and
     * chooseTfIndex and true for isTfQuiz. A field added to this class needs a matching line here,
     * or it keeps its old value across requests.
     */
    public static void resetState() {
        isFlutterColdByNotify = false;
        isFlutterColdBootToMNPrayer = false;
        isMorningPrayer = false;
        year = 0;
        month = 0;
        day = 0;

        isFlutterColdBootToQuiz = false;
        quizLevel = -1;
        tfQuizIndex = 0;
        isTfQuiz = true;
        chooseTfIndex = -1;
        chooseQuizContent = "";

        isFlutterColdBootToPlan = false;
        planId = 0;

        isFlutterColdBootToFreePrayer = false;

        isFlutterColdBootToVerseShare = false;
        verseShareNum = 0;

        isFlutterColdBootToMood = false;
        isFlutterColdBootToMoodNotBad = false;

        isFlutterColdBootToDevotion = false;
        devotionYear = 0;
        devotionMonth = 0;
        devotionDay = 0;

        isFlutterColdBootToChat = false;

        isFlutterColdBootToQuizTab = false;

        isFlutterColdBootToBible = false;

        isFlutterColdBootToMNPrayerToggle = false;

        isFlutterColdBootToFreePrayerToggle = false;
    }

    /**
     * Does not clear earlier state. A flag set by a previous call stays true unless resetState ran
     * in between, so two route flags can both be true.
     */
    public static void resolveFlutterColdBootIntent(Intent intent){
        // An ordinary launcher start, with a null action or ACTION_MAIN, returns here and changes
        // nothing.
        if (!(intent.getAction() != null && !Objects.equals(intent.getAction(), Intent.ACTION_MAIN))){
            return;
        }
        // Set before the switch, so the default branch has to undo it for actions no case handles.
        isFlutterColdByNotify = true;
        // Switching on a null String throws a NullPointerException. The check above already
        // excludes null, so the switch is reached only with a real action.
        switch (intent.getAction()){
            case "JUMP_TO_MNPrayer":
                NotifyManagerUtil.recordClickNotify(MyApp.applicationContext, CustomFuncAlias.MORNING_NIGHT_PRAYER);
                // Each date part falls back to 0 when its extra is missing.
                year = intent.getIntExtra("year", 0);
                month = intent.getIntExtra("month", 0);
                day = intent.getIntExtra("day", 0);
                isMorningPrayer = intent.getBooleanExtra("isMorningPrayer", false);
                isFlutterColdBootToMNPrayer = true;
                // notificationId defaults to 0, so a launch without that extra calls
                // cancelNotification with id 0.
                NotifyUtil.cancelNotification(MyApp.applicationContext, intent.getIntExtra("notificationId", 0));
                break;
            case "JUMP_TO_Quiz":
                NotifyManagerUtil.recordClickNotify(MyApp.applicationContext, CustomFuncAlias.QUIZ);
                // These fallbacks equal the field initialisers, so an absent extra leaves the
                // field as resetState would set it. chooseQuizContent is the exception, since it
                // becomes null.
                quizLevel = intent.getIntExtra("QuizLevel", -1);
                tfQuizIndex = intent.getIntExtra("TFQuizIndex", 0);
                isTfQuiz = intent.getBooleanExtra("isTFQuiz", true);
                chooseTfIndex = intent.getIntExtra("ChooseTFIndex", -1);
                chooseQuizContent = intent.getStringExtra("ChooseQuizContent");
                isFlutterColdBootToQuiz = true;
                NotifyUtil.cancelNotification(MyApp.applicationContext, intent.getIntExtra("notificationId", 0));
                break;
            case "JUMP_TO_Plan":
                NotifyManagerUtil.recordClickNotify(MyApp.applicationContext, CustomFuncAlias.PLAN);
                planId = intent.getIntExtra("planId", 0);
                isFlutterColdBootToPlan = true;
                NotifyUtil.cancelNotification(MyApp.applicationContext, intent.getIntExtra("notificationId", 0));
                break;
            case "JUMP_TO_FreePrayer":
                NotifyManagerUtil.recordClickNotify(MyApp.applicationContext, CustomFuncAlias.FREE_PRAYER);
                isFlutterColdBootToFreePrayer = true;
                NotifyUtil.cancelNotification(MyApp.applicationContext, intent.getIntExtra("notificationId", 0));
                break;
            case "JUMP_TO_VerseShare":
                NotifyManagerUtil.recordClickNotify(MyApp.applicationContext, CustomFuncAlias.RECOMMEND_BIBLE_VERSE);
                verseShareNum = intent.getIntExtra("verseShareNum", 0);
                isFlutterColdBootToVerseShare = true;
                NotifyUtil.cancelNotification(MyApp.applicationContext, intent.getIntExtra("notificationId", 0));
                break;
            case "JUMP_TO_Mood":
                NotifyManagerUtil.recordClickNotify(MyApp.applicationContext, CustomFuncAlias.MOOD_RECORD);
                isFlutterColdBootToMood = true;
                NotifyUtil.cancelNotification(MyApp.applicationContext, intent.getIntExtra("notificationId", 0));
                break;
            // Records the same click alias as JUMP_TO_Mood but sets its own separate flag.
            case "JUMP_TO_Mood_NotBad":
                NotifyManagerUtil.recordClickNotify(MyApp.applicationContext, CustomFuncAlias.MOOD_RECORD);
                isFlutterColdBootToMoodNotBad = true;
                NotifyUtil.cancelNotification(MyApp.applicationContext, intent.getIntExtra("notificationId", 0));
                break;
            case "JUMP_TO_Devotion":
                NotifyManagerUtil.recordClickNotify(MyApp.applicationContext, CustomFuncAlias.DAILY_DEVOTION);
                devotionYear = intent.getIntExtra("devotionYear", 0);
                devotionMonth = intent.getIntExtra("devotionMonth", 0);
                devotionDay = intent.getIntExtra("devotionDay", 0);
                isFlutterColdBootToDevotion = true;
                NotifyUtil.cancelNotification(MyApp.applicationContext, intent.getIntExtra("notificationId", 0));
                break;
            case "JUMP_TO_Chat":
                NotifyManagerUtil.recordClickNotify(MyApp.applicationContext, CustomFuncAlias.CHAT);
                isFlutterColdBootToChat = true;
                NotifyUtil.cancelNotification(MyApp.applicationContext, intent.getIntExtra("notificationId", 0));
                break;
            // This case and JUMP_TO_Bible cancel no notification. They only record the click and
            // set their flag.
            case "JUMP_TO_QuizTab":
                NotifyManagerUtil.recordClickNotify(MyApp.applicationContext, CustomFuncAlias.FIXED_QUIZ);
                isFlutterColdBootToQuizTab = true;
                break;
            case "JUMP_TO_Bible":
                NotifyManagerUtil.recordClickNotify(MyApp.applicationContext, CustomFuncAlias.FIXED_READ);
                isFlutterColdBootToBible = true;
                break;
            // Reads the same extras as JUMP_TO_MNPrayer, but sets the toggle flag and records the
            // FIXED_MN alias instead.
            case "JUMP_TO_MNPrayer_Toggle":
                NotifyManagerUtil.recordClickNotify(MyApp.applicationContext, CustomFuncAlias.FIXED_MN);
                year = intent.getIntExtra("year", 0);
                month = intent.getIntExtra("month", 0);
                day = intent.getIntExtra("day", 0);
                isMorningPrayer = intent.getBooleanExtra("isMorningPrayer", false);
                isFlutterColdBootToMNPrayerToggle = true;
                NotifyUtil.cancelNotification(MyApp.applicationContext, intent.getIntExtra("notificationId", 0));
                break;
            case "JUMP_TO_FreePrayer_Toggle":
                NotifyManagerUtil.recordClickNotify(MyApp.applicationContext, CustomFuncAlias.FIXED_FREE_PRAYER);
                isFlutterColdBootToFreePrayerToggle = true;
                NotifyUtil.cancelNotification(MyApp.applicationContext, intent.getIntExtra("notificationId", 0));
                break;
            // For an unknown action, no click is recorded, no route flag is set, and the notify
            // flag set above is cleared.
            default:
                isFlutterColdByNotify =false;
                break;
        }
    }

}
