/*
 * Reacts to the screen turning on by rotating through a fixed list of feature notifications,
 * subject to a remotely configured cooldown and optional delay. It also records a light-screen
 * statistic at most once per hour. Progress lives in preferences: the last notify time and the
 * next rotation index. The static currentAliasIndex carries the chosen index from selection into
 * doShowDailyNotify, which stores index + 1 afterwards. Screen events are ignored until the user
 * accepts the policy or the app has been installed for more than a day.
 */
package com.example.pray_daily.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.pray_daily.constant.CustomFuncAlias;
import com.example.pray_daily.dailycomm.ModelDailyComm;
import com.example.pray_daily.notification.MgrNotification;
import com.example.pray_daily.notification.MgrNotificationWindow;
import com.example.pray_daily.pref.PrefCoreForegroundService;
import com.example.pray_daily.pref.PrefDailyNotify;
import com.example.pray_daily.pref.PrefNotificationSetting;
import com.example.pray_daily.pref.PrefSplash;
import com.example.pray_daily.receiver.lib.ScreenReceiver;
import com.example.pray_daily.record.SelfStatistics;
import com.example.pray_daily.record.Statistics;
import com.example.pray_daily.remote.PrefRemoteConfig;
import com.example.pray_daily.service.MgrService;
import com.example.pray_daily.util.PreferencesUtils;

public class ScreenObserver implements ScreenReceiver.ScreenObserver {

    /**
     * Preference key for the timestamp of the last recorded light-screen event.
     */
    private final static String lastLightScreenTime = "l_l_s_t";
    /**
     * Rotation order for daily notifications; a stored index is reduced modulo this length, e.g.
     * index 9 with 8 entries picks QUIZ.
     */
    public static CustomFuncAlias[] funcAliases = {CustomFuncAlias.MORNING_NIGHT_PRAYER, CustomFuncAlias.QUIZ, CustomFuncAlias.PLAN,
            CustomFuncAlias.FREE_PRAYER, CustomFuncAlias.RECOMMEND_BIBLE_VERSE, CustomFuncAlias.MOOD_RECORD, CustomFuncAlias.DAILY_DEVOTION,
            CustomFuncAlias.CHAT};

    private void checkRecordLightScreen(Context context) {
        long now = System.currentTimeMillis();
        // With no saved value the default 0 makes delta huge, so the first screen-on always
        // records.
        long last = PreferencesUtils.getLong(context, lastLightScreenTime, 0);
        long delta = now - last;
        // One hour is 3,600,000 ms; the timestamp updates only when an event is recorded, so
        // repeated screen-ons within the hour send nothing.
        if (delta > 60 * 60 * 1000) {
            Statistics.Record(context, "LT_SCR");
            PreferencesUtils.saveLong(context, lastLightScreenTime, now);
        }
    }

