/*
 * One true/false question; rightAnswer must be 0 or 1.
 */
package com.example.pray_daily.modules.quiz.TFQuiz;

public class ConfTFQuiz {
    public int index;
    public int configVersion;
    public String title;
    public int rightAnswer;
}
