package com.example.pray_daily.pref;

import android.content.Context;

import com.example.pray_daily.util.pref.PrefUtil;

/**
 * Keeps the last notification id for each notification type, all in one private file under
 * separate keys.
 */
public class PrefNotifyImage {

    /**
     * Returned when no id is stored, so a saved id of 0 cannot be told apart from no id.
     */
    public static final int Def_id = 0;

    /**
     * Chat通知Id的存储Key
     */
    public static final String Key_Name_Notify_Chat_id = "kn_nt_ch_i";

    /**
     * Free Prayer通知Id的存储Key
     */
    public static final String Key_Name_Notify_Free_Prayer_id = "kn_nt_fr_pr_i";

    /**
     * Quiz通知Id的存储Key
     */
    public static final String Key_Name_Notify_Quiz_id = "kn_nt_qz_i";

    /**
     * 分享 Mood通知Id的存储Key
     */
    public static final String Key_Name_Notify_Share_Mood_id = "kn_nt_sh_mo_i";

    /**
     * 定义存储的文件名
     */
    public static final String File_Name_Notify_image = "fk_na_nt_im";


    /**
     * 保存Chat通知的ID
     * @param context context
     * @param chatId  Chat通知的ID
     */
    public static void saveNotifyChatId(Context context, int chatId) {
        // Overwrites the previous Chat id; only the latest one is kept.
        PrefUtil.saveValue(context, File_Name_Notify_image, Key_Name_Notify_Chat_id, chatId, Def_id);
    }

    /**
     * 获取Chat通知的ID
     * @param context context
     * @return Chat通知的ID
     */
    public static int getNotifyChatId(Context context) {
        return PrefUtil.getValue(context, File_Name_Notify_image, Key_Name_Notify_Chat_id, Def_id);
    }

    /**
     * 保存Free Prayer通知的ID
     * @param context           context
     * @param freePrayerNotifyId Free Prayer Notify 的ID
     */
    public static void saveNotifyFreePrayerId(Context context, int freePrayerNotifyId) {
        // Each type has its own key, so saving one id never touches another type's id.
        PrefUtil.saveValue(context, File_Name_Notify_image, Key_Name_Notify_Free_Prayer_id, freePrayerNotifyId, Def_id);
    }

    /**
     * 获取Free Prayer通知的ID
     * @param context context
     * @return Free Prayer通知的ID
     */
    public static int getNotifyFreePrayerId(Context context) {
        return PrefUtil.getValue(context, File_Name_Notify_image, Key_Name_Notify_Free_Prayer_id, Def_id);
    }

    /**
     * 保存Quiz通知的ID
     * @param context     context
     * @param quizNotifyId Quiz Notify 的ID
     */
    public static void saveNotifyQuizId(Context context, int quizNotifyId) {
        PrefUtil.saveValue(context, File_Name_Notify_image, Key_Name_Notify_Quiz_id, quizNotifyId, Def_id);
    }

    /**
     * 获取Quiz通知的ID
     * @param context context
     * @return Quiz通知的ID
     */
    public static int getNotifyQuizId(Context context) {
        return PrefUtil.getValue(context, File_Name_Notify_image, Key_Name_Notify_Quiz_id, Def_id);
    }

    /**
     * 保存Share Mood通知的ID
     * @param context         context
     * @param shareMoodNotifyId Share Mood Notify 的ID
     */
    public static void saveNotifyShareMoodId(Context context, int shareMoodNotifyId) {
        PrefUtil.saveValue(context, File_Name_Notify_image, Key_Name_Notify_Share_Mood_id, shareMoodNotifyId, Def_id);
    }

    /**
     * 获取Share Mood通知的ID
     * @param context context
     * @return Share Mood通知的ID
     */
    public static int getNotifyShareMoodId(Context context) {
        return PrefUtil.getValue(context, File_Name_Notify_image, Key_Name_Notify_Share_Mood_id, Def_id);
    }

}
