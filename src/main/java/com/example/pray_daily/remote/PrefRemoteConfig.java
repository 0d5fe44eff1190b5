/*
 * Stores remotely delivered settings for ads, notifications, the splash progress bar, chat limits
 * and config refresh timing in the preference store named "rt_cf_f", and keeps a compiled-in
 * default for every entry. Each entry has a key constant, a getter that passes PrefUtil.getValue
 * the store name, key and default, and a setter that passes PrefUtil.saveValue the same plus the
 * new value. Remote values come in through four typed dispatchers, setBooleanRemotePref,
 * setStringRemotePref, setIntRemotePref and setLongRemotePref, which switch on the key string and
 * call the matching setter. Keys a dispatcher does not list are dropped. Many setters are private,
 * so those entries change only through a dispatcher, while other code reads them through the
 * getters.
 */
package com.example.pray_daily.remote;

import android.content.Context;
import android.text.TextUtils;

import com.example.pray_daily.util.pref.PrefUtil;

/**
 * Static-only holder: every field is a static final constant, so all changeable state lives in the
 * preference store, and any caller with a Context reads the same values.
 */
public class PrefRemoteConfig {
    /**
     * Default for getMaxBADUnit; setMaxBADUnit writes whatever string it gets, with no empty
     * check, unlike the four Max array setters.
     */
    public static final String DefValue_Max_BAD_Unit = "YOUR_MAX_BAD_UNIT_ID";
    /**
     * The four Max *_Unit_Array defaults are used by their getters; their setters skip a null,
     * empty or unchanged value, so an empty remote value leaves the stored entry untouched.
     */
    public static final String DefValue_Max_IAD_Unit_Array = "YOUR_MAX_IAD_UNIT_ID";
    public static final String DefValue_Max_NAD_Unit_Array = "YOUR_MAX_NAD_UNIT_ID";
    public static final String DefValue_Max_OAD_Unit_Array = "YOUR_MAX_OAD_UNIT_ID";
    public static final String DefValue_Max_RAD_Unit_Array = "YOUR_MAX_RAD_UNIT_ID";
    /**
     * 3 * 24 * 60 * 60 = 259200 seconds. Read by the package-private getConfigRequestInterval and
     * written only through setLongRemotePref; the value is stored as given, so a remote value must
     * be in seconds too, since 259200 sent as milliseconds would be read as three days' worth of
     * seconds.
     */
    public static final long DefValue_Config_Request_Interval_Seconds = 3 * 24 * 60 * 60;//刷新配置的间隔时长，3天
    /**
     * 60 * 60 = 3600 seconds, the companion entry for a failed request, read by
     * getConfigRequestFailedInterval and set through setLongRemotePref under
     * Key_Config_Request_Failed_Interval.
     */
    public static final long DefValue_Config_Request_Failed_Interval_Seconds = 60 * 60;//重试刷新配置的间隔时长，1小时
    /**
     * AdMob defaults used by the getAdMob* getters; like the Max group, the BAD setter stores any
     * string while the four array setters only store a non-empty value that differs from the
     * current one.
     */
    public static final String DefValue_AdMob_BAD_Unit = "ca-app-pub-3940256099942544/6300978111";
    public static final String DefValue_AdMob_IAD_Unit_Array = "ca-app-pub-3940256099942544/1033173712";
    public static final String DefValue_AdMob_NAD_Unit_Array = "ca-app-pub-3940256099942544/2247696110";
    public static final String DefValue_AdMob_OAD_Unit_Array = "ca-app-pub-3940256099942544/9257395921";
    public static final String DefValue_AdMob_RAD_Unit_Array = "ca-app-pub-3940256099942544/5224354917";
    /**
     * Default for getAimIADLoadingNetworks; setAimIADLoadingNetworks stores whatever
     * setStringRemotePref hands it, with none of the empty or equality checks the unit-array
     * setters apply.
     */
    public static final String DefValue_Aim_IAD_Loading_Networks = "";
    /**
     * 1 * 1000 = 1000 ms, held as a long; it changes through setLongRemotePref or the public
     * setIADLoadingIntervalMillis, never through the int dispatcher.
     */
    public static final long DefValue_IAD_Loading_Interval_Millis = 1 * 1000;//插屏广告去load的间隔时长
    /**
     * 48 hours as an int, set through setIntRemotePref. A caller turning hours into milliseconds
     * in int arithmetic overflows above 596 hours (596 * 3600000 = 2145600000 fits, 597 does not),
     * so use long math.
     */
    public static final int DefValue_Ignore_IAD_Loading_Hours = 48;
    /**
     * Integer.MAX_VALUE is 2147483647 seconds. Adding any positive number to it or multiplying it
     * by 1000 in int arithmetic wraps to a negative value, so convert to long before computing a
     * deadline from this or the five sibling delay defaults.
     */
    public static final int DefValue_Show_Back_IAD_VerseShare_Delay_Second = Integer.MAX_VALUE;//信息分享后返回时插屏广告的倒计时秒数
    /**
     * Read by getShowBackIADRead and written only through setIntRemotePref under
     * Key_Show_Back_IAD_Read_Delay_Second.
     */
    public static final int DefValue_Show_Back_IAD_Read_Delay_Second = Integer.MAX_VALUE;//每日读经后返回时插屏广告的倒计时秒数
    /**
     * Read by getShowBackIADFreePrayer and written only through setIntRemotePref; same overflow
     * rule as the VerseShare default.
     */
    public static final int DefValue_Show_Back_IAD_FreePrayer_Delay_Second = Integer.MAX_VALUE;//自由祷告后返回时插屏广告的倒计时秒数
    /**
     * Read by getShowBackIADMNPrayer and written only through setIntRemotePref under
     * Key_Show_Back_IAD_MNPrayer_Delay_Second.
     */
    public static final int DefValue_Show_Back_IAD_MNPrayer_Delay_Second = Integer.MAX_VALUE;//MN祷告后返回时插屏广告的倒计时秒数
    /**
     * Read by getShowBackIADDevotion and written only through setIntRemotePref under
     * Key_Show_Back_IAD_Devotion_Delay_Second.
     */
    public static final int DefValue_Show_Back_IAD_Devotion_Delay_Second = Integer.MAX_VALUE;//每日灵修后返回时插屏广告的倒计时秒数
    /**
     * Read by getShowBackIADPlan and written only through setIntRemotePref under
     * Key_Show_Back_IAD_Plan_Delay_Second.
     */
    public static final int DefValue_Show_Back_IAD_Plan_Delay_Second = Integer.MAX_VALUE;//祷告计划后返回时插屏广告的倒计时秒数

