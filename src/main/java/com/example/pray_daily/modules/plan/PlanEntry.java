/*
 * Holds one reading plan: its id, title, description, two picture paths, the day count and the
 * per-day items, and implements Serializable.
 */
package com.example.pray_daily.modules.plan;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class PlanEntry implements Serializable {
    /**
     * Must be unique within a configuration; a repeated id rejects the whole copy.
     */
    private int id;                                  //   方案 id
    /**
     * Must equal both the number of items and the largest day in planData, and no item's day may
     * exceed it.
     */
    private int totalDays;                          //   方案 总天数
    @NonNull
    private String title;                           //   方案 标题
    @NonNull
    private String describe;                        //   方案 描述文字
    @NonNull
    private String picture;                         //   方案 图片路径
    @NonNull
    private String dailyPlanPicture;                //   方案每日任务图片路径
    /**
     * After loading, this list is ordered by ascending day.
     */
    @NonNull
    private List<PlanItem> planData;                //   方案 数据


    /**
     * totalDays comes after describe in the argument list, not after id.
     */
    public PlanEntry(int id, @NonNull String title, @NonNull String describe, int totalDays, @NonNull String picture, @NonNull String dailyPlanPicture, @NonNull List<PlanItem> planData) {
        this.id = id;
        this.title = title;
        this.describe = describe;
        this.totalDays = totalDays;
        this.picture = picture;
        this.dailyPlanPicture = dailyPlanPicture;
        this.planData = planData;
    }

    @NonNull
    public String getDailyPlanPicture() {
        return dailyPlanPicture;
    }

    @NonNull
    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getPicture() {
        return picture;
    }

    @NonNull
    public List<PlanItem> getPlanData() {
        return planData;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setDailyPlanPicture(@NonNull String dailyPlanPicture) {
        this.dailyPlanPicture = dailyPlanPicture;
    }

    public void setDescribe(@NonNull String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicture(@NonNull String picture) {
        this.picture = picture;
    }

    /**
     * A list set here skips the day checks and sorting done at load time.
     */
    public void setPlanData(@NonNull List<PlanItem> planData) {
        this.planData = planData;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }
}
