/*
 * Runtime copy of one ConfTFQuiz, stored by index in ModelTFQuiz's map.
 */
package com.example.pray_daily.modules.quiz.TFQuiz;

public class TFQuiz {
    public int index;
    public int configVersion;
    public String title;
    public int rightAnswer;

    public TFQuiz(ConfTFQuiz confTFQuiz) {
        index = confTFQuiz.index;
        configVersion = confTFQuiz.configVersion;
        title = confTFQuiz.title;
        rightAnswer = confTFQuiz.rightAnswer;
    }
}