    /**
     * Notification-to-splash flags: FreePrayer, Quiz and FixedFreePrayer default to false, the
     * other nine to true. Each flag's getter and private setter name the same default, and only
     * setBooleanRemotePref can change them.
     */
    public static final boolean DefValue_Force_Devotion_Notification_Enter_Splash = true;
    public static final boolean DefValue_Force_FreePrayer_Notification_Enter_Splash = false;
    public static final boolean DefValue_Force_MN_Notification_Enter_Splash = true;
    public static final boolean DefValue_Force_MoodRecord_Notification_Enter_Splash = true;
    public static final boolean DefValue_Force_Plan_Notification_Enter_Splash = true;
    public static final boolean DefValue_Force_Quiz_Notification_Enter_Splash = false;
    public static final boolean DefValue_Force_RecommendVerse_Notification_Enter_Splash = true;
    public static final boolean DefValue_Force_FixedRead_Notification_Enter_Splash = true;
    public static final boolean DefValue_Force_FixedQuiz_Notification_Enter_Splash = true;
    public static final boolean DefValue_Force_FixedMN_Notification_Enter_Splash = true;
    public static final boolean DefValue_Force_FixedFreePrayer_Notification_Enter_Splash = false;
    public static final boolean DefValue_Force_Chat_Notification_Enter_Splash = true;
    /**
     * Its setter is public, so besides setBooleanRemotePref other code may write this flag
     * directly.
     */
    public static final boolean DefValue_Is_Manually_Create_Bible_DB = false;//是否手动创建bible.db
    /**
     * 30 * 60 = 1800 seconds; setScreenNotifyCDSeconds is public and is also reached through
     * setIntRemotePref.
     */
    public static final int DefValue_Screen_Notify_CD_Seconds = 30 * 60;// 提醒间隔
    /**
     * Default of 7; setOverlayPopShowFrequency is public and is also reached through
     * setIntRemotePref.
     */
    public static final int DefValue_Overlay_Pop_Show_Frequency = 7;//悬浮窗请求的展示频率
    /**
     * Written only through setBooleanRemotePref, because setUseFloatWindowNotification is private.
     */
    public static final boolean DefValue_Use_Float_Window_Notification = true;//使用浮动代替原有提醒方式
    /**
     * Written only through setBooleanRemotePref, because setApplyFloatWindowPermission is private.
     */
    public static final boolean DefValue_Apply_Float_Window_Permission = true;
    /**
     * 15 seconds, changed only through setIntRemotePref under Key_Quiz_IAD_CD_Second.
     */
    public static final int DefValue_Quiz_IAD_CD_Second = 15;//quiz结束后，可以播放多长时间后，才显示返回插屏广告
    /**
     * Default id 0; setMediationId is private and reached only from setIntRemotePref, with no
     * range check on the stored int.
     */
    public static final int DefValue_Mediation_Id = 0;//广告聚合id
    /**
     * Changed only through setBooleanRemotePref under Key_AdMob_Native_Limit.
     */
    public static final boolean DefValue_AdMob_Native_Limit = true;//admob native 条数控制
    /**
     * Changed only through setBooleanRemotePref under Key_Meta_Native_Limit.
     */
    public static final boolean DefValue_Meta_Native_Limit = true;//meta native 条数控制
    /**
     * Integer.MAX_VALUE seconds; the same int overflow rule as the back-IAD delays applies when it
     * is turned into milliseconds.
     */
    public static final int DefValue_Launch_IAD_Max_Hide_Seconds = Integer.MAX_VALUE;//冷启动插屏加载不出来时的hide超时时间
    /**
     * Zero seconds; setDailyNotifyDelaySeconds is public and is also reached through
     * setIntRemotePref.
     */
    public static final int DefValue_Daily_Notify_Delay_Seconds = 0;//每日通知开启时的通知延迟
    /**
     * 8 * 60 * 60 = 28800 seconds; the setter is public and also reached through setIntRemotePref.
     */
    public static final int DefValue_Pop_Apply_Notify_Interval_Seconds = 8 * 60 * 60;// home间隔
    /**
     * 28800 seconds, stored under its own key, separate from the home interval above, so the two
     * can differ.
     */
    public static final int DefValue_Quit_Pop_Apply_Notify_Interval_Seconds = 8 * 60 * 60;// quit间隔
    /**
     * Five hours, as an int; the public setChatRedDotCDHours is also reached through
     * setIntRemotePref.
     */
    public static final int DefValue_Chat_Red_Dot_CD_Hours = 5;// 聊天提醒的CD
    /**
     * Its getter and setter keep the underscore names getEnable_Content_Mapping_Native and
     * setEnable_Content_Mapping_Native; the setter is public.
     */
    public static final boolean DefValue_Enable_Content_Mapping_Native = false;//聊天查经自定义映射native广告开关
    /**
     * Read by getChatLimitCount under Key_Chat_Limit_Count and written by the private
     * setChatLimitCount, so the key name and the default name differ.
     */
    public static final int DefValue_Limit_Count = 2;//聊天次数限制
    /**
     * Default 5, read by getFirstDayChatLimitCount; the private writer is named
     * setFirstDayLimitCount and is reached only from setIntRemotePref.
     */
    public static final int DefValue_First_Day_Limit_Count = 5;//首日聊天次数限制
    /**
     * Default 3, read by getShareGiveChatCount and written only through setIntRemotePref.
     */
    public static final int DefValue_Share_Give_Chat_Count = 3;//分享获得对话次数，默认3次

