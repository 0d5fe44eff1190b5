/*
 * Loads the plan configuration into static lookup tables and serves plans from them. init reads an
 * encoded JSON copy bundled in assets and an optional copy in inner storage, passes each through
 * Security.parseXORDecrypt and GsonUtil, and validates it. The inner copy is kept only when it
 * shares the assets vc and has a higher configVersion. Validation also sorts each plan's days and
 * category 1 chapter lists in place, so the kept data arrives ordered. The chosen entity then
 * fills a plan map keyed by id and a theme map ordered by index, which the getters read; clearData
 * empties them.
 */
package com.example.pray_daily.modules.plan;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.pray_daily.constant.PlanConstant;
import com.example.pray_daily.myGlide.Security;
import com.example.pray_daily.pref.PrefPlanData;
import com.example.pray_daily.record.SelfStatistics;
import com.example.pray_daily.util.FileUtil;
import com.example.pray_daily.util.GsonUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ModelPlan {

    /**
     * Plans keyed by id; iterating it does not follow the order of the configured plan list.
     */
    private static final HashMap<Integer, PlanEntry> PLAN_ENTRY_HASH_MAP = new HashMap<>();

    /**
     * Themes keyed by index, so iteration runs in ascending index; a repeated index keeps the
     * later theme.
     */
    private static final TreeMap<Integer, ThemeEntity> THEME_ENTITY_TREE_MAP = new TreeMap<>();

    /**
     * Entity chosen by the last successful init; it stays as it was when init fails, because the
     * assignment never runs if reading throws.
     */
    private static ServicePlanEntity serviceEntityData;

    private static Context context;

    /**
     * Set by verifyPlanData to the check that failed; it is shared by every validation run, so it
     * keeps the last failure recorded.
     */
    private static PlanErrorCode planErrorCode;

    /**
     * Leaves context and planErrorCode as they are; until init runs again, getAllPlanEntries gives
     * an empty list and lookups give null.
     */
    public static void clearData() {
        PLAN_ENTRY_HASH_MAP.clear();
        THEME_ENTITY_TREE_MAP.clear();
        serviceEntityData = null;
    }

    /**
     * put overwrites an id already present, so filling twice without clearData merges both sets of
     * plans.
     */
    private static void fillPlanHashMap(@NonNull ServicePlanEntity servicePlanEntity) {
        List<PlanEntry> plansList = servicePlanEntity.plansList;
        for (PlanEntry plan : plansList) {
            PLAN_ENTRY_HASH_MAP.put(plan.getId(), plan);
        }
    }

    private static void fillThemeTreeMap(@NonNull ServicePlanEntity servicePlanEntity) {
        for (ThemeEntity theme : servicePlanEntity.category) {
            THEME_ENTITY_TREE_MAP.put(theme.getIndex(), theme);
        }
    }

    /**
     * Returns a new list, so callers can change it without touching the map; its order follows
     * HashMap iteration.
     */
    public static List<PlanEntry> getAllPlanEntries() {
        List<PlanEntry> list = new ArrayList<>();
        for (Map.Entry<Integer, PlanEntry> entry : PLAN_ENTRY_HASH_MAP.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    /**
     * Looks up the id stored in preferences; null when no loaded plan has that id or init has not
     * succeeded.
     */
    public static PlanEntry getMyPlanLatestPlanEntry(@NonNull Context context) {
        int planEntryId = PrefPlanData.getMyPlanLatestPlanEntryId(context);
        return getPlanEntryById(planEntryId);
    }

    public static PlanEntry getPlanEntryById(int id) {
        if (PLAN_ENTRY_HASH_MAP.containsKey(id)) {
            return PLAN_ENTRY_HASH_MAP.get(id);
        }
        return null;
    }

    /**
     * Returns false and records the message when reading throws, which includes having no valid
     * assets copy; the maps are filled only after a read succeeds.
     */
    public static boolean init(Context context) {

        ModelPlan.context = context;
        try {
            serviceEntityData = readLatestValidConfPlanData(context);
        } catch (Exception e) {
            SelfStatistics.RecordCrashMsg(ModelPlan.context, "ModelPlan init failed :" + e.getMessage());
            return false;
        }
        fillPlanHashMap(serviceEntityData);
        fillThemeTreeMap(serviceEntityData);

        return true;
    }

    /**
     * The theme check runs first and short-circuits, so plans are validated and sorted only when
     * every theme reference resolves.
     */
    private static boolean isDataValid(ServicePlanEntity serviceEntity) {
        return verifyThemeData(serviceEntity) && verifyPlanData(serviceEntity);
    }

    private static ServicePlanEntity readLatestValidConfPlanData(Context context) {
        // The same helper gives the assets file name with true and the inner file name with false.
        String plan_filename_assets = PlanConstant.getLocaleFileName_PlanData(true);
        String plan_filename_inner = PlanConstant.getLocaleFileName_PlanData(false);

        ServicePlanEntity entityAssets = null;
        ServicePlanEntity entityInner = null;

        // 从assets读取方案
        String plan_assets = FileUtil.readAssetsFile(context, plan_filename_assets);
        if (!TextUtils.isEmpty(plan_assets)) {
            String json = new String(Security.parseXORDecrypt(plan_assets), StandardCharsets.UTF_8); // 解码
            ServicePlanEntity temp = GsonUtil.fromJson(json, ServicePlanEntity.class);
            if (isDataValid(temp)) {
                entityAssets = temp;
            }
        }
        // A valid assets copy is required; with no fallback the exception makes init fail.
        if (entityAssets == null) {
            throw new RuntimeException("ModelPlan readLatestValidConfPlanData: " + planErrorCode);
        }
        // 从inner读取方案
        String plan_inner = FileUtil.readInnerFile(context, plan_filename_inner);
        if (!TextUtils.isEmpty(plan_inner)) {
            String json = new String(Security.parseXORDecrypt(plan_inner), StandardCharsets.UTF_8); // 解码
            ServicePlanEntity temp = GsonUtil.fromJson(json, ServicePlanEntity.class);
            if (isDataValid(temp)) {
                entityInner = temp;
            } else {
                // An inner copy that fails validation is deleted so it is not read again.
                FileUtil.deleteInnerFile(context, plan_filename_inner);
            }
        }

        // 比较哪个比较新
        if (entityInner != null) {
            // Example: assets vc 5 with configVersion 2 and inner vc 5 with configVersion 3
            // returns inner; an inner configVersion of 2 or lower deletes the inner file and falls
            // back to assets.
            if (entityInner.vc == entityAssets.vc) {
                if (entityInner.configVersion > entityAssets.configVersion) {
                    return entityInner;
                } else {
                    FileUtil.deleteInnerFile(context, plan_filename_inner);
                }
            } else {
                // An inner vc above the assets vc is reported, but the inner file is still
                // deleted, as with any vc mismatch.
                if (entityInner.vc > entityAssets.vc) {
                    SelfStatistics.RecordCrashMsg(context, "ModelPlan read impossible File Config vc = " + entityInner.vc);
                }
                // 当vc不一样时，以assets为准，删除inner文件
                FileUtil.deleteInnerFile(context, plan_filename_inner);
            }

        }

        return entityAssets;
    }


    private static void sortPlanItemContentList(List<PlanItemContent> planItemContents) {
        // Orders by book, then by chapter within a book: (2,1),(1,5),(1,3) becomes
        // (1,3),(1,5),(2,1). Collections.sort is stable, so equal pairs keep their order.
        Collections.sort(planItemContents, (o1, o2) -> {
            // 首先按照 book 排序
            if (o1.getBook() < o2.getBook()) {
                return -1;
            } else if (o1.getBook() > o2.getBook()) {
                return 1;
            } else {
                // 如果 book 相同，再按照 chapter 排序
                return Integer.compare(o1.getChapter(), o2.getChapter());
            }
        });
    }

    /**
     * Bubble sort by day in place; swapping only on a strictly greater day keeps items with equal
     * days in their original order. Example: days 3,1,2 become 1,2,3 in the first pass.
     */
    private static void sortPlanItemList(List<PlanItem> planItemList) {
        int n = planItemList.size();  // 要排序的数组

        if (n < 2) {
            return;
        }

        // 外层循环控制排序的轮数
        for (int i = 0; i < n; i++) {
            // 内层循环控制每轮比较的次数
            for (int j = 0; j < n - i - 1; j++) {
                // 比较相邻元素
                if (planItemList.get(j).getDay() > planItemList.get(j + 1).getDay()) {
                    // 交换相邻元素
                    PlanItem temp = planItemList.get(j);
                    planItemList.set(j, planItemList.get(j + 1));
                    planItemList.set(j + 1, temp);
                }
            }
        }
    }

    /**
     * Checks plans in turn and stops at the first failure, recording it in planErrorCode. It sorts
     * content lists and days in place as it goes, so plans checked before a failure stay sorted
     * even though the copy is rejected.
     */
    private static boolean verifyPlanData(ServicePlanEntity jsonGsonEntity) {
        if (jsonGsonEntity == null) {
            return false;  // 空不能用
        }

        List<PlanEntry> newPlansList = jsonGsonEntity.plansList;
        if (newPlansList == null || newPlansList.size() == 0) {
            planErrorCode = PlanErrorCode.InvalidFormat;
            return false;  // 空不能用
        }

        // 关键验证 1 无重复
        Map<Integer, PlanEntry> planEntryTemp = new HashMap<>();
        for (PlanEntry planEntry : newPlansList) {
            planEntryTemp.put(planEntry.getId(), planEntry);
        }
        // Example: ids 1,2,2 give a map of size 2 against a list of 3, so RepeatFormat.
        if (planEntryTemp.size() != newPlansList.size()) { // 长度不一样，有重复
            planErrorCode = PlanErrorCode.RepeatFormat;
            return false;
        }
        // 验证planData细节部分
        for (PlanEntry planEntry : newPlansList) {

            List<PlanItem> v2PlanItems = planEntry.getPlanData(); // 每天任务的数据
            if (v2PlanItems.size() == 0) { // 关键验证 2 必须确保数据结构不空
                planErrorCode = PlanErrorCode.DataZeroLength;
                return false;
            }

            // 首先计算 totalDay
            int totalCounterDay = 0;

            for (int i = 0; i < v2PlanItems.size(); i++) {
                PlanItem planItem = v2PlanItems.get(i);

                int organization = planItem.getChapterCategory(); // 0 = 每日一句， 1 = 普通卷章， 2 = 包含 title 的卷章
                int day = planItem.getDay();
                List<PlanItemContent> planItemContents = planItem.getPlanItemContentList();

                // Together with the last-item and count checks below, every day must be at most
                // totalDays, the largest day must equal totalDays and there must be exactly
                // totalDays items; totalDays 3 with days 1,3,2 passes and is sorted afterwards.
                if (day > planEntry.getTotalDays()) {
                    planErrorCode = PlanErrorCode.TotalDaysIsWrong;
                    return false; // 日期出错与总天数不符合  关键验证 3
                }
                if (organization != 0 && organization != 1 && organization != 2) { // 标签不在范围
                    planErrorCode = PlanErrorCode.ChapterCategoryIsWrong;
                    return false; // 关键验证 4
                }
                if (totalCounterDay < day) { // 先统计它的天数， 关键验证 5
                    totalCounterDay = day;
                }
                // totalCounterDay holds the largest day seen so far, so on the last item this
                // compares the maximum day with totalDays.
                if (i == v2PlanItems.size() - 1) { // 最后一天了 , 关键验证 6
                    if (totalCounterDay != planEntry.getTotalDays()) {
                        planErrorCode = PlanErrorCode.TotalDaysIsWrong;
                        return false;
                    }
                }
                // Categories 0 and 2 need a title; categories 0 and 1 also need positive book and
                // chapter ids below.
                if (organization == 0 || organization == 2) { // 含有 title 的 ,必须确保 title 不空，  关键验证 7
                    if (TextUtils.isEmpty(planItem.getTitle())) {
                        planErrorCode = PlanErrorCode.TitleIsNull;
                        return false;
                    }
                }

                for (PlanItemContent planItemContent : planItemContents) {
                    int chapterId = planItemContent.getChapter();
                    int bookId = planItemContent.getBook();
                    List<VerseContent> verseContents = planItemContent.getVerseContentList();
                    if (organization == 0 || organization == 1) { // 卷章号 与 书id 不能小于等于 0，  关键验证 8
                        if (bookId <= 0 || chapterId <= 0) {
                            planErrorCode = PlanErrorCode.BookOrChapterLessThanZero;
                            return false;
                        }
                    }
                    for (VerseContent verseContent : verseContents) {
                        String verseText = verseContent.getVerseText();
                        int verseId = verseContent.getVerse();
                        // Category 0 needs positive verse numbers and category 2 non-empty verse
                        // text; verses of category 1 are not checked.
                        if (organization == 0 || organization == 2) {
                            if (organization == 0) {
                                if (verseId <= 0) {
                                    planErrorCode = PlanErrorCode.VerseLessThanZero;
                                    return false;  // 关键验证 9
                                }
                            } else {
                                if (TextUtils.isEmpty(verseText)) {
                                    planErrorCode = PlanErrorCode.VerseTextIsNull;
                                    return false;  // 关键验证 10
                                }
                            }
                        }
                    }
                }

                // Only category 1 content lists are sorted; other categories keep the configured
                // order.
                if (organization == 1) { // 普通卷章排列
                    sortPlanItemContentList(planItemContents); // 排序
                }
            }

            if (v2PlanItems.size() != planEntry.getTotalDays()) { // 拿到数据的天数与总天数不符合，
                planErrorCode = PlanErrorCode.TotalDaysIsWrong;
                return false;  // 关键验证 11
            }
            // Days are sorted only after every check on this plan has passed.
            sortPlanItemList(v2PlanItems); // 按天数排序
        }
        return true;
    }


    private static boolean verifyThemeData(ServicePlanEntity jsonGsonEntity) {
        // Every plan id listed by any theme must exist among the plans, otherwise the whole copy
        // is rejected.
        if (jsonGsonEntity == null || jsonGsonEntity.plansList == null || jsonGsonEntity.category == null) {
            return false;  // 空不能用
        }

        Map<Integer, PlanEntry> planDictionary = new HashMap<>();
        List<PlanEntry> newPlansList = jsonGsonEntity.plansList;

        for (PlanEntry planEntry : newPlansList) {
            planDictionary.put(planEntry.getId(), planEntry);
        }

        // 主题引用的方案 id 必须都存在
        for (ThemeEntity themeEntity : jsonGsonEntity.category) {
            List<Integer> themePlanIds = themeEntity.getThemePlans();
            for (int id : themePlanIds)
                if (!planDictionary.containsKey(id)) {
                    return false;
                }
        }

        return true;
    }
}
