package com.example.pray_daily.modules.plan;

/**
 * Records why ModelPlan.verifyPlanData last rejected plan data.
 */
public enum PlanErrorCode {
    InvalidFormat,     // 构建非法
    RepeatFormat,       // 数据重复
    DataZeroLength,    // 数据零长度
    TotalDaysIsWrong, // 总天数与数据天数不符
    ChapterCategoryIsWrong, // chapterCategory 不在范围内
    TitleIsNull,            // 含有 title 的数据，必须确保 title 不空
    BookOrChapterLessThanZero, // 卷章号 与 书id 不能小于等于 0
    VerseLessThanZero, // 经文 id 不能小于等于 0
    VerseTextIsNull,    // 经文文本不能为空
}
