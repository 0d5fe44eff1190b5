/*
 * Holds the notification image config and hands out images in rotation. init loads the bundled
 * asset copy, which must be valid, and uses a stored inner-file copy instead only when it has the
 * same vc and a higher configVersion. tryParseConfig downloads a newer remote config and saves it
 * as the inner file for the next init; it does not replace the config in memory. getNotifyImage
 * rotates through each type's list using a counter saved in preferences. init must run before the
 * other public methods because they read the static fields it sets.
 */
package com.example.pray_daily.notification.notify_image;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.pray_daily.constant.CustomFuncAlias;
import com.example.pray_daily.constant.NotifyConstant;
import com.example.pray_daily.pref.PrefNotifyImage;
import com.example.pray_daily.remote.BaseConfig;
import com.example.pray_daily.util.FileUtil;
import com.example.pray_daily.util.GsonUtil;
import com.example.pray_daily.util.NetUtil;

import java.util.List;

public class ModelNotifyImage {
    /**
     * Assigned only in init.
     */
    private static ConfNotifyImageData confNotifyImageData;
    /**
     * Used for preference and file access in later calls.
     */
    private static Context context;

    /**
     * A list is valid only when it is non-empty and every item has a non-empty url; one blank url
     * rejects the whole list.
     */
    private static boolean checkNotifyImageListValid(List<NotifyImageItem> list) {
        if (list == null || list.isEmpty()) {
            Log.d("checkNotifyImageList", "list == null || list.isEmpty()");
            return false;
        }
        for (NotifyImageItem notifyImageItem : list) {
            if (TextUtils.isEmpty(notifyImageItem.url)) {
                Log.d("checkNotifyImageList", "TextUtils.isEmpty(notifyImageItem.url): "+notifyImageItem);
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the next image for the type in round-robin order. Example: a stored counter of 5 with
     * 3 quiz images gives index 5 % 3 = 2, and 6 is saved, so the next call returns index 0.
     * Aliases outside the four cases return null and leave all counters unchanged. Validation
     * keeps each list non-empty, so the modulo never divides by zero.
     */
    public static NotifyImageItem getNotifyImage(CustomFuncAlias customFuncAlias) {
        NotifyImageItem notifyImageItem = null;
        int position;
        switch (customFuncAlias) {
            case QUIZ:
                // abs turns a negative stored value into a positive one before it is used in the
                // modulo.
                position = Math.abs(PrefNotifyImage.getNotifyQuizId(context));
                notifyImageItem = confNotifyImageData.QuizNotifyImgs.get(position % confNotifyImageData.QuizNotifyImgs.size());
                PrefNotifyImage.saveNotifyQuizId(context, position+1);
                break;
            case FREE_PRAYER:
                position =  Math.abs(PrefNotifyImage.getNotifyFreePrayerId(context));
                notifyImageItem = confNotifyImageData.FreePrayerNotifyImgs.get(position % confNotifyImageData.FreePrayerNotifyImgs.size());
                PrefNotifyImage.saveNotifyFreePrayerId(context, position+1);
                break;
            case MOOD_RECORD:
                position =  Math.abs(PrefNotifyImage.getNotifyShareMoodId(context));
                notifyImageItem = confNotifyImageData.ShareMoodNotifyImgs.get(position % confNotifyImageData.ShareMoodNotifyImgs.size());
                PrefNotifyImage.saveNotifyShareMoodId(context, position+1);
                break;
            case CHAT:
                position =  Math.abs(PrefNotifyImage.getNotifyChatId(context));
                notifyImageItem = confNotifyImageData.ChatNotifyImgs.get(position % confNotifyImageData.ChatNotifyImgs.size());
                PrefNotifyImage.saveNotifyChatId(context, position+1);
                break;
        }
        return notifyImageItem;
    }

    public static void init(Context context) {
        ModelNotifyImage.context = context;
        // Throws a RuntimeException when the asset config is missing or invalid.
        confNotifyImageData = readLatestValidConfData(context);
    }

    private static boolean isConfNotifyImageDataValid(ConfNotifyImageData notifyImageData) {
        if (notifyImageData == null) {
            Log.d("isConfNotifyImage", "confNotifyImageData == null");
            return false;
        }

        Log.d("isConfNotifyImage", "confNotifyImageData : "+notifyImageData.vc+"   "+notifyImageData.configVersion);
        Log.d("isConfNotifyImage", "checkNotifyImageListValid(confNotifyImageData.QuizNotifyImgs) : "+checkNotifyImageListValid(notifyImageData.QuizNotifyImgs)
        +" /r checkNotifyImageListValid(confNotifyImageData.FreePrayerNotifyImgs) : "+checkNotifyImageListValid(notifyImageData.FreePrayerNotifyImgs)
        +" /r checkNotifyImageListValid(confNotifyImageData.ShareMoodNotifyImgs) : "+checkNotifyImageListValid(notifyImageData.ShareMoodNotifyImgs)
        +" /r checkNotifyImageListValid(confNotifyImageData.ChatNotifyImgs) : "+checkNotifyImageListValid(notifyImageData.ChatNotifyImgs));
        // All four lists must pass; one failing list rejects the whole config.
        return checkNotifyImageListValid(notifyImageData.QuizNotifyImgs) &&
                checkNotifyImageListValid(notifyImageData.FreePrayerNotifyImgs) &&
                checkNotifyImageListValid(notifyImageData.ShareMoodNotifyImgs) &&
                checkNotifyImageListValid(notifyImageData.ChatNotifyImgs);
    }

    private static ConfNotifyImageData readLatestValidConfData(Context context) {
        String data_Str_assets = FileUtil.readAssetsFile(context, NotifyConstant.File_Name_Notify_Image_Data);
        Log.d("readLatestValidConfData", "data_Str_assets: "+data_Str_assets);
        ConfNotifyImageData confNotifyImageDataAssets = null;
        if (!TextUtils.isEmpty(data_Str_assets)) {
            confNotifyImageDataAssets = GsonUtil.fromJson(data_Str_assets, ConfNotifyImageData.class);
            if (!isConfNotifyImageDataValid(confNotifyImageDataAssets)) {
                Log.d("readLatestValidConfData", "isConfNotifyImageDataValid is false ");
                confNotifyImageDataAssets = null;
            }
        }
        // The asset copy is the required baseline; there is no other fallback, so init fails here.
        if (confNotifyImageDataAssets == null) {
            throw new RuntimeException("ModelNotifyImage readLatestValidConfNotifyImageData, assets error");
        }

        ConfNotifyImageData confNotifyImageDataInner = null;
        String data_Str_inner = FileUtil.readInnerFile(context, NotifyConstant.File_Name_Notify_Image_Data);
        if (!TextUtils.isEmpty(data_Str_inner)) {
            confNotifyImageDataInner = GsonUtil.fromJson(data_Str_inner, ConfNotifyImageData.class);
            if (!isConfNotifyImageDataValid(confNotifyImageDataInner)) {
                // A stored copy that does not parse or fails validation is deleted so it is not
                // read again.
                FileUtil.deleteInnerFile(context,  NotifyConstant.File_Name_Notify_Image_Data);
                confNotifyImageDataInner = null;
            }
        }

        if (confNotifyImageDataInner != null) {
            // The stored copy wins only when it has the same vc and a strictly higher
            // configVersion. Example: assets have vc 3 and version 5. A stored copy with vc 3 and
            // version 6 is returned. One with version 5, or with vc 4, is deleted and the assets
            // are used.
            if (confNotifyImageDataInner.vc != confNotifyImageDataAssets.vc ||
                    confNotifyImageDataInner.configVersion <= confNotifyImageDataAssets.configVersion) {
                FileUtil.deleteInnerFile(context, NotifyConstant.File_Name_Notify_Image_Data);
            } else {
                return confNotifyImageDataInner;
            }
        }
        return confNotifyImageDataAssets;
    }

    /**
     * A null config is ignored. The download starts only when baseConfig has the loaded vc and a
     * higher configVersion. The comparison is against the config in memory, so repeated calls in
     * one session can download again.
     */
    public static void tryParseConfig(BaseConfig baseConfig) {
        if (baseConfig == null) {
            return;
        }
        if (baseConfig.vc == confNotifyImageData.vc &&
                baseConfig.configVersion > confNotifyImageData.configVersion) {
            if (TextUtils.isEmpty(baseConfig.url)) {
                return;
            }
            // The response is handled later in the callback, and the saved file takes effect only
            // on the next init.
            NetUtil.sendGetRequest(baseConfig.url, str -> tryParseNotifyImageData(str, baseConfig));
        }
    }
    private static void tryParseNotifyImageData(String data_Str, BaseConfig baseConfig) {
        // The body must match the advertised vc and configVersion exactly and pass validation;
        // otherwise nothing is written.
        ConfNotifyImageData confNotifyImage= GsonUtil.fromJson(data_Str, ConfNotifyImageData.class);
        if (confNotifyImage != null && confNotifyImage.vc == baseConfig.vc &&
                confNotifyImage.configVersion == baseConfig.configVersion &&
                isConfNotifyImageDataValid(confNotifyImage)) {
            FileUtil.writeInnerFile(context,NotifyConstant.File_Name_Notify_Image_Data, data_Str);
        }
    }
}
