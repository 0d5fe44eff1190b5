/*
 * Connects native code and Flutter navigation over the "com.flutter.guide.JumpChannel" channel in
 * two directions. When Flutter starts cold, it pulls the pending target once with
 * "flutter_cold_boot" and gets a snapshot of MgrFlutterColdBoot's static fields, which are then
 * reset. When Flutter is already running, native code calls one of the jump methods, which pushes
 * the matching JUMP_TO_* method name with its arguments. The argument keys in both paths are the
 * same strings, so the Dart side can read a target the same way whichever path delivered it.
 */
package com.example.pray_daily.method_channel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.example.pray_daily.modules.flutter_cold_boot.MgrFlutterColdBoot;

import io.flutter.Log;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class JumpChannel implements MethodChannel.MethodCallHandler {

    /**
     * Each JUMP_TO_* constant is the method name Flutter receives from the jump method with the
     * matching suffix.
     */
    public static final String JUMP_TO_Splash = "JUMP_TO_Splash";
    public static final String JUMP_TO_MNPrayer = "JUMP_TO_MNPrayer";
    public static final String JUMP_TO_Quiz = "JUMP_TO_Quiz";
    public static final String JUMP_TO_Plan = "JUMP_TO_Plan";
    public static final String JUMP_TO_FreePrayer = "JUMP_TO_FreePrayer";
    public static final String JUMP_TO_VerseShare = "JUMP_TO_VerseShare";
    public static final String JUMP_TO_Mood = "JUMP_TO_Mood";
    public static final String JUMP_TO_Mood_NotBad = "JUMP_TO_Mood_NotBad";
    public static final String JUMP_TO_Devotion = "JUMP_TO_Devotion";
    public static final String JUMP_TO_Chat = "JUMP_TO_Chat";
    public static final String JUMP_TO_Bible = "JUMP_TO_Bible";
    public static final String JUMP_TO_QuizTab = "JUMP_TO_QuizTab";
    public static final String JUMP_TO_MNPrayer_Toggle = "JUMP_TO_MNPrayer_Toggle";
    public static final String JUMP_TO_FreePrayer_Toggle = "JUMP_TO_FreePrayer_Toggle";

    /**
     * Every jump method calls invokeMethod on this channel directly, so callers must already be on
     * the Android main thread, as Flutter channels require.
     */
    private final MethodChannel channel;

    public JumpChannel(Context context, BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, "com.flutter.guide.JumpChannel");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Only "flutter_cold_boot" is handled here; no other method name is matched.
        switch (call.method) {
            case "flutter_cold_boot":
                handleFlutterColdBoot(call, result);
        }
    }

    /**
     * Copies every cold-boot field into one map, so Flutter gets all the flags and their
     * parameters in a single reply and can tell which target, if any, is set.
     */
    private void handleFlutterColdBoot(MethodCall call, MethodChannel.Result result) {
        Map<String, Object> stateMap = new HashMap<>();
        stateMap.put("isFlutterColdByNotify", MgrFlutterColdBoot.isFlutterColdByNotify);
        stateMap.put("isFlutterColdBootToMNPrayer", MgrFlutterColdBoot.isFlutterColdBootToMNPrayer);
        stateMap.put("isMorningPrayer", MgrFlutterColdBoot.isMorningPrayer);
        stateMap.put("year", MgrFlutterColdBoot.year);
        stateMap.put("month", MgrFlutterColdBoot.month);
        stateMap.put("day", MgrFlutterColdBoot.day);
        stateMap.put("isFlutterColdBootToQuiz", MgrFlutterColdBoot.isFlutterColdBootToQuiz);
        // The capitalised keys "QuizLevel", "TFQuizIndex" and "ChooseTFIndex" match the keys
        // jumpToQuiz sends, so both paths use the same spelling.
        stateMap.put("QuizLevel", MgrFlutterColdBoot.quizLevel);
        stateMap.put("TFQuizIndex", MgrFlutterColdBoot.tfQuizIndex);
        stateMap.put("isTFQuiz", MgrFlutterColdBoot.isTfQuiz);
        stateMap.put("ChooseTFIndex", MgrFlutterColdBoot.chooseTfIndex);
        stateMap.put("ChooseQuizContent", MgrFlutterColdBoot.chooseQuizContent);
        stateMap.put("isFlutterColdBootToPlan", MgrFlutterColdBoot.isFlutterColdBootToPlan);
        stateMap.put("planId", MgrFlutterColdBoot.planId);
        stateMap.put("isFlutterColdBootToFreePrayer", MgrFlutterColdBoot.isFlutterColdBootToFreePrayer);
        stateMap.put("isFlutterColdBootToVerseShare", MgrFlutterColdBoot.isFlutterColdBootToVerseShare);
        stateMap.put("verseShareNum", MgrFlutterColdBoot.verseShareNum);
        stateMap.put("isFlutterColdBootToMood", MgrFlutterColdBoot.isFlutterColdBootToMood);
        stateMap.put("isFlutterColdBootToMoodNotBad", MgrFlutterColdBoot.isFlutterColdBootToMoodNotBad);
        stateMap.put("isFlutterColdBootToDevotion", MgrFlutterColdBoot.isFlutterColdBootToDevotion);
        stateMap.put("devotionYear", MgrFlutterColdBoot.devotionYear);
        stateMap.put("devotionMonth", MgrFlutterColdBoot.devotionMonth);
        stateMap.put("devotionDay", MgrFlutterColdBoot.devotionDay);
        stateMap.put("isFlutterColdBootToChat", MgrFlutterColdBoot.isFlutterColdBootToChat);
        stateMap.put("isFlutterColdBootToBible", MgrFlutterColdBoot.isFlutterColdBootToBible);
        stateMap.put("isFlutterColdBootToQuizTab", MgrFlutterColdBoot.isFlutterColdBootToQuizTab);
        stateMap.put("isFlutterColdBootToMNPrayerToggle", MgrFlutterColdBoot.isFlutterColdBootToMNPrayerToggle);
        stateMap.put("isFlutterColdBootToFreePrayerToggle", MgrFlutterColdBoot.isFlutterColdBootToFreePrayerToggle);

        // The map is filled before resetState runs, so the reply holds the values read beforehand;
        // any later call sees whatever resetState leaves behind.
        result.success(stateMap);
        MgrFlutterColdBoot.resetState();
    }

    /**
     * Sends the date as three separate ints plus the morning flag, under the same keys as the
     * cold-boot map; none of the values is checked here.
     */
    public void jumpToMNPrayer(int year, int month, int day, boolean isMorningPrayer) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("year", year);
        parameters.put("month", month);
        parameters.put("day", day);
        parameters.put("isMorningPrayer", isMorningPrayer);
        channel.invokeMethod(JUMP_TO_MNPrayer, parameters);
    }

    /**
     * The quiz parameters are passed through unchanged under the cold-boot map's keys; the debug
     * logs record the call before it is sent.
     */
    public void jumpToQuiz(int quizLevel,
                           int tfQuizIndex,
                           boolean isTFQuiz,
                           int chooseTFIndex,
                           String chooseQuizContent) {
        Log.d("JumpChannel", "jumpToQuiz invokeMethod");
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("QuizLevel", quizLevel);
        parameters.put("TFQuizIndex", tfQuizIndex);
        parameters.put("isTFQuiz", isTFQuiz);
        parameters.put("ChooseTFIndex", chooseTFIndex);
        parameters.put("ChooseQuizContent", chooseQuizContent);
        // In this log line quizLevel appears under the label "quizId".
        Log.d("JumpChannel", "jumpToQuiz invokeMethod  \uff1a   quizId : "
                + quizLevel + "  tfQuizIndex : " + tfQuizIndex + "  isTFQuiz : " + isTFQuiz
                + "  chooseTFIndex : " + chooseTFIndex + "  chooseQuizContent : " + chooseQuizContent);
        Log.d("JumpChannel", "jumpToQuiz invokeMethod 222");
        channel.invokeMethod(JUMP_TO_Quiz, parameters);
    }

    /**
     * Jumps that carry no parameters send null as their arguments.
     */
    public void jumpToMood() {
        channel.invokeMethod(JUMP_TO_Mood, null);
    }

    public void jumpToMoodNotBad() {
        channel.invokeMethod(JUMP_TO_Mood_NotBad, null);
    }

    /**
     * Uses the "devotion" prefixed keys, not "year", "month" and "day", so a devotion date stays
     * apart from the prayer date in the cold-boot map.
     */
    public void jumpToDevotion(int dYear, int dMonth, int dDay) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("devotionYear", dYear);
        parameters.put("devotionMonth", dMonth);
        parameters.put("devotionDay", dDay);
        channel.invokeMethod(JUMP_TO_Devotion, parameters);
    }

    public void jumpToVerseShare(int verseShareNum) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("verseShareNum", verseShareNum);
        channel.invokeMethod(JUMP_TO_VerseShare, parameters);
    }

    public void jumpToFreePrayer() {
        channel.invokeMethod(JUMP_TO_FreePrayer, null);
    }

    public void jumpToFreePrayerToggle() {
        channel.invokeMethod(JUMP_TO_FreePrayer_Toggle, null);
    }

    public void jumpToChat() {
        channel.invokeMethod(JUMP_TO_Chat, null);
    }

    public void jumpToBible() {
        channel.invokeMethod(JUMP_TO_Bible, null);
    }

    public void jumpToQuizTab() {
        channel.invokeMethod(JUMP_TO_QuizTab, null);
    }

    public void jumpToPlan(int planId) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("planId", planId);
        channel.invokeMethod(JUMP_TO_Plan, parameters);
    }

    /**
     * Sends the same four keys as jumpToMNPrayer but under the toggle method name, so Flutter can
     * tell the two requests apart.
     */
    public void jumpToMNPrayerToggle(int year, int month, int day, boolean isMorningPrayer) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("year", year);
        parameters.put("month", month);
        parameters.put("day", day);
        parameters.put("isMorningPrayer", isMorningPrayer);
        channel.invokeMethod(JUMP_TO_MNPrayer_Toggle, parameters);
    }

    public void jumpToSplash() {
        channel.invokeMethod(JUMP_TO_Splash, null);
    }

}
