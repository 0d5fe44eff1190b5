/*
 * Progress states a QuizLevel moves through, set from saved level.
 */
package com.example.pray_daily.modules.quiz;

public enum QuizLevelStatus {
    Locked,
    Working,
    Finished
}
