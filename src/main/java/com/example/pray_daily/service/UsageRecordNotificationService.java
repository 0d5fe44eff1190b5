/*
 * Foreground service that keeps an ongoing notification with three shortcut areas into
 * MainActivity: Bible, quiz and pray now, with reading minutes, quiz level and prayer count.
 * onCreate posts the first notification without the counters. Each onStartCommand restarts a Timer
 * that, after one second and then every 15 seconds, rebuilds the notification with counters and
 * reposts it under the same id. getPrayNowIntent picks the pray-now target and icon from the time
 * of day and whether the morning/night prayer is finished, storing the icon in iconRes for
 * initUsageRecordRemoteView to apply. onDestroy stops the timer and cancels the notification.
 */
package com.example.pray_daily.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.example.pray_daily.R;
import com.example.pray_daily.dailycomm.ModelDailyComm;
import com.example.pray_daily.notification.MgrNotification;
import com.example.pray_daily.pref.PrefUsageRecord;
import com.example.pray_daily.util.DateUtil;
import com.example.pray_daily.util.NotifyUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import women.bible.MainActivity;

public class UsageRecordNotificationService extends Service {
    public UsageRecordNotificationService() {
    }

    /**
     * Start-only service; binding is not supported.
     */
    @Nullable @Override public IBinder onBind(Intent intent) {
        return null;
    }

