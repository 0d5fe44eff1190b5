/*
 * One day of a plan: its day number, an optional title, a category code and the chapter or verse
 * content for that day.
 */
package com.example.pray_daily.modules.plan;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class PlanItem implements Serializable {
    private int id;
    /**
     * Must not exceed the plan's totalDays; a plan's items are sorted by this value.
     */
    private int day;    // 哪一天
    private String title;
    /**
     * Only 0, 1 or 2 pass validation; 0 and 2 require a non-empty title.
     */
    private int chapterCategory; // 每日一句等类别
    @NonNull
    List<PlanItemContent> planItemContentList; // 每日安排的内容可能不止一个

    public PlanItem(int id, int day, String title, int chapterCategory, @NonNull List<PlanItemContent> planItemContentList) {
        this.id = id;
        this.day = day;
        this.title = title;
        this.chapterCategory = chapterCategory;
        this.planItemContentList = planItemContentList;
    }

    public int getChapterCategory() {
        return chapterCategory;
    }

    public int getDay() {
        return day;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public List<PlanItemContent> getPlanItemContentList() {
        return planItemContentList;
    }

    /**
     * Only categories 0 and 2 are checked for a title, so it may be empty for category 1.
     */
    public String getTitle() {
        return title;
    }

    public void setChapterCategory(int chapterCategory) {
        this.chapterCategory = chapterCategory;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlanItemContentList(@NonNull List<PlanItemContent> planItemContentList) {
        this.planItemContentList = planItemContentList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
