/*
 * Holds the runtime state of one level. Status is derived from the player's current level: a lower
 * id starts Finished, an equal id Working, a higher id Locked. unlockLevel and passLevel change it
 * in place, and ModelQuiz.getCurQuizLevel reads it.
 */
package com.example.pray_daily.modules.quiz;

public class QuizLevel {
    public int level_id;
    public int question_count;
    public QuizLevelStatus quizLevelStatus;
    public ConfQuizLevel confQuizLevel;

    public QuizLevel(ConfQuizLevel confQuizLevel, int curLevel) {
        this.confQuizLevel = confQuizLevel;
        this.level_id = confQuizLevel.level_id;
        // quiz_ids is non-null here because ModelQuiz validates it before building levels.
        this.question_count = confQuizLevel.quiz_ids.size();
        if (curLevel > level_id) {
            this.quizLevelStatus = QuizLevelStatus.Finished;
        } else if (curLevel < level_id) {
            this.quizLevelStatus = QuizLevelStatus.Locked;
        } else {
            this.quizLevelStatus = QuizLevelStatus.Working;
        }
    }

    public void unlockLevel() {
        this.quizLevelStatus = QuizLevelStatus.Working;
    }

    // 答题完成后操作
    public void passLevel() {
        this.quizLevelStatus = QuizLevelStatus.Finished;
    }
}
