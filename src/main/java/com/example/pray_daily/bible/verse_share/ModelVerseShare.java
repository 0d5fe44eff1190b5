/*
 * Parses the bundled recommend.json asset into a single static VerseShareData that other code
 * reads directly; init fills it and clearData drops it back to null.
 */
package com.example.pray_daily.bible.verse_share;

import android.content.Context;
import android.text.TextUtils;

import com.example.pray_daily.util.FileUtil;
import com.example.pray_daily.util.GsonUtil;

import java.io.IOException;

public class ModelVerseShare {
    public static VerseShareData verseShareData;

    static final String RECOMMEND_FILE_NAME = "recommend.json";

    private static void loadDataFromAssets(Context context) throws IOException {

        String dataStr = FileUtil.readAssetsFile(context, RECOMMEND_FILE_NAME);
        // A null or empty asset string skips parsing, so verseShareData keeps its earlier value,
        // which is null if nothing was ever loaded.
        if (!TextUtils.isEmpty(dataStr)) {
            verseShareData = GsonUtil.fromJson(dataStr, VerseShareData.class);
        }
    }

    public static void clearData() {
        verseShareData = null;
    }

    public static void init(Context context) {
        try {
            loadDataFromAssets(context);

        } catch (IOException e) {
            // The IOException is only printed, so a failed read leaves the field unchanged.
            e.printStackTrace();
        }
    }
}
