/*
 * Pairs a quiz level number with a TF quiz index.
 */
package com.example.pray_daily.modules.quiz;

public class QuizLevelSet {
    public int QuizLevel;
    public int TFQuizIndex;
}
