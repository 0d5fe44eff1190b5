/*
 * Robolectric tests of the content models' fallback and override rules, run against the real
 * application context and its bundled assets. They check that day-of-year lookups cover days 1,
 * 365 and 366. They check that a stored notify image config replaces the asset only when newer and
 * is otherwise deleted, and that a stored plan config without plans is deleted. Further tests
 * check that daily task state comes from a database file under app_flutter and that the statistics
 * user id survives a cleared pref cache.
 */
package com.example.pray_daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.pray_daily.constant.CustomFuncAlias;
import com.example.pray_daily.constant.PlanConstant;
import com.example.pray_daily.dailycomm.DailyCommDatabase;
import com.example.pray_daily.dailycomm.ModelDailyComm;
import com.example.pray_daily.dailydevotion.ModelDevotion;
import com.example.pray_daily.modules.plan.ModelPlan;
import com.example.pray_daily.morning_night_prayer.ModelMorningPrayer;
import com.example.pray_daily.morning_night_prayer.ModelNightPrayer;
import com.example.pray_daily.morning_night_prayer.PrayerConst;
import com.example.pray_daily.notification.notify_image.ModelNotifyImage;
import com.example.pray_daily.record.BasicInfo;
import com.example.pray_daily.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;


@RunWith(RobolectricTestRunner.class)
public class ContentRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dayOfYearFallbackCoversFirstAndLastDay() {
        ModelMorningPrayer.init(context);
        ModelNightPrayer.init(context);
        ModelDevotion.init(context);
        // Day 365 must give day 31 for morning prayer and month 12 for night prayer, and day 366
        // must still give an item, with day 1.
        assertEquals(1, ModelMorningPrayer.getPrayerItem(1).day);
        assertEquals(31, ModelMorningPrayer.getPrayerItem(365).day);
        assertEquals(1, ModelNightPrayer.getPrayerItem(366).day);
        assertEquals(12, ModelNightPrayer.getPrayerItem(365).month);
        assertEquals(1, ModelDevotion.getPrayerItem(1).getMonth());
        assertEquals("Devotion 365", ModelDevotion.getPrayerItem(365).getTitle());
    }

    @Test
    public void storedNotifyImageConfigWinsOnlyWhenNewer() {
        // For this copy to win, the asset must have vc 1 and a configVersion below 2.
        String newer = "{\"vc\":1,\"configVersion\":2,\"QuizNotifyImgs\":[{\"url\":\"https://api.example/img/new.enc\"}],"
                + "\"FreePrayerNotifyImgs\":[{\"url\":\"a\"}],\"ShareMoodNotifyImgs\":[{\"url\":\"b\"}],\"ChatNotifyImgs\":[{\"url\":\"c\"}]}";
        FileUtil.writeInnerFile(context, "notify_image.json", newer);
        ModelNotifyImage.init(context);
        assertEquals("https://api.example/img/new.enc", ModelNotifyImage.getNotifyImage(CustomFuncAlias.QUIZ).url);

        // The same content with configVersion 1 is not newer, so init must fall back to the
        // asset's quiz image and delete the stored file.
        FileUtil.writeInnerFile(context, "notify_image.json", newer.replace("\"configVersion\":2", "\"configVersion\":1"));
        ModelNotifyImage.init(context);
        assertTrue(ModelNotifyImage.getNotifyImage(CustomFuncAlias.QUIZ).url.startsWith("https://api.example/img/quiz_"));
        // A deleted inner file reads back as the empty string.
        assertEquals("", FileUtil.readInnerFile(context, "notify_image.json"));
    }

    @Test
    public void planInnerConfigWithoutPlansIsDeleted() {
        String inner = PlanConstant.getLocaleFileName_PlanData(false);
        // Writes the devotion asset's JSON under the plan file name, so the stored plan config has
        // no plans. ModelPlan.init must still succeed from its asset and delete the stored copy.
        FileUtil.writeInnerFile(context, inner, FileUtil.readAssetsFile(context, PrayerConst.getLocaleFileName_DevotionData(true)));
        assertTrue(ModelPlan.init(context));
        assertEquals("", FileUtil.readInnerFile(context, inner));
    }

    @Test
    public void dailyTaskStateComesFromFlutterDatabase() {
        TestHost.agreePolicy(context);
        // Drops any open instance so that the next access opens the database file again.
        DailyCommDatabase.destroyInstance();
        File file = new File(context.getApplicationInfo().dataDir + "/app_flutter/daily_comm.db");
        // The first read creates daily_comm.db under app_flutter when it is missing and reports
        // the prayers as unfinished.
        assertFalse(ModelDailyComm.isMorningNightPrayerFinished(context));
        assertTrue(file.exists());
        DailyCommDatabase.destroyInstance();
        // The test requires destroyInstance to remove the empty file it created.
        assertFalse(file.exists());

        // After the database is written with three 1 arguments, devotion and morning/night prayer
        // must read as finished and quiz must not.
        TestHost.writeDailyCommDb(context, 1, 1, 1);
        assertTrue(ModelDailyComm.getTodayDailyTaskFinished(context, ModelDailyComm.DAILY_DEVOTION));
        assertFalse(ModelDailyComm.getTodayDailyTaskFinished(context, ModelDailyComm.QUIZ));
        assertTrue(ModelDailyComm.isMorningNightPrayerFinished(context));
    }

    @Test
    public void statisticsUserIdSurvivesAFreshPrefCache() throws ReflectiveOperationException {
        String first = BasicInfo.getUUID(context);
        // Clears the in-memory pref cache so the second read must come from storage.
        TestHost.resetPrefCache();
        assertEquals(first, BasicInfo.getUUID(context));
    }
}
