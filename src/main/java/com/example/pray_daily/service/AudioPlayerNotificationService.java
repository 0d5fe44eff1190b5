/*
 * Foreground service that shows an audio player notification with previous, play/pause and next
 * buttons and forwards their taps to NotifyChannel. onCreate registers MusicReceiver for the
 * "play", "prev" and "next" broadcast actions, installs default callbacks in initData, then builds
 * the custom RemoteViews notification and calls startForeground. Each button fires a broadcast
 * PendingIntent that MusicReceiver maps to the matching callback, and bound clients can replace
 * those callbacks through LocalBinder. The static RemoteViews and builder are shared with
 * updateNotificationShow, which changes the titles and the play/pause icon after the service has
 * built them.
 */
package com.example.pray_daily.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.example.pray_daily.R;
import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.method_channel.NotifyChannel;
import com.example.pray_daily.notification.MgrNotification;
import com.example.pray_daily.util.NotifyUtil;

import java.util.Timer;

public class AudioPlayerNotificationService extends Service {
    private final IBinder mBinder = new LocalBinder();
    /**
     * Compared with the id passed to updateNotificationShow: a match shows the pause icon, any
     * other id shows the play icon.
     */
    static int notificationId = 1004;
    private Timer refreshTimer;

    /**
     * Static and read when the remote view is built, so callers set these before starting the
     * service for the texts to appear in the first notification.
     */
    public static String chapterStr;
    public static String bookName;

    public class LocalBinder extends Binder {
        public AudioPlayerNotificationService getService() {
            // 返回当前NotificationService对象
            return AudioPlayerNotificationService.this;
        }
        public void updateNotify(String content, int id){
        }

        /**
         * Each setter replaces the default from initData; MusicReceiver calls whichever callback
         * is set at the moment of the tap.
         */
        public void setOnNextAction(OnNextAction _nextAction){
            nextAction = _nextAction;
        }

        public void setOnPlayPrevAction(OnPlayAction _playAction){
            playAction = _playAction;
        }

        public void setOnPrevAction(OnPrevAction _prevAction){
            prevAction = _prevAction;
        }
    }

    public interface OnPrevAction{
        void  onPrevAction();
    }

    public interface OnNextAction{
        void  onNextAction();
    }

    public interface OnPlayAction{
        void  onPlayAction();
    }

    OnNextAction nextAction;
    OnPlayAction playAction;
    OnPrevAction prevAction;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Default callbacks that route each button to the matching NotifyChannel call; onCreate
     * installs them before any binder client can override them.
     */
    public void initData(){
        prevAction = new OnPrevAction() {
            @Override
            public void onPrevAction() {
                NotifyChannel.audioPlayerPre();
            }
        };

        nextAction = new OnNextAction() {
            @Override
            public void onNextAction() {
                NotifyChannel.audioPlayerNext();
            }
        };

        playAction = new OnPlayAction() {
            @Override
            public void onPlayAction() {
                NotifyChannel.audioPlayerPlayOrPause();
            }
        };
    }

    /**
     * Tries a second time if building or starting the foreground notification throws; a second
     * failure is ignored and the service runs without being in the foreground.
     */
    private void createForegroundNotification() {
        try {
            Notification notification = getMainNotification(this);
            startForeground(MgrNotification.Notification_Id_Audio_Player, notification);
        } catch (Exception e) {
            try{
                Notification notification = getMainNotification(this);
                startForeground(MgrNotification.Notification_Id_Audio_Player, notification);
            }catch (Exception e1){

            }
        }
    }

    /**
     * Chooses the mini layout on Android 12 and later, the full layout otherwise.
     */
    boolean isAndroid12Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    private static RemoteViews remoteViews_mini;
    private static RemoteViews remoteViews;
    /**
     * Points at whichever layout was built last; it stays null until getMainNotification runs, and
     * updateNotificationShow relies on it.
     */
    private static RemoteViews remoteViews_used;
    /**
     * Kept static so updateNotificationShow can rebuild the notification from the same builder,
     * which still holds remoteViews_used.
     */
    static NotificationCompat.Builder notificationBuilder ;

