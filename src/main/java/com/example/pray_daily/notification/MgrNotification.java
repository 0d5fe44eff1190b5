/*
 * Builds and posts the app's daily reminder notifications and its ongoing usage-record
 * notification from custom RemoteViews layouts. createPrayerNotification sends a feature alias to
 * one create method. That method loads the feature's data model, fills a compact (Android 12+) or
 * full layout through setCommonTextView and setCommonPendingIntent, and hands the views to
 * buildNotification, either at once or after Glide delivers a background bitmap. buildNotification
 * sets up the high-priority daily channel, records the show for the daily feature ids, and posts
 * under that feature's fixed id. Every builder shares the static requestCode counter and the
 * useCompactLayout flag, and on Android 8+ createNotificationChannel has to run before posting so
 * the channel ids exist.
 */
package com.example.pray_daily.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.example.pray_daily.R;
import com.example.pray_daily.activity.CancelNotifyActivity;
import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.bible.ModelBible;
import com.example.pray_daily.bible.verse_share.ModelVerseShare;
import com.example.pray_daily.bible.verse_share.VerseRecommend;
import com.example.pray_daily.constant.CustomFuncAlias;
import com.example.pray_daily.daily_img.ImgInfo;
import com.example.pray_daily.dailycomm.ModelDailyComm;
import com.example.pray_daily.dailydevotion.ConfDevotionItem;
import com.example.pray_daily.dailydevotion.DevotionHelper;
import com.example.pray_daily.dailydevotion.ModelDevotion;
import com.example.pray_daily.modules.ConfPrayerItem;
import com.example.pray_daily.modules.DateBean;
import com.example.pray_daily.modules.MgrChatGreeting;
import com.example.pray_daily.modules.plan.ModelPlan;
import com.example.pray_daily.modules.plan.PlanEntry;
import com.example.pray_daily.modules.quiz.ConfQuizItem;
import com.example.pray_daily.modules.quiz.ModelQuiz;
import com.example.pray_daily.modules.quiz.TFQuiz.ModelTFQuiz;
import com.example.pray_daily.modules.quiz.TFQuiz.TFQuiz;
import com.example.pray_daily.morning_night_prayer.MNPrayerHelper;
import com.example.pray_daily.morning_night_prayer.ModelMorningPrayer;
import com.example.pray_daily.morning_night_prayer.ModelNightPrayer;
import com.example.pray_daily.notification.notify_image.ModelNotifyImage;
import com.example.pray_daily.notification.notify_image.NotifyImageItem;
import com.example.pray_daily.pref.PreVerseShare;
import com.example.pray_daily.pref.PrefSplash;
import com.example.pray_daily.pref.PrefTFQuiz;
import com.example.pray_daily.pref.PrefUsageRecord;
import com.example.pray_daily.util.DateUtil;
import com.example.pray_daily.util.NotifyManagerUtil;
import com.example.pray_daily.util.NotifyUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import women.bible.MainActivity;

public class MgrNotification {
    /**
     * Channel ids registered by createNotificationChannel and passed to the notification builders.
     * On Android 8+ a posted notification needs an existing channel with the same id, and changing
     * a string here creates a separate channel that does not carry over the user's settings for
     * the old one.
     */
    public static final String Audio_Player_Channel = "Audio_Player_Channel";
    public static final String Usage_Record_Channel = "Usage_Record_Channel";
    public static final String Daily_Prayer_Channel = "Daily_Prayer_Channel";

    /**
     * Shared counter used as the request code for each content PendingIntent and increased after
     * every use. A PendingIntent is matched by request code plus intent identity, and extras are
     * ignored in that match. Without distinct codes, two notifications built from the same launch
     * intent would share one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite the earlier
     * one's extras.
     */
    static int requestCode = 1;

    /**
     * Whether to use the compact notification layouts (Android 12 and above).
     */
    static boolean useCompactLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    /**
     * On Android 12+ every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
     * there. FLAG_UPDATE_CURRENT lets a PendingIntent with the same request code and intent take
     * the newest extras.
     */
    static int pendingIntentFlags = useCompactLayout ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;

    /**
     * Entry point used by the Glide callbacks once the background image has loaded or failed. It
     * has the same effect as calling buildNotification directly.
     */
    static void showNotification(Context context, RemoteViews views, int notifyId){
        buildNotification(context, views, notifyId);
    }

