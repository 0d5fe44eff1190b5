/*
 * Root of the true/false config that ModelTFQuiz validates and version-compares.
 */
package com.example.pray_daily.modules.quiz.TFQuiz;

import java.util.List;

// true false quiz
public class ConfTFQuizData {
    public int configVersion;
    public String lang;
    public int vc;
    public List<ConfTFQuiz> TFQuizzes;
}
