package com.example.pray_daily.modules.quiz;

/**
 * Reason the last quiz config validation failed, kept in ModelQuiz.quizErrorCode.
 */
public enum QuizErrorCode {
    InvalidFormat,              // 返回文件的数据不是一个正确的 json 对象
    ZeroLength,                 // 数据长度为 0
    WrongAnswer,                // 正确答案跟所有的答案都不匹配
    DuplicateQuizId,            // 有重复的 quiz_id
    MissQuizId,                 // 在 levels 中有的 quiz_id，在 quizzes 中没有
    WrongLevel                  // level_id 是以 1 为步长的正整数递进
}