    /**
     * Shared across calls and with the delayed runnable; doShowDailyNotify reads it to save the
     * next index.
     */
    static int currentAliasIndex = 0;
    private void checkShowDailyNotify(Context context){

        if(!PrefNotificationSetting.getNotificationSettingSwitchStatus(context)) {
            return;
        } else {
            long currentTimestamp = System.currentTimeMillis();
            long interval =  PrefRemoteConfig.getScreenNotifyCDSeconds(context) * 1000L;
            long timeDiff = currentTimestamp - PrefDailyNotify.getLastDailyNotifyTime(context);
            // abs lets a clock moved backwards by at least the interval also pass the cooldown,
            // e.g. a 3600 s config gives a 3,600,000 ms gap either way.
            if (Math.abs(timeDiff) >= interval) {
                long delayMillis =  PrefRemoteConfig.getDailyNotifyDelaySeconds(context) * 1000L;
                int index = PrefDailyNotify.getLastDailyNotifyIndex(context);
                currentAliasIndex = index;
                CustomFuncAlias customFuncAlias = funcAliases[index % funcAliases.length];
                // DAILY_DEVOTION is skipped once today's devotion is finished, moving on by one to
                // CHAT.
                if (customFuncAlias.equals(CustomFuncAlias.DAILY_DEVOTION) && ModelDailyComm.getTodayDailyTaskFinished(context, ModelDailyComm.DAILY_DEVOTION)) {
                    currentAliasIndex++;
                    customFuncAlias = funcAliases[currentAliasIndex % funcAliases.length];
                }
                // Runs after the devotion check, so at most two skips happen per call; a finished
                // morning/night prayer moves on to QUIZ.
                if (customFuncAlias.equals(CustomFuncAlias.MORNING_NIGHT_PRAYER) && ModelDailyComm.isMorningNightPrayerFinished(context)) {
                    currentAliasIndex++;
                    customFuncAlias = funcAliases[currentAliasIndex % funcAliases.length];
                }
                // Showing one of the two prayer notifications cancels the other, so both are not
                // posted together.
                if (customFuncAlias.equals(CustomFuncAlias.MORNING_NIGHT_PRAYER)) {
                    MgrNotification.cancelFuncNotification(context, CustomFuncAlias.FREE_PRAYER);
                } else if (customFuncAlias.equals(CustomFuncAlias.FREE_PRAYER)) {
                    MgrNotification.cancelFuncNotification(context, CustomFuncAlias.MORNING_NIGHT_PRAYER);
                }
                // With a positive remote delay the show runs later on the main looper. The cooldown
                // starts when it is posted, and the show saves the index it was posted with.
                if (delayMillis > 0) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    CustomFuncAlias finalCustomFuncAlias = customFuncAlias;
                    final int finalAliasIndex = currentAliasIndex;
                    PrefDailyNotify.saveLastDailyNotifyTime(context);
                    handler.postDelayed(() -> {
                        // Restores the index captured at posting, because another screen-on may
                        // have changed the static field while this was pending.
                        currentAliasIndex = finalAliasIndex;
                        doShowDailyNotify(context, finalCustomFuncAlias);
                    }, delayMillis);
                } else {
                    doShowDailyNotify(context, customFuncAlias);
                }
            }

        }
    }

    /**
     * Chooses the in-app window when MgrNotificationWindow allows it, otherwise a system
     * notification. Failures are reported as crash messages. The index advance and timestamp save
     * run afterwards even when showing throws, so a failing alias is not retried on the next
     * cycle.
     */
    private void doShowDailyNotify(Context context, CustomFuncAlias customFuncAlias) {
        try {
            if (MgrNotificationWindow.shouldShowNotificationWindow(context)) {
                MgrNotificationWindow.showNotificationWindow(context, customFuncAlias);
            } else {
                MgrNotification.createPrayerNotification(context, customFuncAlias);
            }
        } catch (Exception e) {
            SelfStatistics.RecordCrashMsg(context, "doShowDailyNotify Exception Error : " + e.getMessage());
        }

        PrefDailyNotify.saveLastDailyNotifyIndex(context, currentAliasIndex + 1);
        PrefDailyNotify.saveLastDailyNotifyTime(context);
    }

    /**
     * Uses the saved install time; 24 h is 86,400,000 ms, and exactly one day does not yet count.
     */
    public static boolean isDownloadTimeAboveOneDay(Context context) {
        long downloadAppTime = PrefSplash.getDownloadAppTime(context);
        long currentTime = System.currentTimeMillis();
        long timeDifference = currentTime - downloadAppTime;

        // 检查时间差是否大于一天的毫秒数（24小时）
        return timeDifference > 24 * 60 * 60 * 1000; // 1 day = 24 hours * 60 minutes * 60 seconds * 1000 milliseconds
    }


    @Override
    public void onScreenPresent(Context context) {
        // Both branches run the same two checks; the later service check still requires the policy
        // to be accepted.
        if(PrefSplash.isAgreePolicy(context)) {
            checkShowDailyNotify(context);
            checkRecordLightScreen(context);
        } else if (isDownloadTimeAboveOneDay(context)) {
            checkShowDailyNotify(context);
            checkRecordLightScreen(context);
        } else {
            return;
        }

        if (PrefSplash.isAgreePolicy(context) && PrefCoreForegroundService.getCoreForegroundServiceSettingSwitchStatus(context)) {
            MgrService.checkStartUsageRecordNotification(context);
        }
    }
}