    /**
     * Common posting step for every daily feature notification. It wraps the prepared RemoteViews
     * in a Daily_Prayer_Channel notification, records the show for feature ids, and posts under
     * notifyId. Posting again with the same id replaces the earlier notification of that feature.
     */
    private static void buildNotification(Context context, RemoteViews views, int notifyId){
        // The full-screen intent carries an empty Intent under the fixed request code 333. It is
        // only used to make the notification eligible for full-screen, heads-up style display, not
        // to open a screen.
        Intent fullIntent = new Intent();
        PendingIntent fullPendingIntent = PendingIntent.getActivity(context, 333, fullIntent, pendingIntentFlags);

        // Priority, defaults and the sound set on the builder apply below Android 8. From Android
        // 8 the Daily_Prayer_Channel importance and the sound set in createNotificationChannel
        // apply instead. Auto-cancel is off, so tapping the content does not dismiss the
        // notification by itself, and the close area in the layout handles dismissal.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Daily_Prayer_Channel)
                .setSmallIcon(R.drawable.notification_small_icon)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_CALL)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound))
                .setAutoCancel(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // From Android 14 the full-screen intent permission can be withheld, so it is only
        // attached when canUseFullScreenIntent reports it is allowed. Otherwise the notification
        // still posts, without the full-screen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager.canUseFullScreenIntent()) {
                builder.setFullScreenIntent(fullPendingIntent, true);
            }
        } else {
            builder.setFullScreenIntent(fullPendingIntent, true);
        }

        // Each feature gets its own group key, the decimal string of its id (for example "10003"
        // for devotion), and none is a summary. Notifications of different features therefore stay
        // in separate groups.
        builder.setGroupSummary(false)
                .setGroup(String.valueOf(notifyId));
        // The compact layout is used both as the collapsed view and the heads-up view. The full
        // layout is also set as the expanded view, so it appears in all three slots.
        if (useCompactLayout) {
            builder.setContent(views)
                    .setCustomHeadsUpContentView(views);
        } else {
            builder.setCustomBigContentView(views)
                    .setContent(views)
                    .setCustomHeadsUpContentView(views);
        }

        // The show is only counted when the app's notifications are enabled. The post below still
        // happens either way.
        if(NotifyManagerUtil.areNotificationsEnabled(context)){
            //Record
            switch (notifyId){
                // The usage-record and audio-player ids are not counted as feature reminders.
                case Notification_Id_Usage_Record:
                    break;
                case Notification_Id_Audio_Player:
                    break;
                case Notification_Id_Daily_Morning_Night_Prayer:
                    NotifyManagerUtil.recordShowNotify(context, CustomFuncAlias.MORNING_NIGHT_PRAYER, NotifyManagerUtil.Type_Normal_Notify);
                    break;
                case Notification_Id_Daily_Devotion:
                    NotifyManagerUtil.recordShowNotify(context, CustomFuncAlias.DAILY_DEVOTION, NotifyManagerUtil.Type_Normal_Notify);
                    break;
                case Notification_Id_Daily_Quiz:
                    NotifyManagerUtil.recordShowNotify(context, CustomFuncAlias.QUIZ, NotifyManagerUtil.Type_Normal_Notify);
                    break;
                case Notification_Id_Daily_Plan:
                    NotifyManagerUtil.recordShowNotify(context, CustomFuncAlias.PLAN, NotifyManagerUtil.Type_Normal_Notify);
                    break;
                case Notification_Id_Daily_Free_Prayer:
                    NotifyManagerUtil.recordShowNotify(context, CustomFuncAlias.FREE_PRAYER, NotifyManagerUtil.Type_Normal_Notify);
                    break;
                case Notification_Id_Mood_Record:
                    NotifyManagerUtil.recordShowNotify(context, CustomFuncAlias.MOOD_RECORD, NotifyManagerUtil.Type_Normal_Notify);
                    break;
                case Notification_Id_Recommend_Bible_Verse:
                    NotifyManagerUtil.recordShowNotify(context, CustomFuncAlias.RECOMMEND_BIBLE_VERSE, NotifyManagerUtil.Type_Normal_Notify);
                    break;
                case Notification_Id_Chat:
                    NotifyManagerUtil.recordShowNotify(context, CustomFuncAlias.CHAT, NotifyManagerUtil.Type_Normal_Notify);
                    break;
            }
        }

        // Posting goes through NotifyUtil with the feature id, so a later cancelFuncNotification
        // for the same alias removes this notification.
        NotifyUtil.notifyNotification(context, notifyId, builder.build());
    }

    /**
     * Fixed notification ids, one per notification kind, from 10000 to 10009. getNotificationId
     * maps feature aliases onto the daily ones, and setCommonPendingIntent derives close-button
     * request codes from them by adding 1000.
     */
    public static final int Notification_Id_Audio_Player = 10001;
    public static final int Notification_Id_Usage_Record = 10000;
    public static final int Notification_Id_Daily_Morning_Night_Prayer = 10002;
    public static final int Notification_Id_Daily_Devotion = 10003;
    public static final int Notification_Id_Daily_Quiz = 10004;
    public static final int Notification_Id_Daily_Plan = 10005;
    public static final int Notification_Id_Daily_Free_Prayer = 10006;
    public static final int Notification_Id_Mood_Record = 10007;
    public static final int Notification_Id_Recommend_Bible_Verse = 10008;
    public static final int Notification_Id_Chat = 10009;


    /**
     * Explicit intent to MainActivity, used by the usage-record notification. The daily feature
     * notifications start from the package launch intent instead.
     */
    private static Intent buildToActivityIntent(Context context){
        return new Intent(context, MainActivity.class);
    }

    /**
     * Posts or refreshes the ongoing usage-record notification. It first tries a layout filled
     * with the stored reading, quiz and prayer figures. If anything throws, it rebuilds the layout
     * without those figures. A failure of the second attempt is swallowed, so the caller never
     * sees an exception.
     */
    public static void buildUsageRecordNotification(Context context){
        try {
            Notification notification = getMainNotification(context, true);
            NotifyUtil.notifyNotification(context, Notification_Id_Usage_Record, notification);
        } catch (Exception e) {
            // Fallback attempt with withData false: the click targets and pray-now icon are still
            // bound, but the record text views keep their layout defaults.
            try{
                Notification notification = getMainNotification(context, false);
                NotifyUtil.notifyNotification(context, Notification_Id_Usage_Record, notification);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Maps the alias to its notification id and cancels it. An alias not listed in
     * getNotificationId maps to id 0.
     */
    public static void cancelFuncNotification(Context context, CustomFuncAlias customFuncAlias){
        int notificationId = getNotificationId(customFuncAlias);
        NotifyUtil.cancelNotification(context, notificationId);
    }

    /**
     * Builds the chat reminder: a random greeting as the message, a shorter button label in the
     * compact layout, and a per-feature image loaded by loadNotifyImageSpecific, which also posts
     * it.
     */
    private static void createChatNotify(Context context){
        String title = context.getString(R.string.chat_with_priest);
        int randomGreetingIndex = MgrChatGreeting.getRandomGreetingStringIndex();
        // The chosen greeting index is also written to MgrChatGreeting's shared static field
        // before the text is fetched by that index.
        MgrChatGreeting.Cur_Greeting_Str_Index = randomGreetingIndex;
        String prayerString = MgrChatGreeting.getGreetingString(randomGreetingIndex);
        String buttonText = context.getString(useCompactLayout ? R.string.chat : R.string.chat_now);
        RemoteViews views = new RemoteViews(context.getPackageName(), useCompactLayout ? R.layout.notification_prayer_common_mini : R.layout.notification_prayer_common);

        // The launcher intent is marked with an action string and the notification id. Its
        // PendingIntent takes a fresh request code so its extras stay separate from other
        // notifications.
        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_Chat");
        intent.putExtra("notificationId", Notification_Id_Chat);
        PendingIntent prayerPendingIntent = PendingIntent.getActivity(context, requestCode++, intent, pendingIntentFlags);

        setCommonPendingIntent(context, views, prayerPendingIntent, Notification_Id_Chat);
        setCommonTextView(views, prayerString, title, buttonText);
        // The chat default drawable is shown unless a configured image loads. On the full layout,
        // loadNotifyImageSpecific posts nothing when no image item is configured for CHAT.
        loadNotifyImageSpecific(context, views, CustomFuncAlias.CHAT, R.drawable.notify_chat_default_1, Notification_Id_Chat);
    }

    /**
     * Builds the daily devotion reminder for today's date. If the devotion model fails to
     * initialise, it returns without posting anything.
     */
    private static void createDailyDevotion(Context context){
        boolean initSuccess = ModelDevotion.init(context);
        if(!initSuccess){
            return;
        }
        // Today's date selects the devotion config item. The same year, month and day are put into
        // the intent below, so the tapped notification opens the devotion that was shown.
        DateBean curTime = DateUtil.getCurTime();
        ConfDevotionItem confDevotionItem = DevotionHelper.getConfDevotionItem(curTime);

        String title = context.getString(R.string.daily_devotion);
        String devotion_title = DevotionHelper.getDailyDevotionItem_Devotion(confDevotionItem);
        String buttonText = context.getString(useCompactLayout ? R.string.devote : R.string.devote_now);
        ImgInfo imgInfo = DevotionHelper.getDailyDevotionItem_ImgInfo(confDevotionItem);
        // The image URL and its config version come from the same config item. The version later
        // becomes the Glide cache signature.
        String devotionImgUrl = imgInfo.getImgUrl();
        int imgConfVersion = imgInfo.getImgConfVersion();

        RemoteViews views = new RemoteViews(context.getPackageName(), useCompactLayout ? R.layout.notification_prayer_common_mini : R.layout.notification_prayer_common);

        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_Devotion");
        // Date parts travel as separate int extras named devotionYear, devotionMonth and
        // devotionDay.
        intent.putExtra("devotionYear", curTime.getYear());
        intent.putExtra("devotionMonth", curTime.getMonth());
        intent.putExtra("devotionDay", curTime.getDay());
        intent.putExtra("notificationId", Notification_Id_Daily_Devotion);
        PendingIntent prayerPendingIntent = PendingIntent.getActivity(context, requestCode++, intent, pendingIntentFlags);

        setCommonPendingIntent(context, views, prayerPendingIntent, Notification_Id_Daily_Devotion);
        setCommonTextView(views, devotion_title, title, buttonText);

        // A random built-in background is set first. The compact layout posts with it as is, and
        // on the full layout it stays visible if the remote image fails to load.
        views.setImageViewResource(R.id.today_card_img_view_bg, NotifyManagerUtil.getRandomNotifyImgId());
        if (useCompactLayout) {
            buildNotification(context, views, Notification_Id_Daily_Devotion);
        }else {
            // The full layout waits for the image before posting. ObjectKey(imgConfVersion)
            // becomes part of Glide's cache key, so raising the config version makes Glide load
            // afresh instead of reusing a bitmap cached under the old version.
            Glide.with(context)
                    .asBitmap()
                    .load("decode:" + devotionImgUrl)
                    .signature(new ObjectKey(imgConfVersion))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The loaded bitmap replaces the placeholder in the same RemoteViews
                            // object captured by the callback. The notification is posted only
                            // from here or from onLoadFailed.
                            views.setImageViewBitmap(R.id.today_card_img_view_bg, resource);
                            showNotification(context, views, Notification_Id_Daily_Devotion);
                        }

                        // Nothing to release: the bitmap has already been handed to RemoteViews,
                        // which the notification keeps.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        // On failure the notification is still posted, showing the random
                        // placeholder image.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            showNotification(context, views, Notification_Id_Daily_Devotion);
                        }
                    });
        }
        // Runs right after the Glide load starts, not after it finishes. This works because all
        // text and intents were already copied into the views, and the callbacks only touch the
        // views.
        ModelDevotion.clearData();
    }

    /**
     * Builds the free-prayer reminder from bundled string arrays. One random position picks both
     * the author line shown as the title and the prayer text, so the two always match.
     */
    private static void createFreePrayerNotify(Context context) {
        int randomFreePrayerPosition = NotifyManagerUtil.getRandomNotifyFreePrayerPosition();
        String numberStr = context.getString(NotifyManagerUtil.free_prayer_author_id[randomFreePrayerPosition]);
        String prayerStr = context.getString(NotifyManagerUtil.free_prayer_content_id[randomFreePrayerPosition]);
        String buttonText = context.getString(useCompactLayout ? R.string.pray : R.string.prayer_now);

        RemoteViews views = new RemoteViews(context.getPackageName(), useCompactLayout ? R.layout.notification_prayer_common_mini : R.layout.notification_prayer_common);

        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_FreePrayer");
        intent.putExtra("notificationId", Notification_Id_Daily_Free_Prayer);
        PendingIntent prayerPendingIntent = PendingIntent.getActivity(context, requestCode++, intent, pendingIntentFlags);

        setCommonPendingIntent(context, views, prayerPendingIntent, Notification_Id_Daily_Free_Prayer);
        setCommonTextView(views, prayerStr, numberStr, buttonText);
        loadNotifyImageSpecific(context, views, CustomFuncAlias.FREE_PRAYER, R.drawable.notify_free_prayer_default_1, Notification_Id_Daily_Free_Prayer);
    }

    /**
     * Variant of the morning/night prayer reminder used when the privacy policy has not been
     * agreed. Its text comes from bundled contact string arrays, while the date, image and intent
     * come from the prayer config as in createMorningNightPrayer.
     */
    private static void createMNPrayerFromContact(Context context){
        DateBean curTime = DateUtil.getCurTime();
        boolean todayIsMorning = DateUtil.isCurrentTimeMorning();
        // The current time chooses which model, morning or night, is loaded. If that model fails
        // to load, nothing is posted.
        boolean initSuccess = todayIsMorning ? ModelMorningPrayer.init(MyApp.applicationContext) : ModelNightPrayer.init(MyApp.applicationContext);
        if(!initSuccess){
            return;
        }

        int morningResId = R.string.morning_prayer;
        int nightResId = R.string.night_prayer;
        String title = context.getString(useCompactLayout ? R.string.pray : (todayIsMorning ? morningResId : nightResId));
        ConfPrayerItem mnPrayerItem = MNPrayerHelper.getConfPrayerItem(curTime, todayIsMorning);
        ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(mnPrayerItem, todayIsMorning);
        // Defaults used when the config item has no image info: an empty URL and version 0 are
        // still passed to Glide, and a failed load falls back to the placeholder image.
        String morningNightPrayerImgUrl = "";
        int imgConfVersion = 0;
        if(imgInfo != null){
            morningNightPrayerImgUrl = imgInfo.getImgUrl();
            imgConfVersion = imgInfo.getImgConfVersion();
        }

        // One random position indexes both the content and the title arrays of the current half of
        // the day, so text and heading belong together.
        int contactRandomPosition = NotifyManagerUtil.getContactRandomNotifyMorningNightPrayerPosition(todayIsMorning);
        String verseContent = context.getString(todayIsMorning ? NotifyManagerUtil.morning_prayer_contact_content_id[contactRandomPosition] : NotifyManagerUtil.night_prayer_contact_content_id[contactRandomPosition]);
        String content = context.getString(todayIsMorning ? NotifyManagerUtil.morning_prayer_contact_title_id[contactRandomPosition] : NotifyManagerUtil.night_prayer_contact_title_id[contactRandomPosition]);
        // In the compact layout the heading becomes the plain morning or night label. The message
        // is replaced from the non-contact prayer arrays only when a valid position is returned,
        // and a result of -1 keeps the contact text chosen above.
        if (useCompactLayout) {
            int randomPosition = NotifyManagerUtil.getRandomNotifyMorningNightPrayerPosition(todayIsMorning);
            content = context.getString(todayIsMorning ? morningResId : nightResId);
            if(randomPosition != -1) {
                verseContent = context.getString(todayIsMorning ? NotifyManagerUtil.morning_prayer_content_id[randomPosition] : NotifyManagerUtil.night_prayer_content_id[randomPosition]);
            }
        }

        RemoteViews views = new RemoteViews(context.getPackageName(), useCompactLayout ? R.layout.notification_prayer_common_mini : R.layout.notification_prayer_common);

        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_MNPrayer");
        intent.putExtra("year", curTime.getYear());
        intent.putExtra("month", curTime.getMonth());
        intent.putExtra("day", curTime.getDay());
        // The flag tells the opened screen whether the morning or the night prayer of that date is
        // meant.
        intent.putExtra("isMorningPrayer", todayIsMorning);
        intent.putExtra("notificationId", Notification_Id_Daily_Morning_Night_Prayer);
        PendingIntent prayerPendingIntent = PendingIntent.getActivity(context, requestCode++, intent, pendingIntentFlags);

        setCommonPendingIntent(context, views, prayerPendingIntent, Notification_Id_Daily_Morning_Night_Prayer);
        setCommonTextView(views, verseContent, content, title);

        views.setImageViewResource(R.id.today_card_img_view_bg, NotifyManagerUtil.getRandomNotifyImgId());
        if (useCompactLayout) {
            buildNotification(context, views, Notification_Id_Daily_Morning_Night_Prayer);
        }else {
            Glide.with(context)
                    .asBitmap()
                    .load("decode:" + morningNightPrayerImgUrl)
                    .signature(new ObjectKey(imgConfVersion))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            views.setImageViewBitmap(R.id.today_card_img_view_bg, resource);
                            showNotification(context, views, Notification_Id_Daily_Morning_Night_Prayer);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            showNotification(context, views, Notification_Id_Daily_Morning_Night_Prayer);
                        }
                    });
        }
        // Only the model that was initialised above is cleared. By this point its data has been
        // copied into the views.
        if(todayIsMorning) {
            ModelMorningPrayer.clearData();
        }else {
            ModelNightPrayer.clearData();
        }
    }

    /**
     * Builds the mood-sharing reminder. The message depends on whether the current time counts as
     * morning by the mood-specific rule, and the image is resolved through
     * loadNotifyImageSpecific, which also posts.
     */
    private static void createMoodRecordNotify(Context context){
        String title = context.getString(R.string.title_share_your_mood);
        String prayerString = context.getString(DateUtil.isCurrentTimeMorningForMood() ? R.string.msg_morning_share_your_mood : R.string.msg_night_share_your_mood);
        String buttonText = context.getString(useCompactLayout ? R.string.share : R.string.share_now);
        RemoteViews views = new RemoteViews(context.getPackageName(), useCompactLayout ? R.layout.notification_prayer_common_mini : R.layout.notification_prayer_common);

        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_Mood");
        intent.putExtra("notificationId", Notification_Id_Mood_Record);
        PendingIntent prayerPendingIntent = PendingIntent.getActivity(context, requestCode++, intent, pendingIntentFlags);

        setCommonPendingIntent(context, views, prayerPendingIntent, Notification_Id_Mood_Record);
        setCommonTextView(views, prayerString, title, buttonText);
        loadNotifyImageSpecific(context, views, CustomFuncAlias.MOOD_RECORD, R.drawable.notify_share_mood_default_1, Notification_Id_Mood_Record);
    }

    /**
     * Policy-agreed variant of the morning/night prayer reminder. It needs both the prayer model
     * for the current half of the day and the Bible model, and it returns without posting if
     * either fails to initialise.
     */
    private static void createMorningNightPrayer(Context context){
        DateBean curTime = DateUtil.getCurTime();
        boolean todayIsMorning = DateUtil.isCurrentTimeMorning();
        boolean initSuccess = todayIsMorning ? ModelMorningPrayer.init(MyApp.applicationContext) : ModelNightPrayer.init(MyApp.applicationContext);
        boolean initBibleSuccess = ModelBible.init(MyApp.applicationContext);
        if(!initSuccess){
            return;
        }
        if(!initBibleSuccess){
            return;
        }

        int morningResId = R.string.morning_prayer;
        int nightResId = R.string.night_prayer;
        String title = context.getString(useCompactLayout ? R.string.pray : (todayIsMorning ? morningResId : nightResId));
        ConfPrayerItem mnPrayerItem = MNPrayerHelper.getConfPrayerItem(curTime, todayIsMorning);
        ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(mnPrayerItem, todayIsMorning);
        String morningNightPrayerImgUrl = "";
        int imgConfVersion = 0;
        if(imgInfo != null){
            morningNightPrayerImgUrl = imgInfo.getImgUrl();
            imgConfVersion = imgInfo.getImgConfVersion();
        }
        // The full layout shows the configured verse text as the message and its
        // book/chapter/verse reference as the heading.
        String verseContent = MNPrayerHelper.getConfPrayerItem_VerseText(mnPrayerItem);
        String content = MNPrayerHelper.getConfPrayerItem_BookChapterVerse(mnPrayerItem);
        if (useCompactLayout) {
            int randomPosition = NotifyManagerUtil.getRandomNotifyMorningNightPrayerPosition(todayIsMorning);
            content = context.getString(todayIsMorning ? morningResId : nightResId);
            if(randomPosition != -1) {
                verseContent = context.getString(todayIsMorning ? NotifyManagerUtil.morning_prayer_content_id[randomPosition] : NotifyManagerUtil.night_prayer_content_id[randomPosition]);
            }
        }

        RemoteViews views = new RemoteViews(context.getPackageName(), useCompactLayout ? R.layout.notification_prayer_common_mini : R.layout.notification_prayer_common);

        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_MNPrayer");
        intent.putExtra("year", curTime.getYear());
        intent.putExtra("month", curTime.getMonth());
        intent.putExtra("day", curTime.getDay());
        intent.putExtra("isMorningPrayer", todayIsMorning);
        intent.putExtra("notificationId", Notification_Id_Daily_Morning_Night_Prayer);
        PendingIntent prayerPendingIntent = PendingIntent.getActivity(context, requestCode++, intent, pendingIntentFlags);

        setCommonPendingIntent(context, views, prayerPendingIntent, Notification_Id_Daily_Morning_Night_Prayer);
        setCommonTextView(views, verseContent, content, title);

        views.setImageViewResource(R.id.today_card_img_view_bg, NotifyManagerUtil.getRandomNotifyImgId());
        if (useCompactLayout) {
            buildNotification(context, views, Notification_Id_Daily_Morning_Night_Prayer);
        }else {
            Glide.with(context)
                    .asBitmap()
                    .load("decode:" + morningNightPrayerImgUrl)
                    .signature(new ObjectKey(imgConfVersion))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            views.setImageViewBitmap(R.id.today_card_img_view_bg, resource);
                            showNotification(context, views, Notification_Id_Daily_Morning_Night_Prayer);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            showNotification(context, views, Notification_Id_Daily_Morning_Night_Prayer);
                        }
                    });
        }
        if(todayIsMorning) {
            ModelMorningPrayer.clearData();
        }else {
            ModelNightPrayer.clearData();
        }
        ModelBible.clearData();
    }

    /**
     * Registers the three channels. The usage-record and audio-player channels are low importance,
     * and the daily prayer channel is high importance with the bundled sound.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        CharSequence name = context.getString(R.string.usage_record_notification_channel_name);
        // Low importance is used for the two ongoing-style channels.
        int importance = NotificationManager.IMPORTANCE_LOW;

        NotificationChannel usageRecordChannel = new NotificationChannel(Usage_Record_Channel, name, importance);

        NotificationChannel audioPlayerChannel = new NotificationChannel(Audio_Player_Channel, context.getString(R.string.audio_player_notification_channel_name), importance);

        String dailyPrayerName = context.getString(R.string.daily_prayer_notification_channel_name);
        // On Android 8+ the sound of a notification comes from its channel, so the bundled sound
        // has to be set here for daily reminders to play it.
        NotificationChannel dailyPrayerChannel = new NotificationChannel(Daily_Prayer_Channel, dailyPrayerName, NotificationManager.IMPORTANCE_HIGH);
        Uri notifySoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound);
        dailyPrayerChannel.setSound(notifySoundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);

        // Registering an id that already exists does not reset the user's importance or sound
        // choices for it, so calling this again is harmless.
        notificationManagerCompat.createNotificationChannel(usageRecordChannel);
        notificationManagerCompat.createNotificationChannel(audioPlayerChannel);
        notificationManagerCompat.createNotificationChannel(dailyPrayerChannel);
    }

    /**
     * Builds the plan reminder. It shows the plan the user read most recently, or a random plan
     * when there is none. No notification is posted if the plan model fails or has no entries.
     */
    private static void createPlan(Context context){
        boolean initSuccess = ModelPlan.init(context);
        if(!initSuccess){
            return;
        }
        String buttonText = context.getString(useCompactLayout ? R.string.study : R.string.go_to_study);

        String title = "";
        String totalDayContent = "";
        String numberStr = "";
        String picture = "";

        int planId = 0;
        // A null latest entry means no plan is in progress. A random entry from all plans is
        // picked instead, and an empty list ends the method after clearing the model.
        PlanEntry mostReadPlanEntry = ModelPlan.getMyPlanLatestPlanEntry(context);
        if (mostReadPlanEntry == null) {
            List<PlanEntry> list = ModelPlan.getAllPlanEntries();
            if(list.size() == 0){
                ModelPlan.clearData();
                return;
            }
            Random generator = new Random();
            mostReadPlanEntry = list.get(generator.nextInt(list.size()));
        }
        // The model is cleared as soon as the needed fields have been copied out of the entry. The
        // entry fields are read after clearData, so they are taken from the entry object already
        // in hand.
        if(mostReadPlanEntry != null){
            planId = mostReadPlanEntry.getId();
            ModelPlan.clearData();
            String totalDays = context.getString(R.string.total_days);
            // Formats the total-days line with the device locale. For example, with the label
            // "Total days" and 30 days this gives "Total days: 30".
            numberStr = String.format(Locale.getDefault(), "%s: %d", totalDays, mostReadPlanEntry.getTotalDays());
            title = mostReadPlanEntry.getTitle();
            picture = mostReadPlanEntry.getPicture();
        }

        // The compact layout uses a generic plan label as the heading instead of the day count.
        totalDayContent = useCompactLayout ? context.getString(R.string.plan) : numberStr;

        RemoteViews views = new RemoteViews(context.getPackageName(), useCompactLayout ? R.layout.notification_prayer_common_mini:R.layout.notification_prayer_common);

        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_Plan");
        // The plan id stays 0 only if no entry was found, which the early returns above already
        // exclude.
        intent.putExtra("planId", planId);
        intent.putExtra("notificationId", Notification_Id_Daily_Plan);
        PendingIntent prayerPendingIntent = PendingIntent.getActivity(context, requestCode++, intent, pendingIntentFlags);

        setCommonPendingIntent(context, views, prayerPendingIntent, Notification_Id_Daily_Plan);
        setCommonTextView(views, title, totalDayContent, buttonText);

        views.setImageViewResource(R.id.today_card_img_view_bg, NotifyManagerUtil.getRandomNotifyImgId());
        if(useCompactLayout){
            buildNotification(context, views, Notification_Id_Daily_Plan);
        }else {
            // This load uses no signature, so Glide caches the picture by its model string alone.
            Glide.with(context)
                    .asBitmap()
                    .load("decode:" + picture)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            views.setImageViewBitmap(R.id.today_card_img_view_bg, resource);
                            showNotification(context, views, Notification_Id_Daily_Plan);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            showNotification(context, views, Notification_Id_Daily_Plan);
                        }
                    });
        }
    }

    /**
     * Routes a feature alias to its builder. Aliases without a case here post nothing.
     */
    public static void createPrayerNotification(Context context, CustomFuncAlias functionAlias) {
        switch (functionAlias){
            case QUIZ:
                createQuiz(context);
                break;
            case PLAN:
                createPlan(context);
                break;
            case MORNING_NIGHT_PRAYER:
                // Before the privacy policy is agreed, the variant built on bundled strings is
                // used. After agreement, the variant that also loads the Bible model is used. The
                // recommended-verse case below follows the same rule.
                if(PrefSplash.isAgreePolicy(context)){
                    createMorningNightPrayer(context);
                }else {
                    createMNPrayerFromContact(context);
                }
                break;
            case FREE_PRAYER:
                createFreePrayerNotify(context);
                break;
            case MOOD_RECORD:
                createMoodRecordNotify(context);
                break;
            case RECOMMEND_BIBLE_VERSE:
                if(PrefSplash.isAgreePolicy(context)){
                    createRecommendBibleVerse(context);
                }else {
                    createRecommendBibleVerseFromContact(context);
                }
                break;
            case DAILY_DEVOTION:
                createDailyDevotion(context);
                break;
            case CHAT:
                createChatNotify(context);
                break;
        }
    }

    /**
     * Builds the quiz reminder. The full layout shows a two-answer multiple-choice question, and
     * the compact layout shows a true/false question taken in rotation. Both variants post through
     * buildNotification at the end unless a model fails to load.
     */
    private static void createQuiz(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), useCompactLayout ? R.layout.notification_quiz_mini : R.layout.notification_quiz);

        // Three separate launch intents with the same action, so each can carry different extras.
        // Intent A opens the quiz itself, and B and C also carry the answer that was tapped.
        Intent intentA = getLaunchIntent(context);
        Intent intentB = getLaunchIntent(context);
        Intent intentC = getLaunchIntent(context);

        intentA.setAction("JUMP_TO_Quiz");
        intentB.setAction("JUMP_TO_Quiz");
        intentC.setAction("JUMP_TO_Quiz");

        PendingIntent pendingIntent;

        // Full layout: the question comes from the multiple-choice model. A failed init or a
        // missing quiz item ends the method without posting.
        if(!useCompactLayout){
            //Multiple-choice quiz for the full layout
            boolean initSuccess = ModelQuiz.init(context);
            if(!initSuccess){
                return;
            }
            ConfQuizItem quizItem = NotifyManagerUtil.getNotifyQuizItem();
            if(quizItem == null){
                return;
            }
            // isTFQuiz carries useCompactLayout, which is false in this branch and true in the
            // compact one, telling the opened screen which quiz type was shown.
            intentA.putExtra("QuizLevel", ModelQuiz.getCurQuizLevel().level_id);
            intentA.putExtra("isTFQuiz", useCompactLayout);
            intentA.putExtra("notificationId", Notification_Id_Daily_Quiz);

            intentB.putExtra("QuizLevel", ModelQuiz.getCurQuizLevel().level_id);
            intentB.putExtra("isTFQuiz", useCompactLayout);
            intentB.putExtra("notificationId", Notification_Id_Daily_Quiz);

            intentC.putExtra("QuizLevel", ModelQuiz.getCurQuizLevel().level_id);
            intentC.putExtra("isTFQuiz", useCompactLayout);
            intentC.putExtra("notificationId", Notification_Id_Daily_Quiz);

            {
                // The quiz layout does not use setCommonPendingIntent, so its close area is bound
                // here the same way, with request code 10004 + 1000 = 11004.
                pendingIntent = PendingIntent.getActivity(context, requestCode++, intentA, pendingIntentFlags);
                Intent cancelIntent = new Intent(context, CancelNotifyActivity.class);
                cancelIntent.putExtra(CancelNotifyActivity.Key_Cancel_Src, Notification_Id_Daily_Quiz);

                PendingIntent cancelPendingIntent = PendingIntent.getActivity(context, Notification_Id_Daily_Quiz + 1000, cancelIntent, pendingIntentFlags);

                // B and C carry the text of the first and second answers, the same strings shown
                // in choice_A_content and choice_B_content.
                intentB.putExtra("ChooseQuizContent", quizItem.quizAnswer.get(0));
                intentC.putExtra("ChooseQuizContent", quizItem.quizAnswer.get(1));
                PendingIntent pendingIntentB = PendingIntent.getActivity(context, requestCode++, intentB, pendingIntentFlags);
                PendingIntent pendingIntentC = PendingIntent.getActivity(context, requestCode++, intentC, pendingIntentFlags);

                // Tapping choice A opens the quiz with answer 0, choice B with answer 1, and
                // anywhere else with no answer.
                views.setOnClickPendingIntent(R.id.choice_A, pendingIntentB);
                views.setOnClickPendingIntent(R.id.choice_B, pendingIntentC);
                views.setOnClickPendingIntent(R.id.all_click_area, pendingIntent);
                views.setOnClickPendingIntent(R.id.close_img_area, cancelPendingIntent);

                views.setTextViewText(R.id.message, quizItem.quizTitle);
                views.setTextViewText(R.id.choice_A_content, quizItem.quizAnswer.get(0));
                views.setTextViewText(R.id.choice_B_content, quizItem.quizAnswer.get(1));

                ModelQuiz.clearData();
            }
        }else {
            //True/false question for the compact layout.
            boolean initSuccess = ModelTFQuiz.init(context);
            if(!initSuccess){
                return;
            }
            // Picks the next true/false question from the stored popped count. For example, with 3
            // popped and 10 questions: 3 % 11 = 3, plus 1 gives question 4. With 9 popped: 9 % 11
            // = 9, plus 1 gives 10.
            int quizCount = PrefTFQuiz.getTFQuizPoppedCount(context);
            int totalCount = ModelTFQuiz.getTFQuizCount();
            quizCount = quizCount % (totalCount + 1);
            quizCount += 1;
            TFQuiz tfQuiz = ModelTFQuiz.getPopTFQuiz(quizCount);

            intentA.putExtra("TFQuizIndex", quizCount);
            intentA.putExtra("isTFQuiz", useCompactLayout);
            intentA.putExtra("notificationId", Notification_Id_Daily_Quiz);

            intentB.putExtra("TFQuizIndex", quizCount);
            intentB.putExtra("isTFQuiz", useCompactLayout);
            intentB.putExtra("notificationId", Notification_Id_Daily_Quiz);

            intentC.putExtra("TFQuizIndex", quizCount);
            intentC.putExtra("isTFQuiz", useCompactLayout);
            intentC.putExtra("notificationId", Notification_Id_Daily_Quiz);

            pendingIntent = PendingIntent.getActivity(context, requestCode++, intentA, pendingIntentFlags);

            // The "no" button sends choice index 0 and the "yes" button sends 1.
            intentB.putExtra("ChooseTFIndex", 0);
            intentC.putExtra("ChooseTFIndex", 1);
            PendingIntent pendingIntentB = PendingIntent.getActivity(context, requestCode++, intentB, pendingIntentFlags);
            PendingIntent pendingIntentC = PendingIntent.getActivity(context, requestCode++, intentC, pendingIntentFlags);

            views.setOnClickPendingIntent(R.id.answer_no, pendingIntentB);
            views.setOnClickPendingIntent(R.id.answer_yes, pendingIntentC);
            views.setOnClickPendingIntent(R.id.all_click_area, pendingIntent);

            views.setTextViewText(R.id.title, tfQuiz.title);

            // Advances the stored count for the next call, wrapping at the question count. For
            // example, with 3 popped and 10 questions it saves 4. With 9 popped it saves 10 % 10 =
            // 0, so the next question is 1 again.
            int next = PrefTFQuiz.getTFQuizPoppedCount(context) + 1;
            int saveNext = next % ModelTFQuiz.getTFQuizCount();
            PrefTFQuiz.saveTFQuizPoppedCount(context, saveNext);
            ModelTFQuiz.clearData();
        }

        // Both variants reach this point only after their model loaded. No image loading is
        // involved, so the quiz posts at once.
        buildNotification(context, views, Notification_Id_Daily_Quiz);
    }

    /**
     * Builds the recommended-verse reminder for policy-agreed users. It steps through the
     * verse-share list, saving the next position each time, and shows that verse's text from the
     * Bible model. The background image comes from today's morning or night prayer config.
     */
    private static void createRecommendBibleVerse(Context context) {
        String title = context.getString(R.string.title_recommend_bible_verse);
        String prayerString;
        String buttonText = context.getString(useCompactLayout ? R.string.read : R.string.recommend_card_read_btn_text);

        boolean todayIsMorning = DateUtil.isCurrentTimeMorning();
        boolean initSuccess = todayIsMorning ? ModelMorningPrayer.init(MyApp.applicationContext) : ModelNightPrayer.init(MyApp.applicationContext);
        boolean initBibleSuccess = ModelBible.init(MyApp.applicationContext);
        if(!initSuccess){
            return;
        }
        if(!initBibleSuccess){
            return;
        }
        ModelVerseShare.init(context);

        // The saved position is reset to 0 when the list is missing or the position is outside
        // 0..size-1.
        int position = PreVerseShare.getLastUsedVerseShareNum(context.getApplicationContext());
        if(ModelVerseShare.verseShareData.verse_list == null || position < 0 || position >= ModelVerseShare.verseShareData.verse_list.size()){
            position = 0;
        }

        // Genesis-style defaults, book 1, chapter 1, verse 1, stay in use when there is no verse
        // list.
        int book = 1;
        int chapter = 1;
        int verse = 1;

        if(ModelVerseShare.verseShareData.verse_list != null) {
            VerseRecommend verseRecommend = ModelVerseShare.verseShareData.verse_list.get(position);
            book = verseRecommend.getBook();
            chapter = verseRecommend.getChapter();
            verse = verseRecommend.getVerse();

            // Stores the position for the next notification, wrapping at the list end. For
            // example, with 5 verses, position 4 saves 0 and position 2 saves 3.
            int savePosition = (position + 1) % ModelVerseShare.verseShareData.verse_list.size();
            PreVerseShare.saveCurUsedVerseShareNum(context.getApplicationContext(), savePosition);
        }
        // If the recommended reference has no text in the loaded Bible data, the text of 1:1:1 is
        // shown instead.
        boolean exist = ModelBible.checkVerseDataExists(book, chapter, verse);
        prayerString = exist ? ModelBible.getVerseValue(book, chapter, verse) : ModelBible.getVerseValue(1, 1, 1);

        String prayerNotifyImgUrl = "";
        int imgConfVersion = 0;

        // The image belongs to today's morning or night prayer. When the config item or its image
        // is absent, an empty URL with version 0 is used, and a failed load leaves the
        // placeholder.
        ConfPrayerItem curPrayer = MNPrayerHelper.getConfPrayerItem(DateUtil.getCurTime(), todayIsMorning);
        if(curPrayer != null){
            ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(curPrayer, todayIsMorning);
            if(imgInfo != null){
                prayerNotifyImgUrl = imgInfo.getImgUrl();
                imgConfVersion = imgInfo.getImgConfVersion();
            }
        }

        RemoteViews views = new RemoteViews(context.getPackageName(), useCompactLayout ? R.layout.notification_prayer_common_mini : R.layout.notification_prayer_common);

        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_VerseShare");
        // The position shown, not the saved next one, goes to the opened screen.
        intent.putExtra("verseShareNum", position);
        intent.putExtra("notificationId", Notification_Id_Recommend_Bible_Verse);
        PendingIntent prayerPendingIntent = PendingIntent.getActivity(context, requestCode++, intent, pendingIntentFlags);

        setCommonPendingIntent(context, views, prayerPendingIntent, Notification_Id_Recommend_Bible_Verse);
        setCommonTextView(views, prayerString, title, buttonText);

        views.setImageViewResource(R.id.today_card_img_view_bg, NotifyManagerUtil.getRandomNotifyImgId());
        if (useCompactLayout) {
            buildNotification(context, views, Notification_Id_Recommend_Bible_Verse);
        }else {
            Glide.with(context)
                    .asBitmap()
                    .load("decode:" + prayerNotifyImgUrl)
                    .signature(new ObjectKey(imgConfVersion))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            views.setImageViewBitmap(R.id.today_card_img_view_bg, resource);
                            showNotification(context, views, Notification_Id_Recommend_Bible_Verse);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            showNotification(context, views, Notification_Id_Recommend_Bible_Verse);
                        }
                    });
        }
        if(todayIsMorning) {
            ModelMorningPrayer.clearData();
        }else {
            ModelNightPrayer.clearData();
        }
        ModelBible.clearData();
        ModelVerseShare.clearData();
    }

    /**
     * Pre-agreement variant of the recommended verse. The verse text is a random entry of the
     * bundled contact strings, and only the morning or night prayer model is loaded, for the
     * background image.
     */
    private static void createRecommendBibleVerseFromContact(Context context) {
        String title = context.getString(R.string.title_recommend_bible_verse);
        String prayerString;
        String buttonText = context.getString(useCompactLayout ? R.string.read : R.string.recommend_card_read_btn_text);

        boolean todayIsMorning = DateUtil.isCurrentTimeMorning();
        boolean initSuccess = todayIsMorning ? ModelMorningPrayer.init(MyApp.applicationContext) : ModelNightPrayer.init(MyApp.applicationContext);
        if(!initSuccess){
            return;
        }
        // The random position is both the index of the shown string and the verseShareNum sent to
        // the opened screen.
        int randomPosition = NotifyManagerUtil.getContactRandomNotifyVerseSharePosition();
        prayerString = context.getString(NotifyManagerUtil.verse_share_contact_content_id[randomPosition]);

        String prayerNotifyImgUrl = "";
        int imgConfVersion = 0;

        ConfPrayerItem curPrayer = MNPrayerHelper.getConfPrayerItem(DateUtil.getCurTime(), todayIsMorning);
        if(curPrayer != null){
            ImgInfo imgInfo = MNPrayerHelper.getConfPrayerItem_ImgInfo(curPrayer, todayIsMorning);
            if(imgInfo != null){
                prayerNotifyImgUrl = imgInfo.getImgUrl();
                imgConfVersion = imgInfo.getImgConfVersion();
            }
        }

        RemoteViews views = new RemoteViews(context.getPackageName(), useCompactLayout ? R.layout.notification_prayer_common_mini : R.layout.notification_prayer_common);

        Intent intent = getLaunchIntent(context);
        intent.setAction("JUMP_TO_VerseShare");
        intent.putExtra("verseShareNum", randomPosition);
        intent.putExtra("notificationId", Notification_Id_Recommend_Bible_Verse);
        PendingIntent prayerPendingIntent = PendingIntent.getActivity(context, requestCode++, intent, pendingIntentFlags);

        setCommonPendingIntent(context, views, prayerPendingIntent, Notification_Id_Recommend_Bible_Verse);
        setCommonTextView(views, prayerString, title, buttonText);

        views.setImageViewResource(R.id.today_card_img_view_bg, NotifyManagerUtil.getRandomNotifyImgId());
        if (useCompactLayout) {
            buildNotification(context, views, Notification_Id_Recommend_Bible_Verse);
        }else {
            Glide.with(context)
                    .asBitmap()
                    .load("decode:" + prayerNotifyImgUrl)
                    .signature(new ObjectKey(imgConfVersion))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            views.setImageViewBitmap(R.id.today_card_img_view_bg, resource);
                            showNotification(context, views, Notification_Id_Recommend_Bible_Verse);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            showNotification(context, views, Notification_Id_Recommend_Bible_Verse);
                        }
                    });
        }
        if(todayIsMorning) {
            ModelMorningPrayer.clearData();
        }else {
            ModelNightPrayer.clearData();
        }
    }

    /**
     * The package's launcher intent, so a tap starts the app the way its launcher icon does. The
     * callers add an action string and extras to tell it where to go.
     */
    private static Intent getLaunchIntent(Context context){
        String pkgName = context.getPackageName();
        return context.getPackageManager().getLaunchIntentForPackage(pkgName);
    }

    /**
     * Builds, but does not post, the ongoing usage-record notification on Usage_Record_Channel.
     * withData decides whether the record figures are written into the layout. Any exception from
     * build() is swallowed and null is returned.
     */
    private static Notification getMainNotification(Context context, boolean withData) {
        RemoteViews views = new RemoteViews(context.getPackageName(), useCompactLayout ? R.layout.notification_usage_record_mini : R.layout.notification_usage_record);
        initUsageRecordRemoteView(context, views, withData);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, Usage_Record_Channel)
                .setSmallIcon(R.drawable.notification_small_icon, 0)
                .setOngoing(true)
                .setContent(views);
        // The same views are set as the legacy content and as the custom content view, so they are
        // used across API levels.
        notificationBuilder.setCustomContentView(views);
        // Below Android 8 there are no channels, so priority is raised here. From 8 on, the
        // channel's low importance applies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        }
        Notification result = null;
        try {
            result = notificationBuilder.build();
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Maps each daily feature alias to its fixed notification id. Aliases without a case return 0,
     * which matches none of the ids above.
     */
    public static int getNotificationId(CustomFuncAlias functionAlias){
        int resultId = 0;
        switch (functionAlias){
            case QUIZ:
                resultId = MgrNotification.Notification_Id_Daily_Quiz;
                break;
            case PLAN:
                resultId = MgrNotification.Notification_Id_Daily_Plan;
                break;
            case MORNING_NIGHT_PRAYER:
                resultId = MgrNotification.Notification_Id_Daily_Morning_Night_Prayer;
                break;
            case FREE_PRAYER:
                resultId = MgrNotification.Notification_Id_Daily_Free_Prayer;
                break;
            case MOOD_RECORD:
                resultId = MgrNotification.Notification_Id_Mood_Record;
                break;
            case RECOMMEND_BIBLE_VERSE:
                resultId = MgrNotification.Notification_Id_Recommend_Bible_Verse;
                break;
            case DAILY_DEVOTION:
                resultId = MgrNotification.Notification_Id_Daily_Devotion;
                break;
            case CHAT:
                resultId = MgrNotification.Notification_Id_Chat;
                break;
        }
        return resultId;
    }

    /**
     * Icon of the pray-now area. getPrayNowIntent writes it as a side effect: red while today's
     * morning or night prayer is unfinished, plain otherwise. initUsageRecordRemoteView reads it
     * right after, so that call order has to be kept.
     */
    public static int pray_now_img_id = R.drawable.usage_record_notif_pray_now;

    /**
     * Chooses where the pray-now button leads. If today's morning or night prayer is not finished,
     * it opens that prayer for today's date. Otherwise it opens free prayer. It also sets
     * pray_now_img_id to match.
     */
    private static Intent getPrayNowIntent(Context context){
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added. For example, March is 2 and becomes 3,
        // matching the 1-based month the other intents send.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        Intent intent;
        // Both halves of the day check the same finished flag, and they differ only in the
        // isMorningPrayer value sent.
        if(DateUtil.isCurrentTimeMorning()){
            boolean morningPrayerFinished = ModelDailyComm.isMorningNightPrayerFinished(context);
            if(!morningPrayerFinished){
                // Uses the explicit MainActivity intent with a toggle action, unlike the launch
                // intent used by the daily reminders.
                intent = buildToActivityIntent(context);
                intent.setAction("JUMP_TO_MNPrayer_Toggle");
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                intent.putExtra("day", day);
                intent.putExtra("isMorningPrayer", true);
                pray_now_img_id = R.drawable.usage_record_notif_pray_now_red;
            }else {
                intent = buildToActivityIntent(context);
                intent.setAction("JUMP_TO_FreePrayer_Toggle");
                pray_now_img_id = R.drawable.usage_record_notif_pray_now;
            }
        }else {
            boolean morningPrayerFinished = ModelDailyComm.isMorningNightPrayerFinished(context);
            if (!morningPrayerFinished) {
                intent = buildToActivityIntent(context);
                intent.setAction("JUMP_TO_MNPrayer_Toggle");
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                intent.putExtra("day", day);
                intent.putExtra("isMorningPrayer", false);
                pray_now_img_id = R.drawable.usage_record_notif_pray_now_red;
            }else {
                intent = buildToActivityIntent(context);
                intent.setAction("JUMP_TO_FreePrayer_Toggle");
                pray_now_img_id = R.drawable.usage_record_notif_pray_now;
            }
        }
        return intent;
    }

    /**
     * Binds the three click areas of the usage-record layout and, when withData is true, fills in
     * reading minutes, quiz level and total prayer count from stored preferences.
     */
    private static void initUsageRecordRemoteView(Context context, RemoteViews views, boolean withData) {
        Intent prayIntent = buildToActivityIntent(context);
        prayIntent.setAction("JUMP_TO_Bible");
        Intent mainQuizIntent = buildToActivityIntent(context);
        mainQuizIntent.setAction("JUMP_TO_QuizTab");
        // Has to run before the icon is set below, because it decides pray_now_img_id.
        Intent prayNowIntent = getPrayNowIntent(context);

        // Fixed request codes 11, 22 and 33 mean each rebuild reuses the same three
        // PendingIntents. FLAG_UPDATE_CURRENT then gives them the latest extras, such as today's
        // date.
        PendingIntent prayPendingIntent = PendingIntent.getActivity(context, 11, prayIntent, pendingIntentFlags);
        PendingIntent mainQuizPendingIntent = PendingIntent.getActivity(context, 22, mainQuizIntent, pendingIntentFlags);
        PendingIntent prayNowPendingIntent = PendingIntent.getActivity(context, 33, prayNowIntent, pendingIntentFlags);

        views.setOnClickPendingIntent(R.id.main_bible_area, prayPendingIntent);
        views.setOnClickPendingIntent(R.id.main_quiz_area, mainQuizPendingIntent);
        views.setOnClickPendingIntent(R.id.main_pray_now_area, prayNowPendingIntent);

        // The value was just updated by getPrayNowIntent.
        views.setImageViewResource(R.id.main_pray_now_img, pray_now_img_id);

        // These lookups are what the caller retries without if they throw.
        if(withData) {
            int prayerCount = PrefUsageRecord.getReadingStudyTimeMin(context);
            views.setTextViewText(R.id.main_bible_read_record, String.format(Locale.getDefault(), "%d%s", prayerCount, context.getString(R.string.mins)));
            views.setTextViewText(R.id.main_quiz_record, context.getString(R.string.LevelN, PrefUsageRecord.getQuizLevelId(context)));
            int allPrayerCount = PrefUsageRecord.getAllPrayerCount(context);
            // Counts 0 and 1 take the singular string and anything above 1 takes the plural. For
            // example, 1 gives "1" plus the time string, and 5 gives "5" plus the times string.
            views.setTextViewText(R.id.main_pray_now_record, String.format(Locale.getDefault(), "%d%s", allPrayerCount, allPrayerCount > 1 ? context.getString(R.string.times) : context.getString(R.string.time)));
        }
    }

    /**
     * Sets the feature's default image and posts the notification. On the full layout the image
     * may first be replaced by a configured remote image. If no image item is configured for the
     * alias, nothing is posted, and an item with id 1 posts with the default image without loading
     * anything.
     */
    public static void loadNotifyImageSpecific(Context context, RemoteViews views, CustomFuncAlias customFuncAlias, int defaultImgId, int notificationId){
        // The default drawable is set first, so every posting path below shows it unless a loaded
        // bitmap replaces it.
        views.setImageViewResource(R.id.today_card_img_view_bg, defaultImgId);

        // The compact layout never loads a remote image and posts at once.
        if (useCompactLayout) {
            buildNotification(context, views, notificationId);
        }else {
            NotifyImageItem customFuncAliasItem = ModelNotifyImage.getNotifyImage(customFuncAlias);
            if(customFuncAliasItem == null){
                return;
            }
            // Item id 1 is treated as "use the bundled default image", so the notification posts
            // with no network or cache load.
            if(customFuncAliasItem.id == 1){
                buildNotification(context, views, notificationId);
            }else {
                // The item's config version is the Glide signature, so a new version bypasses a
                // cached bitmap for the same URL. Both success and failure post the notification.
                Glide.with(context)
                        .asBitmap()
                        .load("decode:" + customFuncAliasItem.url)
                        .signature(new ObjectKey(customFuncAliasItem.confVersion))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                views.setImageViewBitmap(R.id.today_card_img_view_bg, resource);
                                showNotification(context, views, notificationId);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                showNotification(context, views, notificationId);
                            }
                        });
            }
        }
    }

    /**
     * Binds the shared click targets of the common prayer layouts: the button and the whole card
     * open the feature, and the close area opens CancelNotifyActivity with the notification id as
     * its source.
     */
    public static void setCommonPendingIntent(Context context, RemoteViews rv, PendingIntent mainPendingIntent, int notifyId) {

        Intent cancelIntent = new Intent(context, CancelNotifyActivity.class);
        cancelIntent.putExtra(CancelNotifyActivity.Key_Cancel_Src, notifyId);

        // The request code is the notification id plus 1000, for example 10003 becomes 11003. Each
        // feature therefore keeps its own close PendingIntent, and its extra is not overwritten by
        // another feature's.
        PendingIntent cancelPendingIntent = PendingIntent.getActivity(context, notifyId + 1000, cancelIntent, pendingIntentFlags);

        // The button and the whole card share one PendingIntent, so both lead to the same screen
        // with the same extras.
        rv.setOnClickPendingIntent(R.id.prayer_button, mainPendingIntent);
        rv.setOnClickPendingIntent(R.id.all_click_area, mainPendingIntent);
        rv.setOnClickPendingIntent(R.id.close_img_area, cancelPendingIntent);
    }

    /**
     * Writes the message, title and button label. The compact layout puts the label on the button
     * view itself, while the full layout has a separate text view inside the card button.
     */
    public static void setCommonTextView(RemoteViews rv, String prayerString, String title, String buttonText) {
        rv.setTextViewText(R.id.message, prayerString);
        rv.setTextViewText(R.id.title, title);
        if (useCompactLayout) {
            rv.setTextViewText(R.id.prayer_button, buttonText);
        }else {
            rv.setTextViewText(R.id.card_button_textview, buttonText);
        }
    }
}