    private Notification getMainNotification(Context context){
        initAudioPlayerRemoteView();

        notificationBuilder = new NotificationCompat.Builder(context, MgrNotification.Audio_Player_Channel)
                .setSmallIcon(R.drawable.notification_small_icon, 0);
        notificationBuilder.setCustomContentView(remoteViews_used);

        // Below Android O the priority sets how prominent the notification is; from O onward the
        // channel's importance decides instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        notificationBuilder.setGroupSummary(false);
        notificationBuilder.setGroup("group");
        Notification notification = null;
        try {
            // A build failure is only logged and null is returned, which is handed on to
            // startForeground.
            notification = notificationBuilder.build();
        } catch (Exception e) {
            Log.d("onCreate", "createForegroundNotification :getMainNotification  " + e.getMessage());
        }
        return notification;
    }

    private void initAudioPlayerRemoteView() {
        // Android 12 and later require an explicit mutability flag on each PendingIntent, hence
        // FLAG_IMMUTABLE there.
        int pendingIntentFlag = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?
                (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : (PendingIntent.FLAG_UPDATE_CURRENT);

        // All three share request code 0, but their different actions make the intents unequal, so
        // the system keeps three separate PendingIntents.
        PendingIntent prevPendingIntent =
                PendingIntent.getBroadcast(this, 0, new Intent("prev"),pendingIntentFlag);
        PendingIntent playPendingIntent =
                PendingIntent.getBroadcast(this, 0, new Intent("play"), pendingIntentFlag);
        PendingIntent nextPendingIntent =
                PendingIntent.getBroadcast(this, 0, new Intent("next"), pendingIntentFlag);
        if (isAndroid12Plus) {
            remoteViews_mini = new RemoteViews(getPackageName(), R.layout.notification_audio_player_mini);
            remoteViews_mini.setOnClickPendingIntent(R.id.prev_img_area, prevPendingIntent);
            remoteViews_mini.setOnClickPendingIntent(R.id.play_pause_img_area, playPendingIntent);
            remoteViews_mini.setOnClickPendingIntent(R.id.next_img_area, nextPendingIntent);
        } else {
            remoteViews = new RemoteViews(getPackageName(), R.layout.notification_audio_player);
            remoteViews.setOnClickPendingIntent(R.id.prev_img_area, prevPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.play_pause_img_area, playPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.next_img_area, nextPendingIntent);
        }
        remoteViews_used = (isAndroid12Plus ? remoteViews_mini : remoteViews);

        // Refreshes the static texts each time the layout is rebuilt.
        remoteViews_used.setTextViewText(R.id.audio_notify_chapter_num,chapterStr);
        remoteViews_used.setTextViewText(R.id.audio_notify_book_name,bookName);
    }

    private void registerMusicReceiver() {
        musicReceiver = new MusicReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("play");
        intentFilter.addAction("prev");
        intentFilter.addAction("next");
        // Android 14 requires an explicit exported flag when a receiver is registered at runtime;
        // exported lets the notification's broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(musicReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(musicReceiver, intentFilter);
        }
    }

    /**
     * Edits the shared RemoteViews and reposts the notification under the audio player id. If the
     * service has not built them yet, the null views throw and the catch drops the update.
     */
    public static void updateNotificationShow(String bookName,String chapterStr,int id){
        try{
            if(id == notificationId){
                remoteViews_used.setImageViewResource(R.id.play_pause_img_area,R.drawable.audio_player_notif_pause);
            }else{
                remoteViews_used.setImageViewResource(R.id.play_pause_img_area,R.drawable.audio_player_notif_play);
            }

            remoteViews_used.setTextViewText(R.id.audio_notify_chapter_num,chapterStr);
            remoteViews_used.setTextViewText(R.id.audio_notify_book_name,bookName);
            NotifyUtil.notifyNotification(MyApp.applicationContext, MgrNotification.Notification_Id_Audio_Player, notificationBuilder.build());
        }catch (Exception e){

        }
    }

    /**
     * The receiver is registered before the notification is posted, so the buttons work as soon as
     * the notification appears.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        registerMusicReceiver();
        initData();
        createForegroundNotification();
    }

    public void getNewData(){

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Unregistering pairs with the registration made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        unregisterReceiver(musicReceiver);
    }

    public MusicReceiver musicReceiver;

    public class MusicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            UIControl(intent.getAction());
        }

        /**
         * Only the three actions in the intent filter arrive here; each one runs its callback only
         * if that callback is set.
         */
        private void UIControl(String action) {
            switch (action) {
                case "play": {
                    if(playAction != null){
                        playAction.onPlayAction();
                    }
                    break;
                }
                case "prev": {
                    if(prevAction != null){
                        prevAction.onPrevAction();
                    }
                    break;
                }
                case "next": {
                    if(nextAction != null){
                        nextAction.onNextAction();
                    }
                    break;
                }
            }
        }
    }
}
