/*
 * Loads the card image lists from JSON into three static maps keyed by img_path and answers
 * lookups from them. init reads the bundled asset and requires all three lists in it. A stored
 * copy replaces the asset only when it passes the vc and configVersion test, and a stored copy
 * that fails is deleted. Lookups made before init find empty maps and return null.
 */
package com.example.pray_daily.daily_img;

import android.content.Context;
import android.text.TextUtils;

import com.example.pray_daily.constant.QuizConst;
import com.example.pray_daily.util.FileUtil;
import com.example.pray_daily.util.GsonUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Images of the morning/night prayer and devotion cards, looked up by the img_path of a content
 * item. Like ModelNotifyImage, a stored copy wins over the bundled asset only with the same vc and
 * a newer configVersion.
 */
public class ModelDailyImage {
    /**
     * Filled by GsonUtil.fromJson; a list missing from the JSON stays null, which isValid rejects.
     */
    static class ConfDailyImageData {
        int vc;
        int configVersion;
        List<DailyImage> MorningImgs;
        List<DailyImage> NightImgs;
        List<DailyImage> DevotionImgs;
    }

    /**
     * Shared static state; init clears and refills all three, so they always hold one config at a
     * time.
     */
    private static final HashMap<String, DailyImage> morningImgMap = new HashMap<>();
    private static final HashMap<String, DailyImage> nightImgMap = new HashMap<>();
    private static final HashMap<String, DailyImage> devotionImgMap = new HashMap<>();

    /**
     * Throws if the bundled asset is missing or holds no lists.
     */
    public static void init(Context context) {
        ConfDailyImageData data = readLatestValidConfData(context);
        fillMap(morningImgMap, data.MorningImgs);
        fillMap(nightImgMap, data.NightImgs);
        fillMap(devotionImgMap, data.DevotionImgs);
    }

    private static void fillMap(HashMap<String, DailyImage> map, List<DailyImage> list) {
        map.clear();
        for (DailyImage dailyImage : list) {
            // A duplicate img_path keeps the later entry.
            map.put(dailyImage.img_path, dailyImage);
        }
    }

    private static boolean isValid(ConfDailyImageData data) {
        return data != null && data.MorningImgs != null && data.NightImgs != null && data.DevotionImgs != null;
    }

    private static ConfDailyImageData readLatestValidConfData(Context context) {
        String fileName = QuizConst.File_Name_Daily_Image_Data;
        ConfDailyImageData assets = null;
        String assetsStr = FileUtil.readAssetsFile(context, fileName);
        if (!TextUtils.isEmpty(assetsStr)) {
            assets = GsonUtil.fromJson(assetsStr, ConfDailyImageData.class);
        }
        // The asset is the last fallback, so an unreadable or incomplete asset is fatal instead of
        // leaving the maps empty.
        if (!isValid(assets)) {
            throw new RuntimeException("ModelDailyImage readLatestValidConfData, assets error");
        }
        String innerStr = FileUtil.readInnerFile(context, fileName);
        if (!TextUtils.isEmpty(innerStr)) {
            ConfDailyImageData inner = GsonUtil.fromJson(innerStr, ConfDailyImageData.class);
            // For example, with asset vc 5 and configVersion 3, a stored vc 5 with configVersion 4
            // wins. A stored configVersion of 3, or a stored vc of 6, loses.
            if (isValid(inner) && inner.vc == assets.vc && inner.configVersion > assets.configVersion) {
                return inner;
            }
            // Reached when the stored copy is unparsable, lacks a list, has another vc or is not
            // newer. After deletion, later inits read only the asset until a new copy is written.
            FileUtil.deleteInnerFile(context, fileName);
        }
        return assets;
    }

    /**
     * Null when no image has that path.
     */
    public static DailyImage getDailyImg(String img_path, boolean isMorning) {
        // isMorning false selects the night map.
        return (isMorning ? morningImgMap : nightImgMap).get(img_path);
    }

    public static DailyImage getDailyDevotionImg(String img_path) {
        return devotionImgMap.get(img_path);
    }
}