    /**
     * Every getter follows this shape: the store name, the entry's key and its DefValue constant
     * go to PrefUtil.getValue, whose overload is chosen by the default's type, so that type
     * decides whether a boolean, int, long or String is read.
     */
    public static boolean getForceDevotionNotificationEnterSplash(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Force_Devotion_Notification_Enter_Splash, DefValue_Force_Devotion_Notification_Enter_Splash);
    }

    /**
     * Defaults to false, one of the three notification flags that do.
     */
    public static boolean getForceFreePrayerNotificationEnterSplash(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Force_FreePrayer_Notification_Enter_Splash, DefValue_Force_FreePrayer_Notification_Enter_Splash);
    }

    public static boolean getForceMNNotificationEnterSplash(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Force_MN_Notification_Enter_Splash, DefValue_Force_MN_Notification_Enter_Splash);
    }

    public static boolean getForceMoodRecordNotificationEnterSplash(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Force_MoodRecord_Notification_Enter_Splash, DefValue_Force_MoodRecord_Notification_Enter_Splash);
    }

    public static boolean getForcePlanNotificationEnterSplash(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Force_Plan_Notification_Enter_Splash, DefValue_Force_Plan_Notification_Enter_Splash);
    }

    /**
     * Defaults to false, like FreePrayer and FixedFreePrayer.
     */
    public static boolean getForceQuizNotificationEnterSplash(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Force_Quiz_Notification_Enter_Splash, DefValue_Force_Quiz_Notification_Enter_Splash);
    }

    public static boolean getForceRecommendVerseNotificationEnterSplash(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Force_RecommendVerse_Notification_Enter_Splash, DefValue_Force_RecommendVerse_Notification_Enter_Splash);
    }

    public static boolean getForceFixedReadNotificationEnterSplash(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Force_FixedRead_Notification_Enter_Splash, DefValue_Force_FixedRead_Notification_Enter_Splash);
    }

    public static boolean getForceFixedQuizNotificationEnterSplash(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Force_FixedQuiz_Notification_Enter_Splash, DefValue_Force_FixedQuiz_Notification_Enter_Splash);
    }

    public static boolean getForceFixedMNNotificationEnterSplash(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Force_FixedMN_Notification_Enter_Splash, DefValue_Force_FixedMN_Notification_Enter_Splash);
    }

    /**
     * Defaults to false, unlike the other fixed notification flags.
     */
    public static boolean getForceFixedFreePrayerNotificationEnterSplash(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Force_FixedFreePrayer_Notification_Enter_Splash, DefValue_Force_FixedFreePrayer_Notification_Enter_Splash);
    }

    public static boolean getForceChatNotificationEnterSplash(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Force_Chat_Notification_Enter_Splash, DefValue_Force_Chat_Notification_Enter_Splash);
    }

    /**
     * Paired with a public setter, so the stored value may come from a remote update or from
     * direct calls elsewhere.
     */
    public static boolean getIsManuallyCreateBibleDatabase(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Is_Manually_Create_Bible_DB, DefValue_Is_Manually_Create_Bible_DB);
    }

    /**
     * Returns seconds as an int; the default is 1800.
     */
    public static int getScreenNotifyCDSeconds(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Screen_Notify_CD_Seconds, DefValue_Screen_Notify_CD_Seconds);
    }

    public static int getOverlayPopShowFrequency(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Overlay_Pop_Show_Frequency, DefValue_Overlay_Pop_Show_Frequency);
    }

    public static boolean getUseFloatWindowNotification(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Use_Float_Window_Notification, DefValue_Use_Float_Window_Notification);
    }

    public static boolean getApplyFloatWindowPermission(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Apply_Float_Window_Permission, DefValue_Apply_Float_Window_Permission);
    }

    public static int getQuizIADCDSecond(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Quiz_IAD_CD_Second, DefValue_Quiz_IAD_CD_Second);
    }

    /**
     * The id is whatever int was last stored; nothing here checks it against a known set.
     */
    public static int getMediationId(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Mediation_Id, DefValue_Mediation_Id);
    }

    public static boolean getAdMobNativeLimit(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_AdMob_Native_Limit, DefValue_AdMob_Native_Limit);
    }

    public static boolean getMetaNativeLimit(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Meta_Native_Limit, DefValue_Meta_Native_Limit);
    }

    /**
     * Defaults to Integer.MAX_VALUE; keep any arithmetic on the result in long.
     */
    public static int getLaunchIADMaxHideSeconds(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Launch_IAD_Max_Hide_Seconds, DefValue_Launch_IAD_Max_Hide_Seconds);
    }

    public static int getDailyNotifyDelaySeconds(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Daily_Notify_Delay_Seconds, DefValue_Daily_Notify_Delay_Seconds);
    }

    public static int getPopApplyNotifyIntervalSeconds(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Pop_Apply_Notify_Interval_Seconds, DefValue_Pop_Apply_Notify_Interval_Seconds);
    }

    public static int getQuitPopApplyNotifyIntervalSeconds(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Quit_Pop_Apply_Notify_Interval_Seconds, DefValue_Quit_Pop_Apply_Notify_Interval_Seconds);
    }

    public static int getChatRedDotCDHours(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Chat_Red_Dot_CD_Hours, DefValue_Chat_Red_Dot_CD_Hours);
    }

    /**
     * Reads the same key that setBooleanRemotePref writes through its unqualified
     * Key_Enable_Content_Mapping_Native case.
     */
    public static boolean getEnable_Content_Mapping_Native(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Enable_Content_Mapping_Native, DefValue_Enable_Content_Mapping_Native);
    }

    /**
     * Passes DefValue_Limit_Count as the default, the constant whose name lacks the Chat prefix.
     */
    public static int getChatLimitCount(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Chat_Limit_Count, DefValue_Limit_Count);
    }

    public static int getFirstDayChatLimitCount(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_First_Day_Chat_Limit_Count, DefValue_First_Day_Limit_Count);
    }

    public static int getShareGiveChatCount(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Share_Give_Chat_Count, DefValue_Share_Give_Chat_Count);
    }


    /**
     * The splash timing defaults are inline literals rather than DefValue constants; each literal
     * is repeated in the matching setter, so changing one means changing both to keep getter and
     * setter in step.
     */
    public static long getSplashProgressColdHeadMillis(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Splash_Progress_Cold_Head_Millis, 2000L);
    }

    /**
     * 667 ms default, the same literal as setSplashProgressColdTailMillis.
     */
    public static long getSplashProgressColdTailMillis(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Splash_Progress_Cold_Tail_Millis, 667L);
    }

    /**
     * 6000 ms default, the same literal as setSplashProgressColdLoginMillis.
     */
    public static long getSplashProgressColdLoginMillis(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Splash_Progress_Cold_Login_Millis, 6000L);
    }

    /**
     * 3000 ms default, the same literal as setSplashProgressHotLoginMillis.
     */
    public static long getSplashProgressHotLoginMillis(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Splash_Progress_Hot_Login_Millis, 3000L);
    }

    /**
     * Long milliseconds; the default is 1000.
     */
    public static long getIADLoadingIntervalMillis(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_IAD_Loading_Interval_Millis, DefValue_IAD_Loading_Interval_Millis);
    }

    /**
     * Hours as an int; the default is 48.
     */
    public static int getIgnoreIADLoadingHours(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Ignore_IAD_Loading_Hours, DefValue_Ignore_IAD_Loading_Hours);
    }

    /**
     * The six getShowBackIAD* getters each read their own key and fall back to Integer.MAX_VALUE
     * seconds until a remote int is stored.
     */
    public static int getShowBackIADVerseShare(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Show_Back_IAD_VerseShare_Delay_Second, DefValue_Show_Back_IAD_VerseShare_Delay_Second);
    }

    public static int getShowBackIADRead(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Show_Back_IAD_Read_Delay_Second, DefValue_Show_Back_IAD_Read_Delay_Second);
    }

    public static int getShowBackIADFreePrayer(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Show_Back_IAD_FreePrayer_Delay_Second, DefValue_Show_Back_IAD_FreePrayer_Delay_Second);
    }

    public static int getShowBackIADMNPrayer(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Show_Back_IAD_MNPrayer_Delay_Second, DefValue_Show_Back_IAD_MNPrayer_Delay_Second);
    }

    public static int getShowBackIADDevotion(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Show_Back_IAD_Devotion_Delay_Second, DefValue_Show_Back_IAD_Devotion_Delay_Second);
    }

    public static int getShowBackIADPlan(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Show_Back_IAD_Plan_Delay_Second, DefValue_Show_Back_IAD_Plan_Delay_Second);
    }

    /**
     * Read from Key_Max_BAD_Unit; its setter has no empty check, so the result can be whatever
     * string was last saved.
     */
    public static String getMaxBADUnit(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Max_BAD_Unit, DefValue_Max_BAD_Unit);
    }

    /**
     * The four Max array getters also serve as the current-value check inside their setters, which
     * compare against them before writing.
     */
    public static String getMaxRADUnitArray(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Max_RAD_Unit_Array, DefValue_Max_RAD_Unit_Array);
    }

    public static String getMaxNADUnitArray(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Max_NAD_Unit_Array, DefValue_Max_NAD_Unit_Array);
    }

    public static String getMaxOADUnitArray(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Max_OAD_Unit_Array, DefValue_Max_OAD_Unit_Array);
    }

    public static String getMaxIADUnitArray(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Max_IAD_Unit_Array, DefValue_Max_IAD_Unit_Array);
    }

    /**
     * Returns the stored string as saved; setAimIADLoadingNetworks applies no filtering.
     */
    public static String getAimIADLoadingNetworks(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Aim_IAD_Loading_Networks, DefValue_Aim_IAD_Loading_Networks);
    }

    /**
     * Read from Key_AdMob_BAD_Unit, written without an empty or equality check.
     */
    public static String getAdMobBADUnit(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_AdMob_BAD_Unit, DefValue_AdMob_BAD_Unit);
    }

    /**
     * The four AdMob array getters are called by their setters to skip writes of an unchanged
     * value.
     */
    public static String getAdMobRADUnitArray(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_AdMob_RAD_Unit_Array, DefValue_AdMob_RAD_Unit_Array);
    }

    public static String getAdMobNADUnitArray(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_AdMob_NAD_Unit_Array, DefValue_AdMob_NAD_Unit_Array);
    }

    public static String getAdMobOADUnitArray(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_AdMob_OAD_Unit_Array, DefValue_AdMob_OAD_Unit_Array);
    }

    public static String getAdMobIADUnitArray(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_AdMob_IAD_Unit_Array, DefValue_AdMob_IAD_Unit_Array);
    }

    /**
     * Package-private, so only classes in this package read it; the value is in seconds, 259200 by
     * default.
     */
    static long getConfigRequestInterval(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Config_Request_Interval, DefValue_Config_Request_Interval_Seconds);
    }

    /**
     * Package-private; seconds, 3600 by default.
     */
    static long getConfigRequestFailedInterval(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Config_Request_Failed_Interval, DefValue_Config_Request_Failed_Interval_Seconds);
    }

    /**
     * The private Force* setters are reached only from setBooleanRemotePref, so a remote update is
     * the only way to change these flags.
     */
    private static void setForceDevotionNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Force_Devotion_Notification_Enter_Splash, value, DefValue_Force_Devotion_Notification_Enter_Splash);
    }

    private static void setForceFreePrayerNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Force_FreePrayer_Notification_Enter_Splash, value, DefValue_Force_FreePrayer_Notification_Enter_Splash);
    }

    private static void setForceMNNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Force_MN_Notification_Enter_Splash, value, DefValue_Force_MN_Notification_Enter_Splash);
    }

    private static void setForceMoodRecordNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Force_MoodRecord_Notification_Enter_Splash, value, DefValue_Force_MoodRecord_Notification_Enter_Splash);
    }

    private static void setForcePlanNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Force_Plan_Notification_Enter_Splash, value, DefValue_Force_Plan_Notification_Enter_Splash);
    }

    private static void setForceQuizNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Force_Quiz_Notification_Enter_Splash, value, DefValue_Force_Quiz_Notification_Enter_Splash);
    }

    private static void setForceRecommendVerseNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Force_RecommendVerse_Notification_Enter_Splash, value, DefValue_Force_RecommendVerse_Notification_Enter_Splash);
    }

    private static void setForceFixedReadNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Force_FixedRead_Notification_Enter_Splash, value, DefValue_Force_FixedRead_Notification_Enter_Splash);
    }

    private static void setForceFixedQuizNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Force_FixedQuiz_Notification_Enter_Splash, value, DefValue_Force_FixedQuiz_Notification_Enter_Splash);
    }

    private static void setForceFixedMNNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Force_FixedMN_Notification_Enter_Splash, value, DefValue_Force_FixedMN_Notification_Enter_Splash);
    }

    private static void setForceFixedFreePrayerNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Force_FixedFreePrayer_Notification_Enter_Splash, value, DefValue_Force_FixedFreePrayer_Notification_Enter_Splash);
    }

    private static void setForceChatNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Force_Chat_Notification_Enter_Splash, value, DefValue_Force_Chat_Notification_Enter_Splash);
    }


    /**
     * Public, so callers outside the dispatcher can write this flag too.
     */
    public static void setIsManuallyCreateBibleDatabase(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Is_Manually_Create_Bible_DB, value, DefValue_Is_Manually_Create_Bible_DB);
    }

    /**
     * Public; stores the int as given, with no range check, so zero or negative seconds are saved
     * too.
     */
    public static void setScreenNotifyCDSeconds(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Screen_Notify_CD_Seconds, value, DefValue_Screen_Notify_CD_Seconds);
    }

    /**
     * Public; stores the int as given, including zero or negative values.
     */
    public static void setOverlayPopShowFrequency(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Overlay_Pop_Show_Frequency, value, DefValue_Overlay_Pop_Show_Frequency);
    }

    /**
     * Private; only setBooleanRemotePref calls it.
     */
    private static void setUseFloatWindowNotification(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Use_Float_Window_Notification, value, DefValue_Use_Float_Window_Notification);
    }

    private static void setApplyFloatWindowPermission(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Apply_Float_Window_Permission, value, DefValue_Apply_Float_Window_Permission);
    }

    /**
     * Private; only setIntRemotePref calls it.
     */
    private static void setQuizIADCDSecond(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Quiz_IAD_CD_Second, value, DefValue_Quiz_IAD_CD_Second);
    }

    /**
     * Private; only setIntRemotePref calls it.
     */
    private static void setMediationId(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Mediation_Id, value, DefValue_Mediation_Id);
    }

    private static void setAdMobNativeLimit(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_AdMob_Native_Limit, value, DefValue_AdMob_Native_Limit);
    }

    private static void setMetaNativeLimit(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Meta_Native_Limit, value, DefValue_Meta_Native_Limit);
    }

    /**
     * Private; reached from setIntRemotePref through the unqualified
     * Key_Launch_IAD_Max_Hide_Seconds case.
     */
    private static void setLaunchIADMaxHideSeconds(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Launch_IAD_Max_Hide_Seconds, value, DefValue_Launch_IAD_Max_Hide_Seconds);
    }

    /**
     * Public; also reached from setIntRemotePref.
     */
    public static void setDailyNotifyDelaySeconds(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Daily_Notify_Delay_Seconds, value, DefValue_Daily_Notify_Delay_Seconds);
    }

    /**
     * Public; also reached from setIntRemotePref through the unqualified key case.
     */
    public static void setPopApplyNotifyIntervalSeconds(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Pop_Apply_Notify_Interval_Seconds, value, DefValue_Pop_Apply_Notify_Interval_Seconds);
    }

    public static void setQuitPopApplyNotifyIntervalSeconds(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Quit_Pop_Apply_Notify_Interval_Seconds, value, DefValue_Quit_Pop_Apply_Notify_Interval_Seconds);
    }

    /**
     * Public; also reached from setIntRemotePref.
     */
    public static void setChatRedDotCDHours(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Chat_Red_Dot_CD_Hours, value, DefValue_Chat_Red_Dot_CD_Hours);
    }

    /**
     * Public; also reached from setBooleanRemotePref.
     */
    public static void setEnable_Content_Mapping_Native(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Enable_Content_Mapping_Native, value, DefValue_Enable_Content_Mapping_Native);
    }

    /**
     * Writes Key_Chat_Limit_Count with DefValue_Limit_Count, the same pair getChatLimitCount
     * reads.
     */
    private static void setChatLimitCount(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Chat_Limit_Count, value, DefValue_Limit_Count);
    }

    /**
     * Writes the key that getFirstDayChatLimitCount reads, despite the shorter method name.
     */
    private static void setFirstDayLimitCount(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_First_Day_Chat_Limit_Count, value, DefValue_First_Day_Limit_Count);
    }

    /**
     * Private; only setIntRemotePref calls it.
     */
    private static void setShareGiveChatCount(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Share_Give_Chat_Count, value, DefValue_Share_Give_Chat_Count);
    }

    /**
     * Inline default 2000 must stay equal to the literal in getSplashProgressColdHeadMillis.
     */
    private static void setSplashProgressColdHeadMillis(Context context, long value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Splash_Progress_Cold_Head_Millis, value, 2000L);
    }

    /**
     * Inline default 667 must stay equal to the literal in getSplashProgressColdTailMillis.
     */
    private static void setSplashProgressColdTailMillis(Context context, long value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Splash_Progress_Cold_Tail_Millis, value, 667L);
    }

    /**
     * Inline default 6000 must stay equal to the literal in getSplashProgressColdLoginMillis.
     */
    private static void setSplashProgressColdLoginMillis(Context context, long value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Splash_Progress_Cold_Login_Millis, value, 6000L);
    }

    /**
     * Inline default 3000 must stay equal to the literal in getSplashProgressHotLoginMillis.
     */
    private static void setSplashProgressHotLoginMillis(Context context, long value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Splash_Progress_Hot_Login_Millis, value, 3000L);
    }

    /**
     * Public; also reached from setLongRemotePref.
     */
    public static void setIADLoadingIntervalMillis(Context context, long value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_IAD_Loading_Interval_Millis, value, DefValue_IAD_Loading_Interval_Millis);
    }

    /**
     * Public; also reached from setIntRemotePref.
     */
    public static void setIgnoreIADLoadingHours(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Ignore_IAD_Loading_Hours, value, DefValue_Ignore_IAD_Loading_Hours);
    }

    /**
     * The six setShowBackIAD* setters are private and reached only from setIntRemotePref; they
     * store any int, including zero or negatives.
     */
    private static void setShowBackIADVerseShare(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Show_Back_IAD_VerseShare_Delay_Second, value, DefValue_Show_Back_IAD_VerseShare_Delay_Second);
    }

    private static void setShowBackIADRead(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Show_Back_IAD_Read_Delay_Second, value, DefValue_Show_Back_IAD_Read_Delay_Second);
    }

    private static void setShowBackIADFreePrayer(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Show_Back_IAD_FreePrayer_Delay_Second, value, DefValue_Show_Back_IAD_FreePrayer_Delay_Second);
    }

    private static void setShowBackIADMNPrayer(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Show_Back_IAD_MNPrayer_Delay_Second, value, DefValue_Show_Back_IAD_MNPrayer_Delay_Second);
    }

    private static void setShowBackIADDevotion(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Show_Back_IAD_Devotion_Delay_Second, value, DefValue_Show_Back_IAD_Devotion_Delay_Second);
    }

    private static void setShowBackIADPlan(Context context, int value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Show_Back_IAD_Plan_Delay_Second, value, DefValue_Show_Back_IAD_Plan_Delay_Second);
    }

    /**
     * Stores the value as given; there is no empty or unchanged check here.
     */
    private static void setMaxBADUnit(Context context, String value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Max_BAD_Unit, value, DefValue_Max_BAD_Unit);
    }

    private static void setMaxRADUnitArray(Context context, String value) {
        // Writes only when the value is non-empty and differs from what getMaxRADUnitArray returns
        // now. TextUtils.isEmpty is true for null as well, so a null also skips the write and
        // value.equals is never reached on null. Example: stored "x", incoming "x", no write;
        // incoming "", no write; incoming "y", saved.
        if (!TextUtils.isEmpty(value) && !value.equals(getMaxRADUnitArray(context))) {
            PrefUtil.saveValue(context, "rt_cf_f", Key_Max_RAD_Unit_Array, value, DefValue_Max_RAD_Unit_Array);
        }
    }

    private static void setMaxNADUnitArray(Context context, String value) {
        // Same guard as the RAD setter: skip null, empty or a value equal to the current
        // getMaxNADUnitArray result.
        if (!TextUtils.isEmpty(value) && !value.equals(getMaxNADUnitArray(context))) {
            PrefUtil.saveValue(context, "rt_cf_f", Key_Max_NAD_Unit_Array, value, DefValue_Max_NAD_Unit_Array);
        }
    }

    private static void setMaxOADUnitArray(Context context, String value) {
        // Same guard: skip null, empty or a value equal to the current getMaxOADUnitArray result.
        if (!TextUtils.isEmpty(value) && !value.equals(getMaxOADUnitArray(context))) {
            PrefUtil.saveValue(context, "rt_cf_f", Key_Max_OAD_Unit_Array, value, DefValue_Max_OAD_Unit_Array);
        }
    }

    private static void setMaxIADUnitArray(Context context, String value) {
        // Same guard: skip null, empty or a value equal to the current getMaxIADUnitArray result.
        if (!TextUtils.isEmpty(value) && !value.equals(getMaxIADUnitArray(context))) {
            PrefUtil.saveValue(context, "rt_cf_f", Key_Max_IAD_Unit_Array, value, DefValue_Max_IAD_Unit_Array);
        }
    }

    /**
     * Stores the value unchecked; a null from setStringRemotePref goes straight to
     * PrefUtil.saveValue.
     */
    private static void setAimIADLoadingNetworks(Context context, String value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Aim_IAD_Loading_Networks, value, DefValue_Aim_IAD_Loading_Networks);
    }

    /**
     * Stores the value unchecked, unlike the four AdMob array setters below.
     */
    private static void setAdMobBADUnit(Context context, String value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_AdMob_BAD_Unit, value, DefValue_AdMob_BAD_Unit);
    }

    private static void setAdMobRADUnitArray(Context context, String value) {
        // Skips a null, empty or unchanged value by comparing with getAdMobRADUnitArray before
        // saving.
        if (!TextUtils.isEmpty(value) && !value.equals(getAdMobRADUnitArray(context))) {
            PrefUtil.saveValue(context, "rt_cf_f", Key_AdMob_RAD_Unit_Array, value, DefValue_AdMob_RAD_Unit_Array);
        }
    }

    private static void setAdMobNADUnitArray(Context context, String value) {
        // Skips a null, empty or unchanged value by comparing with getAdMobNADUnitArray before
        // saving.
        if (!TextUtils.isEmpty(value) && !value.equals(getAdMobNADUnitArray(context))) {
            PrefUtil.saveValue(context, "rt_cf_f", Key_AdMob_NAD_Unit_Array, value, DefValue_AdMob_NAD_Unit_Array);
        }
    }

    private static void setAdMobOADUnitArray(Context context, String value) {
        // Skips a null, empty or unchanged value by comparing with getAdMobOADUnitArray before
        // saving.
        if (!TextUtils.isEmpty(value) && !value.equals(getAdMobOADUnitArray(context))) {
            PrefUtil.saveValue(context, "rt_cf_f", Key_AdMob_OAD_Unit_Array, value, DefValue_AdMob_OAD_Unit_Array);
        }
    }

    private static void setAdMobIADUnitArray(Context context, String value) {
        // Skips a null, empty or unchanged value by comparing with getAdMobIADUnitArray before
        // saving.
        if (!TextUtils.isEmpty(value) && !value.equals(getAdMobIADUnitArray(context))) {
            PrefUtil.saveValue(context, "rt_cf_f", Key_AdMob_IAD_Unit_Array, value, DefValue_AdMob_IAD_Unit_Array);
        }
    }

    /**
     * Package-private; reached from setLongRemotePref and stores seconds as given.
     */
    static void setConfigRequestInterval(Context context, long value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Config_Request_Interval, value, DefValue_Config_Request_Interval_Seconds);
    }

    /**
     * Package-private; reached from setLongRemotePref and stores seconds as given.
     */
    static void setConfigRequestFailedInterval(Context context, long value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Config_Request_Failed_Interval, value, DefValue_Config_Request_Failed_Interval_Seconds);
    }

    /**
     * Routes a remote boolean to its setter by key. A String switch throws NullPointerException on
     * a null configKey, and a key not listed, including an int or string key sent here by mistake,
     * does nothing. Case labels must be compile-time constants and distinct, so two keys with the
     * same text in one switch fail to compile.
     */
    public static void setBooleanRemotePref(Context context, String configKey, boolean value) {
        switch (configKey) {
            case PrefRemoteConfig.Key_Force_Devotion_Notification_Enter_Splash:
                PrefRemoteConfig.setForceDevotionNotificationEnterSplash(context, value);
                break;
            case PrefRemoteConfig.Key_Force_FreePrayer_Notification_Enter_Splash:
                PrefRemoteConfig.setForceFreePrayerNotificationEnterSplash(context, value);
                break;
            case PrefRemoteConfig.Key_Force_MN_Notification_Enter_Splash:
                PrefRemoteConfig.setForceMNNotificationEnterSplash(context, value);
                break;
            case PrefRemoteConfig.Key_Force_Chat_Notification_Enter_Splash:
                PrefRemoteConfig.setForceChatNotificationEnterSplash(context, value);
                break;
            case PrefRemoteConfig.Key_Force_FixedQuiz_Notification_Enter_Splash:
                PrefRemoteConfig.setForceFixedQuizNotificationEnterSplash(context, value);
                break;
            case PrefRemoteConfig.Key_Force_FixedMN_Notification_Enter_Splash:
                PrefRemoteConfig.setForceFixedMNNotificationEnterSplash(context, value);
                break;
            case PrefRemoteConfig.Key_Force_FixedFreePrayer_Notification_Enter_Splash:
                PrefRemoteConfig.setForceFixedFreePrayerNotificationEnterSplash(context, value);
                break;
            case PrefRemoteConfig.Key_Force_FixedRead_Notification_Enter_Splash:
                PrefRemoteConfig.setForceFixedReadNotificationEnterSplash(context, value);
                break;
            case PrefRemoteConfig.Key_Force_RecommendVerse_Notification_Enter_Splash:
                PrefRemoteConfig.setForceRecommendVerseNotificationEnterSplash(context, value);
                break;
            case PrefRemoteConfig.Key_Force_Quiz_Notification_Enter_Splash:
                PrefRemoteConfig.setForceQuizNotificationEnterSplash(context, value);
                break;
            case PrefRemoteConfig.Key_Force_Plan_Notification_Enter_Splash:
                PrefRemoteConfig.setForcePlanNotificationEnterSplash(context, value);
                break;
            case PrefRemoteConfig.Key_Force_MoodRecord_Notification_Enter_Splash:
                PrefRemoteConfig.setForceMoodRecordNotificationEnterSplash(context, value);
                break;
            case PrefRemoteConfig.Key_Is_Manually_Create_Bible_DB:
                PrefRemoteConfig.setIsManuallyCreateBibleDatabase(context, value);
                break;
            case PrefRemoteConfig.Key_Use_Float_Window_Notification:
                PrefRemoteConfig.setUseFloatWindowNotification(context, value);
                break;
            case PrefRemoteConfig.Key_AdMob_Native_Limit:
                PrefRemoteConfig.setAdMobNativeLimit(context, value);
                break;
            case PrefRemoteConfig.Key_Meta_Native_Limit:
                PrefRemoteConfig.setMetaNativeLimit(context, value);
                break;
            case PrefRemoteConfig.Key_Apply_Float_Window_Permission:
                PrefRemoteConfig.setApplyFloatWindowPermission(context, value);
                break;
            // Its getter and setter are declared after the dispatchers; the splash progress flag
            // defaults to true through an inline literal.
            case PrefRemoteConfig.Key_Splash_Progress_Enable:
                PrefRemoteConfig.setSplashProgressEnable(context, value);
                break;
            // The unqualified constant names the same field as the qualified ones above, since the
            // switch is inside this class.
            case Key_Enable_Content_Mapping_Native:
                PrefRemoteConfig.setEnable_Content_Mapping_Native(context, value);
                break;
        }
    }

    /**
     * Routes a remote string by key. The value may be null: the eight array setters filter null
     * and empty, while the Max BAD, AdMob BAD and Aim networks setters pass it on unchanged. A
     * null configKey throws, and unknown keys are ignored.
     */
    public static void setStringRemotePref(Context context, String configKey, String value) {
        switch (configKey) {
            case PrefRemoteConfig.Key_Max_BAD_Unit:
                PrefRemoteConfig.setMaxBADUnit(context, value);
                break;
            case PrefRemoteConfig.Key_Max_RAD_Unit_Array:
                PrefRemoteConfig.setMaxRADUnitArray(context, value);
                break;
            case PrefRemoteConfig.Key_Max_NAD_Unit_Array:
                PrefRemoteConfig.setMaxNADUnitArray(context, value);
                break;
            case PrefRemoteConfig.Key_Max_OAD_Unit_Array:
                PrefRemoteConfig.setMaxOADUnitArray(context, value);
                break;
            case PrefRemoteConfig.Key_Max_IAD_Unit_Array:
                PrefRemoteConfig.setMaxIADUnitArray(context, value);
                break;
            case PrefRemoteConfig.Key_Aim_IAD_Loading_Networks:
                PrefRemoteConfig.setAimIADLoadingNetworks(context, value);
                break;
            case PrefRemoteConfig.Key_AdMob_BAD_Unit:
                PrefRemoteConfig.setAdMobBADUnit(context, value);
                break;
            case PrefRemoteConfig.Key_AdMob_RAD_Unit_Array:
                PrefRemoteConfig.setAdMobRADUnitArray(context, value);
                break;
            case PrefRemoteConfig.Key_AdMob_NAD_Unit_Array:
                PrefRemoteConfig.setAdMobNADUnitArray(context, value);
                break;
            case PrefRemoteConfig.Key_AdMob_OAD_Unit_Array:
                PrefRemoteConfig.setAdMobOADUnitArray(context, value);
                break;
            case PrefRemoteConfig.Key_AdMob_IAD_Unit_Array:
                PrefRemoteConfig.setAdMobIADUnitArray(context, value);
                break;
        }
    }

    /**
     * Routes a remote int by key, with no range check, so zero or negative values are stored as
     * given. A null key throws, and a key for a long or boolean entry, such as
     * Key_IAD_Loading_Interval_Millis, falls through unmatched.
     */
    public static void setIntRemotePref(Context context, String configKey, int value) {
        switch (configKey) {
            case PrefRemoteConfig.Key_Show_Back_IAD_VerseShare_Delay_Second:
                PrefRemoteConfig.setShowBackIADVerseShare(context, value);
                break;
            case PrefRemoteConfig.Key_Show_Back_IAD_Read_Delay_Second:
                PrefRemoteConfig.setShowBackIADRead(context, value);
                break;
            case PrefRemoteConfig.Key_Show_Back_IAD_FreePrayer_Delay_Second:
                PrefRemoteConfig.setShowBackIADFreePrayer(context, value);
                break;
            case PrefRemoteConfig.Key_Show_Back_IAD_MNPrayer_Delay_Second:
                PrefRemoteConfig.setShowBackIADMNPrayer(context, value);
                break;
            case PrefRemoteConfig.Key_Show_Back_IAD_Devotion_Delay_Second:
                PrefRemoteConfig.setShowBackIADDevotion(context, value);
                break;
            case PrefRemoteConfig.Key_Show_Back_IAD_Plan_Delay_Second:
                PrefRemoteConfig.setShowBackIADPlan(context, value);
                break;
            // Ignore-hours is an int entry here, while the related loading interval is a long
            // handled by setLongRemotePref.
            case PrefRemoteConfig.Key_Ignore_IAD_Loading_Hours:
                PrefRemoteConfig.setIgnoreIADLoadingHours(context, value);
                break;
            case PrefRemoteConfig.Key_Screen_Notify_CD_Seconds:
                PrefRemoteConfig.setScreenNotifyCDSeconds(context, value);
                break;
            case PrefRemoteConfig.Key_Overlay_Pop_Show_Frequency:
                PrefRemoteConfig.setOverlayPopShowFrequency(context, value);
                break;
            case PrefRemoteConfig.Key_Quiz_IAD_CD_Second:
                PrefRemoteConfig.setQuizIADCDSecond(context, value);
                break;
            case PrefRemoteConfig.Key_Mediation_Id:
                PrefRemoteConfig.setMediationId(context, value);
                break;
            case Key_Launch_IAD_Max_Hide_Seconds:
                PrefRemoteConfig.setLaunchIADMaxHideSeconds(context, value);
                break;
            case Key_Daily_Notify_Delay_Seconds:
                PrefRemoteConfig.setDailyNotifyDelaySeconds(context, value);
                break;
            case Key_Pop_Apply_Notify_Interval_Seconds:
                PrefRemoteConfig.setPopApplyNotifyIntervalSeconds(context, value);
                break;
            case Key_Quit_Pop_Apply_Notify_Interval_Seconds:
                PrefRemoteConfig.setQuitPopApplyNotifyIntervalSeconds(context, value);
                break;
            case Key_Chat_Red_Dot_CD_Hours:
                PrefRemoteConfig.setChatRedDotCDHours(context, value);
                break;
            case Key_First_Day_Chat_Limit_Count:
                PrefRemoteConfig.setFirstDayLimitCount(context, value);
                break;
            case Key_Chat_Limit_Count:
                PrefRemoteConfig.setChatLimitCount(context, value);
                break;
            case Key_Share_Give_Chat_Count:
                PrefRemoteConfig.setShareGiveChatCount(context, value);
                break;
        }
    }

    /**
     * Routes a remote long by key. The two config request entries are stored in seconds and the
     * others in milliseconds, and nothing converts between them, so the sender must use the right
     * unit. A null key throws, and unknown keys are ignored.
     */
    public static void setLongRemotePref(Context context, String configKey, long value) {
        switch (configKey) {
            case PrefRemoteConfig.Key_Splash_Progress_Cold_Head_Millis:
                PrefRemoteConfig.setSplashProgressColdHeadMillis(context, value);
                break;
            case PrefRemoteConfig.Key_Splash_Progress_Cold_Tail_Millis:
                PrefRemoteConfig.setSplashProgressColdTailMillis(context, value);
                break;
            case PrefRemoteConfig.Key_Splash_Progress_Cold_Login_Millis:
                PrefRemoteConfig.setSplashProgressColdLoginMillis(context, value);
                break;
            case PrefRemoteConfig.Key_Splash_Progress_Hot_Login_Millis:
                PrefRemoteConfig.setSplashProgressHotLoginMillis(context, value);
                break;
            // The VIP splash setters are declared below the dispatchers and default to 3000 ms
            // each.
            case PrefRemoteConfig.Key_Splash_Progress_VIP_Cold_Login_Millis:
                PrefRemoteConfig.setSplashProgressVIPColdLoginMillis(context, value);
                break;
            case PrefRemoteConfig.Key_Splash_Progress_VIP_Hot_Login_Millis:
                PrefRemoteConfig.setSplashProgressVIPHotLoginMillis(context, value);
                break;
            case PrefRemoteConfig.Key_IAD_Loading_Interval_Millis:
                PrefRemoteConfig.setIADLoadingIntervalMillis(context, value);
                break;
            // Calls the package-private setters directly; the result is the same as the qualified
            // calls above.
            case PrefRemoteConfig.Key_Config_Request_Interval:
                setConfigRequestInterval(context, value);
                break;
            case PrefRemoteConfig.Key_Config_Request_Failed_Interval:
                setConfigRequestFailedInterval(context, value);
                break;
        }
    }

    /**
     * Default 3000 ms, matching the literal in setSplashProgressVIPColdLoginMillis.
     */
    public static long getSplashProgressVIPColdLoginMillis(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Splash_Progress_VIP_Cold_Login_Millis, 3000L);
    }

    /**
     * Default 3000 ms, matching the literal in setSplashProgressVIPHotLoginMillis.
     */
    public static long getSplashProgressVIPHotLoginMillis(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Splash_Progress_VIP_Hot_Login_Millis, 3000L);
    }

    /**
     * Private; reached only from setLongRemotePref.
     */
    private static void setSplashProgressVIPColdLoginMillis(Context context, long value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Splash_Progress_VIP_Cold_Login_Millis, value, 3000L);
    }

    /**
     * Private; reached only from setLongRemotePref.
     */
    private static void setSplashProgressVIPHotLoginMillis(Context context, long value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Splash_Progress_VIP_Hot_Login_Millis, value, 3000L);
    }

    /**
     * Defaults to true; written only by setBooleanRemotePref through the private setter below.
     */
    public static boolean getSplashProgressEnable(Context context) {
        return PrefUtil.getValue(context, "rt_cf_f", Key_Splash_Progress_Enable, true);
    }

    /**
     * The inline default true must stay equal to the getter's literal.
     */
    private static void setSplashProgressEnable(Context context, boolean value) {
        PrefUtil.saveValue(context, "rt_cf_f", Key_Splash_Progress_Enable, value, true);
    }

    /**
     * Key strings serve both as preference names and as the text the dispatchers match against
     * remote keys. Renaming one leaves values saved under the old text unread, and remote data
     * must still send the new text. Each must be distinct from the others listed in the same
     * dispatcher.
     */
    public static final String Key_Force_Devotion_Notification_Enter_Splash = "f_dv_n_e_s";
    public static final String Key_Force_FreePrayer_Notification_Enter_Splash = "f_fp_n_e_s";
    public static final String Key_Force_MN_Notification_Enter_Splash = "f_mn_n_e_s";
    public static final String Key_Force_MoodRecord_Notification_Enter_Splash = "f_mr_n_e_s";
    public static final String Key_Force_Plan_Notification_Enter_Splash = "f_p_n_e_s";
    public static final String Key_Force_Quiz_Notification_Enter_Splash = "f_qz_n_e_s";
    public static final String Key_Force_RecommendVerse_Notification_Enter_Splash = "f_rv_n_e_s";
    public static final String Key_Force_FixedRead_Notification_Enter_Splash = "f_fr_n_e_s";
    public static final String Key_Force_FixedQuiz_Notification_Enter_Splash = "f_fq_n_e_s";
    public static final String Key_Force_FixedMN_Notification_Enter_Splash = "f_fmn_n_e_s";
    public static final String Key_Force_FixedFreePrayer_Notification_Enter_Splash = "f_ffp_n_e_s";
    public static final String Key_Force_Chat_Notification_Enter_Splash = "f_ch_n_e_s";
    /**
     * Matched in setBooleanRemotePref and read by getIsManuallyCreateBibleDatabase.
     */
    public static final String Key_Is_Manually_Create_Bible_DB = "k_m_c_b";
    public static final String Key_Screen_Notify_CD_Seconds = "s_n_c";
    public static final String Key_Overlay_Pop_Show_Frequency = "o_p_s_f";
    public static final String Key_Use_Float_Window_Notification = "u_f_w_n";
    public static final String Key_Apply_Float_Window_Permission = "a_f_w_p";
    public static final String Key_Quiz_IAD_CD_Second = "qz_i_cd_sec";
    /**
     * Matched in setIntRemotePref; the stored int is read by getMediationId.
     */
    public static final String Key_Mediation_Id = "m_i";
    public static final String Key_AdMob_Native_Limit = "a_n_l";
    public static final String Key_Meta_Native_Limit = "m_n_l";
    public static final String Key_Launch_IAD_Max_Hide_Seconds = "l_i_m_h_s";
    public static final String Key_Daily_Notify_Delay_Seconds = "v16_d_n_d_s";
    public static final String Key_Pop_Apply_Notify_Interval_Seconds = "k_p_a_n_i_s";
    public static final String Key_Quit_Pop_Apply_Notify_Interval_Seconds = "k_q_p_a_n_i_s";
    public static final String Key_Chat_Red_Dot_CD_Hours = "c_r_d_c_h";
    public static final String Key_Enable_Content_Mapping_Native = "k_e_c_m_n";
    /**
     * Shared by getChatLimitCount, setChatLimitCount and the int dispatcher.
     */
    public static final String Key_Chat_Limit_Count = "c_l_c";
    public static final String Key_Share_Give_Chat_Count = "k_s_g_c";
    public static final String Key_First_Day_Chat_Limit_Count = "k_f_d_c_l_c";
    /**
     * The four splash timing keys are matched only in setLongRemotePref, so an int sent with them
     * is ignored.
     */
    public static final String Key_Splash_Progress_Cold_Head_Millis = "k_s_p_c_h_s";
    public static final String Key_Splash_Progress_Cold_Tail_Millis = "k_s_p_c_t_s";
    public static final String Key_Splash_Progress_Cold_Login_Millis = "k_s_p_c_l_s";
    public static final String Key_Splash_Progress_Hot_Login_Millis = "k_s_p_l_s";
    /**
     * Matched in setLongRemotePref, because the value is held as a long.
     */
    public static final String Key_IAD_Loading_Interval_Millis = "i_l_i_m_v4";
    /**
     * Matched in setIntRemotePref, because the value is held as an int.
     */
    public static final String Key_Ignore_IAD_Loading_Hours = "i_i_l_h_v4";
    public static final String Key_Show_Back_IAD_VerseShare_Delay_Second = "s_b_i_vs_dl_sec";
    public static final String Key_Show_Back_IAD_Read_Delay_Second = "s_b_i_rd_dl_sec";
    public static final String Key_Show_Back_IAD_FreePrayer_Delay_Second = "s_b_i_fp_dl_sec";
    public static final String Key_Show_Back_IAD_MNPrayer_Delay_Second = "s_b_i_mn_dl_sec";
    public static final String Key_Show_Back_IAD_Devotion_Delay_Second = "s_b_i_dn_dl_sec";
    public static final String Key_Show_Back_IAD_Plan_Delay_Second = "s_b_i_pn_dl_sec";
    /**
     * Matched in setStringRemotePref; the stored value is written with no empty check.
     */
    public static final String Key_Max_BAD_Unit = "k_mx_bb_u";
    public static final String Key_Max_RAD_Unit_Array = "k_mx_rr_u_a";
    public static final String Key_Max_NAD_Unit_Array = "k_mx_nn_u_a";
    public static final String Key_Max_OAD_Unit_Array = "k_mx_oo_u_a";
    public static final String Key_Max_IAD_Unit_Array = "k_mx_ii_u_a";
    /**
     * Matched in setStringRemotePref and saved unchecked.
     */
    public static final String Key_Aim_IAD_Loading_Networks = "a_i_l_n_v4";
    public static final String Key_AdMob_BAD_Unit = "k_am_bb_u";
    public static final String Key_AdMob_RAD_Unit_Array = "k_am_rr_u_a";
    public static final String Key_AdMob_NAD_Unit_Array = "k_am_nn_u_a";
    public static final String Key_AdMob_OAD_Unit_Array = "k_am_oo_u_a";
    public static final String Key_AdMob_IAD_Unit_Array = "k_am_ii_u_a";
    /**
     * The two config request keys appear only in setLongRemotePref and hold seconds.
     */
    public static final String Key_Config_Request_Interval = "k_c_r_i";
    public static final String Key_Config_Request_Failed_Interval = "k_c_r_f_i";
    /**
     * The VIP splash keys appear only in setLongRemotePref.
     */
    public static final String Key_Splash_Progress_VIP_Cold_Login_Millis = "k_s_p_v_c_l_s";
    public static final String Key_Splash_Progress_VIP_Hot_Login_Millis = "k_s_p_v_l_s";
    /**
     * Matched in setBooleanRemotePref; read by getSplashProgressEnable with a default of true.
     */
    public static final String Key_Splash_Progress_Enable = "k_s_p_e";


}