    private static Intent buildToActivityIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createForegroundNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start command, and it replaces any running timer, so repeated starts
        // never leave more than one timer running.
        checkRefreshNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        NotifyUtil.cancelNotification(UsageRecordNotificationService.this, MgrNotification.Notification_Id_Usage_Record);
    }

    private Timer refreshTimer;

    /**
     * 15,000 ms, so the counters are refreshed every 15 seconds.
     */
    final long refreshIntervalMs = 15000;

    private void checkRefreshNotification() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        refreshTimer = new Timer();
        // TimerTask runs on the Timer's own background thread, not the main thread.
        refreshTimer.schedule(new TimerTask() {
            @Override public void run() {
                refreshNotificationWith(UsageRecordNotificationService.this,UsageRecordNotificationService.this);
            }
        }, 1000, refreshIntervalMs);
    }

    static void refreshNotificationWith(UsageRecordNotificationService service, Context context) {
        service.refreshNotification(context);
    }

    static final boolean isAndroid12Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    /**
     * Shared state: getPrayNowIntent writes it and initUsageRecordRemoteView reads it, so the
     * intent must be built before the icon is set.
     */
    int iconRes = R.drawable.usage_record_notif_pray_now;

    private void createForegroundNotification() {
        try {
            Notification notification = getMainNotification(this, false);
            startForeground(MgrNotification.Notification_Id_Usage_Record, notification);
        } catch (Exception e) {
            try{
                Notification notification = getMainNotification(this, false);
                startForeground(MgrNotification.Notification_Id_Usage_Record, notification);
            }catch (Exception e1){

            }
        }
    }

    /**
     * A fresh RemoteViews is made on each call, so no click target or text from an earlier build
     * carries over.
     */
    private Notification getMainNotification(Context context, boolean refreshNumData) {
        RemoteViews remoteViews;
        if (isAndroid12Plus) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_usage_record_mini);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_usage_record);
        }
        initUsageRecordRemoteView(context, remoteViews, refreshNumData);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, MgrNotification.Usage_Record_Channel)
                .setSmallIcon(R.drawable.notification_small_icon, 0)
                .setOngoing(true)
                .setContent(remoteViews);
        notificationBuilder.setCustomContentView(remoteViews);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        Notification notification = null;
        try {
            notification = notificationBuilder.build();
        } catch (Exception ignored) {
        }
        return notification;
    }

    /**
     * Calendar.MONTH is zero-based, hence the + 1; for example, March gives 2, which is sent as 3.
     */
    private Intent getPrayNowIntent(Context context){
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        Intent intent;
        // Both time-of-day branches pick the same target and icon. They differ only in the
        // isMorningPrayer extra, which is sent when the prayer is not yet finished.
        if (DateUtil.isCurrentTimeMorning()) {
            if (!ModelDailyComm.isMorningNightPrayerFinished(context)) {
                intent = buildToActivityIntent(context);
                intent.setAction("JUMP_TO_MNPrayer_Toggle");
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                intent.putExtra("day", day);
                intent.putExtra("isMorningPrayer", true);
                iconRes = R.drawable.usage_record_notif_pray_now_red;
            } else {
                intent = buildToActivityIntent(context);
                intent.setAction("JUMP_TO_FreePrayer_Toggle");
                iconRes = R.drawable.usage_record_notif_pray_now;
            }
        } else {
            if (!ModelDailyComm.isMorningNightPrayerFinished(context)) {
                intent = buildToActivityIntent(context);
                intent.setAction("JUMP_TO_MNPrayer_Toggle");
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                intent.putExtra("day", day);
                intent.putExtra("isMorningPrayer", false);
                iconRes = R.drawable.usage_record_notif_pray_now_red;
            } else {
                intent = buildToActivityIntent(context);
                intent.setAction("JUMP_TO_FreePrayer_Toggle");
                iconRes = R.drawable.usage_record_notif_pray_now;
            }
        }
        return intent;
    }

    private void initUsageRecordRemoteView(Context context, RemoteViews remoteViews,
            boolean refreshNumData) {
        Intent bibleIntent = buildToActivityIntent(context);
        bibleIntent.setAction("JUMP_TO_Bible");
        Intent quizIntent = buildToActivityIntent(context);
        quizIntent.setAction("JUMP_TO_QuizTab");

        // Must come before setImageViewResource, because this call sets iconRes.
        Intent prayNowIntent = getPrayNowIntent(context);

        int pendingIntentFlag = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?
                (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : (PendingIntent.FLAG_UPDATE_CURRENT);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent, so each refresh
        // carries the current date and prayer target. The request codes 11, 22 and 33 keep the
        // three intents apart.
        PendingIntent amBible = PendingIntent.getActivity(context, 11, bibleIntent, pendingIntentFlag);
        PendingIntent amQuiz = PendingIntent.getActivity(context, 22, quizIntent, pendingIntentFlag);
        PendingIntent amPrayer = PendingIntent.getActivity(context, 33, prayNowIntent, pendingIntentFlag);

        remoteViews.setOnClickPendingIntent(R.id.main_bible_area, amBible);
        remoteViews.setOnClickPendingIntent(R.id.main_quiz_area, amQuiz);
        remoteViews.setOnClickPendingIntent(R.id.main_pray_now_area, amPrayer);
        remoteViews.setImageViewResource(R.id.main_pray_now_img, iconRes);

        // False on the first build, so the layout's default texts stay until the timer's first
        // refresh.
        if (refreshNumData) {
            int bibleReadTimeMin = PrefUsageRecord.getReadingStudyTimeMin(context);
            remoteViews.setTextViewText(R.id.main_bible_read_record,
                    String.format(Locale.getDefault(), "%d%s", bibleReadTimeMin, getString(R.string.mins)));

            int currentLevel = PrefUsageRecord.getQuizLevelId(context);
            remoteViews.setTextViewText(R.id.main_quiz_record, getString(R.string.LevelN, currentLevel));

            int prayerTimes = PrefUsageRecord.getAllPrayerCount(context);
            // The plural is chosen only for counts above 1, so 0 and 1 show the singular form and
            // 2 shows the plural.
            remoteViews.setTextViewText(R.id.main_pray_now_record,
                    String.format(Locale.getDefault(), "%d%s", prayerTimes,
                            getString(prayerTimes > 1 ? R.string.times : R.string.time)));
        }
    }

    /**
     * If reading the counters throws, the notification is rebuilt without them; a failure to post
     * it is ignored until the next tick.
     */
    private void refreshNotification(Context context) {
        Notification notification = null;
        try {
            notification = getMainNotification(this, true);
        } catch (Exception ignored) {
            notification = getMainNotification(this, false);
        }

        try{
            NotifyUtil.notifyNotification(context, MgrNotification.Notification_Id_Usage_Record, notification);
        }catch (Exception e){

        }
    }
}
