/*
 * Holds one date's year, month and day together with five int states for morning prayer, night
 * prayer, daily devotion, Bible reading and quiz. All fields are private and read or written only
 * through plain getters and setters.
 */
package com.example.pray_daily.modules;

public class DailyCommBean {
    private int year;
    private int month;
    private int day;
    /**
     * The five state fields start at 0 on a new bean. Nothing here checks or limits the values
     * stored in them.
     */
    private int morningPrayerState;
    private int nightPrayerState;
    private int dailyDevotionState;
    private int bibleReadingState;
    private int quizState;

    /**
     * A new DailyCommBean keeps year, month and day at 0 until this method or the setters run.
     */
    public void setDate(int year,int month,int day) {
        // Sets all three date parts in one call. It does not check that they form a real calendar
        // date.
        this.year=year;
        this.month=month;
        this.day=day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMorningPrayerState() {
        return morningPrayerState;
    }

    public void setMorningPrayerState(int morningPrayerState) {
        this.morningPrayerState = morningPrayerState;
    }

    public int getNightPrayerState() {
        return nightPrayerState;
    }

    public void setNightPrayerState(int nightPrayerState) {
        this.nightPrayerState = nightPrayerState;
    }

    public int getDailyDevotionState() {
        return dailyDevotionState;
    }

    public void setDailyDevotionState(int dailyDevotionState) {
        this.dailyDevotionState = dailyDevotionState;
    }

    public int getBibleReadingState() {
        return bibleReadingState;
    }

    public void setBibleReadingState(int bibleReadingState) {
        this.bibleReadingState = bibleReadingState;
    }

    public int getQuizState() {
        return quizState;
    }

    public void setQuizState(int quizState) {
        this.quizState = quizState;
    }
}
