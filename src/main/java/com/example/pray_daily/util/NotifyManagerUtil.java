/*
 * Gathers the app's notification helpers. It reports whether the app may post notifications, asks
 * for the runtime permission or opens the app's notification settings, and polls on a background
 * task until the enabled state flips. It also holds string-resource tables for prayer and verse
 * notification texts, with random index pickers, and builds a two-choice quiz item for a
 * notification. It logs show and click events per feature together with a remote-config flag, and
 * loads a notification image. getNotifyEnableStatus is the one check that areNotificationsEnabled,
 * needApplyNotifyPermissionRuntime and the monitor all read through.
 */
package com.example.pray_daily.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.pray_daily.R;
import com.example.pray_daily.constant.CustomFuncAlias;
import com.example.pray_daily.method_channel.NotifyChannel;
import com.example.pray_daily.modules.MgrChatGreeting;
import com.example.pray_daily.modules.quiz.ConfQuizItem;
import com.example.pray_daily.modules.quiz.ModelQuiz;
import com.example.pray_daily.notification.notify_image.ModelNotifyImage;
import com.example.pray_daily.notification.notify_image.NotifyImageItem;
import com.example.pray_daily.record.BasicInfo;
import com.example.pray_daily.record.Statistics;
import com.example.pray_daily.remote.PrefRemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class NotifyManagerUtil {

    /**
     * Run limit for the polling monitor below. Polling stops on the run that finds 200 already
     * counted, the 201st, which comes about 100 ms + 200 × 500 ms ≈ 100 s after start.
     */
    private static final int monitorCount = 200;
    /**
     * Request code sent with the POST_NOTIFICATIONS request, so the permission result reaches the
     * activity's onRequestPermissionsResult under this value.
     */
    public static final int APPLY_NOTIFY_REQUEST_CODE = 100;
    public static final int APPLY_NOTIFY_REQUEST_CODE2 = 101;
    public static final int Type_NONE = 0;
    public static final int Type_Normal_Notify = 1;
    public static final int Type_Activity_Notify = 2;
    public static final int Type_Float_Window_Notify = 3;

    /**
     * Status 2 (the check threw) is treated the same as 0, so an error reads as disabled.
     */
    public static boolean areNotificationsEnabled(Context ctx) {
        return getNotifyEnableStatus(ctx) == 1;
    }


    public static int getApplyNotifyRequestCode() {
        return APPLY_NOTIFY_REQUEST_CODE;
    }

    /**
     * Only requests when needApplyNotifyPermissionRuntime says so, so nothing happens below API 33
     * or once the permission is granted. Any exception from the request is swallowed, and the
     * caller gets no signal.
     */
    public static void checkApplyNotifyPermission(Activity activity) {
        if (needApplyNotifyPermissionRuntime(activity)) {
            try {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, getApplyNotifyRequestCode());
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Below API 33 there is no runtime notification permission, so this returns false there even
     * when notifications are switched off.
     */
    public static boolean needApplyNotifyPermissionRuntime(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotifyManagerUtil.areNotificationsEnabled(context);
    }

    /**
     * Opens the system screen for this app's notification settings. The package is put under both
     * the short "app_package" key and the Settings.EXTRA_APP_PACKAGE key, with the uid under
     * "app_uid", so a Settings screen that reads either form finds the app. No
     * FLAG_ACTIVITY_NEW_TASK is set, so starting from a non-Activity context can throw.
     */
    public static void openNotificationSettingsForApp(Context ctx) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra("app_package", ctx.getPackageName());
        intent.putExtra("app_uid", ctx.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName());
        ctx.startActivity(intent);
    }

    /**
     * Returns 1 for allowed, 0 for not allowed and 2 if the check threw. On API 33+ only the
     * POST_NOTIFICATIONS grant is consulted. Earlier versions ask NotificationManagerCompat
     * whether the user has notifications switched on.
     */
    public static int getNotifyEnableStatus(Context ctx) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                return NotificationManagerCompat.from(ctx).areNotificationsEnabled() ? 1 : 0;
            }
        } catch (Exception e) {
            return 2;
        }
    }

    /**
     * Paired by index with free_prayer_author_id. Both hold 12 entries, so one index from
     * getRandomNotifyFreePrayerPosition reads a matching content and author.
     */
    public static final int[] free_prayer_content_id = new int[]{
            R.string.notify_free_prayer_content_1,//1
            R.string.notify_free_prayer_content_2,//2
            R.string.notify_free_prayer_content_3,//3
            R.string.notify_free_prayer_content_4,//4
            R.string.notify_free_prayer_content_5,//5
            R.string.notify_free_prayer_content_6,//6
            R.string.notify_free_prayer_content_7,//7
            R.string.notify_free_prayer_content_8,//8
            R.string.notify_free_prayer_content_9,//9
            R.string.notify_free_prayer_content_10,//10
            R.string.notify_free_prayer_content_11,//11
            R.string.notify_free_prayer_content_12//12
    };

    public static final int[] free_prayer_author_id = new int[]{
            R.string.notify_free_prayer_author_1,//1
            R.string.notify_free_prayer_author_2,//2
            R.string.notify_free_prayer_author_3,//3
            R.string.notify_free_prayer_author_4,//4
            R.string.notify_free_prayer_author_5,//5
            R.string.notify_free_prayer_author_6,//6
            R.string.notify_free_prayer_author_7,//7
            R.string.notify_free_prayer_author_8,//8
            R.string.notify_free_prayer_author_9,//9
            R.string.notify_free_prayer_author_10,//10
            R.string.notify_free_prayer_author_11,//11
            R.string.notify_free_prayer_author_12//12
    };

    /**
     * The last two entries are the shared common texts, which night_prayer_content_id also ends
     * with.
     */
    public static final int[] morning_prayer_content_id = new int[]{
            R.string.notify_morning_prayer_content_1,//1
            R.string.notify_morning_prayer_content_2,//2
            R.string.notify_morning_prayer_content_3,//3
            R.string.notify_morning_prayer_content_4,//4
            R.string.notify_common_prayer_content_1,//5
            R.string.notify_common_prayer_content_2//6
    };

    public static final int[] night_prayer_content_id = new int[]{
            R.string.notify_night_prayer_content_1,//1
            R.string.notify_night_prayer_content_2,//2
            R.string.notify_night_prayer_content_3,//3
            R.string.notify_common_prayer_content_1,//4
            R.string.notify_common_prayer_content_2//5
    };

    /**
     * The morning contact content and title arrays both hold 3 entries, as do the night pair. One
     * index from getContactRandomNotifyMorningNightPrayerPosition therefore selects a matching
     * content and title.
     */
    public static final int[] morning_prayer_contact_content_id = new int[]{
            R.string.notify_morning_prayer_contact_content_1,//1
            R.string.notify_morning_prayer_contact_content_2,//2
            R.string.notify_morning_prayer_contact_content_3,//3
    };

    public static final int[] morning_prayer_contact_title_id = new int[]{
            R.string.notify_morning_prayer_contact_title_1,//1
            R.string.notify_morning_prayer_contact_title_2,//2
            R.string.notify_morning_prayer_contact_title_3,//3
    };

    public static final int[] night_prayer_contact_content_id = new int[]{
            R.string.notify_night_prayer_contact_content_1,//1
            R.string.notify_night_prayer_contact_content_2,//2
            R.string.notify_night_prayer_contact_content_3,//3
    };

    public static final int[] night_prayer_contact_title_id = new int[]{
            R.string.notify_night_prayer_contact_title_1,//1
            R.string.notify_night_prayer_contact_title_2,//2
            R.string.notify_night_prayer_contact_title_3,//3
    };

    public static final int[] verse_share_contact_content_id = new int[]{
            R.string.verse_share_contact_content_1,//1
            R.string.verse_share_contact_content_2,//2
            R.string.verse_share_contact_content_3,//3
    };

    public static int getRandomNotifyFreePrayerPosition() {
        return new Random().nextInt(free_prayer_content_id.length);
    }

    /**
     * Draws from length + 1 values and maps the extra top value to -1, so -1 comes back with a
     * chance of one in (length + 1). Morning: nextInt(7) gives 0..6, and 6 becomes -1 (1 in 7).
     * Night: nextInt(6) gives 0..5, and 5 becomes -1 (1 in 6). Callers must check for -1 before
     * indexing.
     */
    public static int getRandomNotifyMorningNightPrayerPosition(boolean isMorning) {
        if (isMorning) {
            int randomVal = new Random().nextInt(morning_prayer_content_id.length + 1);
            return randomVal == morning_prayer_content_id.length ? -1 : randomVal;
        } else {
            int randomVal = new Random().nextInt(night_prayer_content_id.length + 1);
            return randomVal == night_prayer_content_id.length ? -1 : randomVal;
        }
    }

    /**
     * Sized from the content arrays only; the matching title arrays have the same length.
     */
    public static int getContactRandomNotifyMorningNightPrayerPosition(boolean isMorning) {
        if (isMorning) {
            return new Random().nextInt(morning_prayer_contact_content_id.length);
        } else {
            return new Random().nextInt(night_prayer_contact_content_id.length);
        }
    }

    public static int getContactRandomNotifyVerseSharePosition() {
        return new Random().nextInt(verse_share_contact_content_id.length);
    }


    private static final int[] default_images = new int[]{
            R.drawable.notify_default_bg_4
    };

    /**
     * default_images has a single entry, so this always returns notify_default_bg_4.
     */
    public static int getRandomNotifyImgId() {
        return default_images[0];
    }

    /**
     * Builds a two-choice copy of the current level's first quiz item. Title, id and right answer
     * are copied, and the answer list becomes the right answer plus one random other answer, in
     * shuffled order. Returns null when no item is available.
     */
    public static ConfQuizItem getNotifyQuizItem() {
        ConfQuizItem confQuizItem = ModelQuiz.getCurLevelFirstConfQuizItem();
        ConfQuizItem notifyQuizItem = new ConfQuizItem();
        if (confQuizItem == null) {
            return null;
        }
        notifyQuizItem.quizTitle = confQuizItem.quizTitle;
        notifyQuizItem.quizId = confQuizItem.quizId;
        notifyQuizItem.rightAnswer = confQuizItem.rightAnswer;

        List<String> quizAnswer = confQuizItem.quizAnswer;
        String rightAnswer = confQuizItem.rightAnswer;
        List<String> randomQuizAnswer = new ArrayList<>();
        String errorAnswer;
        // Redraws until the pick differs from the right answer, so quizAnswer needs at least one
        // entry not equal to rightAnswer. An empty list makes nextInt throw
        // IllegalArgumentException, and a list holding only the right answer never leaves the
        // loop.
        do {
            errorAnswer = quizAnswer.get(new Random().nextInt(quizAnswer.size()));
        } while (errorAnswer.equals(rightAnswer));
        randomQuizAnswer.add(confQuizItem.rightAnswer);
        randomQuizAnswer.add(errorAnswer);
        // Shuffling keeps the right answer from always coming first.
        Collections.shuffle(randomQuizAnswer);
        notifyQuizItem.quizAnswer = randomQuizAnswer;
        return notifyQuizItem;
    }

    /**
     * Returns null without polling when notifications are already enabled. Otherwise it starts the
     * monitor with targetEnable false, which fires once they become enabled.
     */
    public static Future<?> monitorSettingApplyNotifyChanged(Context appContext, Runnable onChanged) {
        if (areNotificationsEnabled(appContext)) {
            return null;
        }
        return monitorSettingApplyNotifyChanged(appContext, onChanged, false);
    }

    /**
     * Polls every 500 ms after a 100 ms delay. onChanged fires once the enabled state differs from
     * targetEnable: with false, when notifications turn on; with true, when they turn off. Returns
     * the periodic task's Future so the caller can cancel it early.
     */
    public static Future<?> monitorSettingApplyNotifyChanged(Context appContext, Runnable onChanged, boolean targetEnable) {
        // One-element arrays let the anonymous Runnable update the counter and its own Future,
        // which plain captured locals would not allow.
        int[] checkCount = new int[]{0};
        Future<?>[] futureTask = new Future<?>[]{null};
        // The task keeps the application context rather than the passed one, which may be an
        // Activity.
        Context applicationContext = appContext.getApplicationContext();
        // The Future is stored in futureTask[0] so the task can cancel itself.
        return futureTask[0] = MgrThread.getInstance().doPeriodicTask(new Runnable() {
            @Override
            public void run() {
                if ((targetEnable && !areNotificationsEnabled(applicationContext)) || (!targetEnable && areNotificationsEnabled(applicationContext))) {
                    // Both are cleared before onChanged, so the callback runs only after BasicInfo
                    // and NotifyChannel's basic info are reset.
                    BasicInfo.clear();
                    NotifyChannel.clearBasicInfo();
                    if (onChanged != null) {
                        onChanged.run();
                    }
                    futureTask[0].cancel(true);
                    // Nulling the holder keeps the limit check below from cancelling a second
                    // time.
                    futureTask[0] = null;
                }
                // Uses post-increment, so the run that finds 200 already counted is the 201st.
                // That run stops polling even when no change was seen, and onChanged is then never
                // called.
                if (checkCount[0]++ >= monitorCount) {
                    if (futureTask[0] != null) {
                        futureTask[0].cancel(true);
                        futureTask[0] = null;
                    }
                }
            }
        }, 100, 500, TimeUnit.MILLISECONDS);

    }


    /**
     * Logs a notification click. Each handled alias records its own event name, with "nps" set to
     * 1 or 0 from that feature's force-enter-splash remote setting. Twelve aliases are handled and
     * any other records nothing; a null alias makes the switch throw NullPointerException.
     */
    public static void recordClickNotify(Context context, CustomFuncAlias customFuncAlias) {
        Bundle bundle = new Bundle();
        switch (customFuncAlias) {
            case MORNING_NIGHT_PRAYER: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceMNNotificationEnterSplash(context)));
                Statistics.Record(context, "C_MN_P_NONT", bundle);
            }
            break;
            case QUIZ: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceQuizNotificationEnterSplash(context)));
                Statistics.Record(context, "C_QZ_NONT", bundle);
            }
            break;
            case PLAN: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForcePlanNotificationEnterSplash(context)));
                Statistics.Record(context, "C_PL_NONT", bundle);
            }
            break;
            case FREE_PRAYER: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceFreePrayerNotificationEnterSplash(context)));
                Statistics.Record(context, "C_FR_PRAY_NONT", bundle);
            }
            break;
            case RECOMMEND_BIBLE_VERSE: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceRecommendVerseNotificationEnterSplash(context)));
                Statistics.Record(context, "C_VE_SH_NONT", bundle);
            }
            break;
            case MOOD_RECORD: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceMoodRecordNotificationEnterSplash(context)));
                Statistics.Record(context, "C_MO_RE_NONT", bundle);
            }
            break;
            case DAILY_DEVOTION: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceDevotionNotificationEnterSplash(context)));
                Statistics.Record(context, "C_DA_DE_NONT", bundle);
            }
            break;
            case CHAT: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceChatNotificationEnterSplash(context)));
                // Chat events also carry the current greeting index.
                bundle.putInt("c_g_i", MgrChatGreeting.Cur_Greeting_Str_Index);
                Statistics.Record(context, "C_CH_NONT", bundle);
            }
            break;
            case FIXED_READ: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceFixedReadNotificationEnterSplash(context)));
                Statistics.Record(context, "C_F_RE_NONT", bundle);
            }
            break;
            case FIXED_QUIZ: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceFixedQuizNotificationEnterSplash(context)));
                Statistics.Record(context, "C_F_QU_NONT", bundle);
            }
            break;
            case FIXED_MN: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceFixedMNNotificationEnterSplash(context)));
                Statistics.Record(context, "C_F_MN_NONT", bundle);
            }
            break;
            case FIXED_FREE_PRAYER: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceFixedFreePrayerNotificationEnterSplash(context)));
                Statistics.Record(context, "C_F_FR_NONT", bundle);
            }
            break;
        }
    }

    /**
     * Follows the same pattern as recordClickNotify for show events, and adds the notify type
     * under "nt_t". Only the first eight aliases are handled here; the FIXED_* aliases and any
     * others record nothing.
     */
    public static void recordShowNotify(Context context, CustomFuncAlias customFuncAlias, int notifyType) {
        Bundle bundle = new Bundle();
        bundle.putInt("nt_t", notifyType);
        switch (customFuncAlias) {
            case MORNING_NIGHT_PRAYER: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceMNNotificationEnterSplash(context)));
                Statistics.Record(context, "S_MN_P_NONT", bundle);
            }
            break;
            case QUIZ: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceQuizNotificationEnterSplash(context)));
                Statistics.Record(context, "S_QZ_NONT", bundle);
            }
            break;
            case PLAN: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForcePlanNotificationEnterSplash(context)));
                Statistics.Record(context, "S_PL_NONT", bundle);
            }
            break;
            case FREE_PRAYER: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceFreePrayerNotificationEnterSplash(context)));
                Statistics.Record(context, "S_FR_PRAY_NONT", bundle);
            }
            break;
            case RECOMMEND_BIBLE_VERSE: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceRecommendVerseNotificationEnterSplash(context)));
                Statistics.Record(context, "S_VE_SH_NONT", bundle);
            }
            break;
            case MOOD_RECORD: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceMoodRecordNotificationEnterSplash(context)));
                Statistics.Record(context, "S_MO_RE_NONT", bundle);
            }
            break;
            case DAILY_DEVOTION: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceDevotionNotificationEnterSplash(context)));
                Statistics.Record(context, "S_DA_DE_NONT", bundle);
            }
            break;
            case CHAT: {
                bundle.putInt("nps", ParseDataTypeUtil.booleanParseToInt(PrefRemoteConfig.getForceChatNotificationEnterSplash(context)));
                bundle.putInt("c_g_i", MgrChatGreeting.Cur_Greeting_Str_Index);
                Statistics.Record(context, "S_CH_NONT", bundle);
            }
            break;
        }
    }

    /**
     * Leaves imageView untouched when no image item exists for the alias. An item with id 1 shows
     * the bundled defaultImg. Any other id loads the item's url through MgrImageUtil, passing
     * defaultImg and confVersion along.
     */
    public static void loadImgSpecific(Context context, CustomFuncAlias customFuncAlias, int defaultImg, ImageView imageView) {
        NotifyImageItem notifyImage = ModelNotifyImage.getNotifyImage(customFuncAlias);
        if (notifyImage == null) {
            return;
        }
        if (notifyImage.id == 1) {
            Glide.with(context).load(defaultImg).into(imageView);
        } else {
            MgrImageUtil.loadImgByGlideDecode(context, notifyImage.url, imageView, defaultImg, notifyImage.confVersion);
        }
    }
}
