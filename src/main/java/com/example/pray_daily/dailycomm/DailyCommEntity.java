/*
 * Describes one row of daily_comm, which covers one calendar day identified by year, month and
 * day. Each of the five activities stores an int state in its own field. Unset ints default to 0,
 * which equals DailyCommConst.STATE_UNFINISH, so a new entity reads as nothing finished. The DAO
 * rebuilds rows by passing the key to the constructor and then calling the state setters.
 */
package com.example.pray_daily.dailycomm;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "daily_comm",
        primaryKeys = {"year", "month", "day"})
public class DailyCommEntity {

    // Only the key is set here. All five states start at 0, which is STATE_UNFINISH, until a
    // setter changes them.
    public DailyCommEntity(int year, int month, int day) {
               this.year = year;
               this.month = month;
               this.day = day;
           }
        @ColumnInfo(name = "year")
        private int year;

        @ColumnInfo(name = "month")
        private int month;

        @ColumnInfo(name = "day")
        private int day;

        // Holds STATE_UNFINISH or STATE_FINISHED. The class does not check the value, and the
        // other state fields follow the same rule.
        @ColumnInfo(name = "morningPrayerState")
        private int morningPrayerState;

        @ColumnInfo(name = "nightPrayerState")
        private int nightPrayerState;

        @ColumnInfo(name = "dailyDevotionState")
        private int dailyDevotionState; //靈修狀態

        @ColumnInfo(name = "bibleReadingState")
        private int bibleReadingState; //聖經狀態

        @ColumnInfo(name = "quizState")
        private int quizState; // 一日一問狀態

        public int getBibleReadingState() {
                return bibleReadingState;
            }

        public int getDailyDevotionState() {
                return dailyDevotionState;
            }

        public int getDay() {
                return day;
            }

        public int getMonth() {
                return month;
            }

        public int getMorningPrayerState() {
                return morningPrayerState;
            }

        public int getNightPrayerState() {
                return nightPrayerState;
            }

        public int getQuizState() {
                return quizState;
            }

        public int getYear() {
                return year;
            }

        public void setBibleReadingState(int bibleReadingState) {
                this.bibleReadingState = bibleReadingState;
            }

        public void setDailyDevotionState(int dailyDevotionState) {
                this.dailyDevotionState = dailyDevotionState;
            }

        // Changing year, month or day changes which row updateDailyCommEntity targets, because
        // that update takes its WHERE key from these fields.
        public void setDay(int day) {
                this.day = day;
            }

        public void setMonth(int month) {
                this.month = month;
            }

        public void setMorningPrayerState(int morningPrayerState) {
                this.morningPrayerState = morningPrayerState;
            }

        public void setNightPrayerState(int nightPrayerState) {
                this.nightPrayerState = nightPrayerState;
            }

        public void setQuizState(int quizState) {
                this.quizState = quizState;
            }

        public void setYear(int year) {
                this.year = year;
            }
}
