/*
 * Root of the quiz config that ModelQuiz parses, validates and compares by version.
 */
package com.example.pray_daily.modules.quiz;

import java.util.List;

public class ConfQuizData {
    // 配置文件版本，用来控制配置动态更新
    public int configVersion;
    public String lang;
    public int vc;
    public List<ConfQuizItem> quizzes;
    public List<ConfQuizLevel> levels;
}
