/*
 * Holds a calendar date as three final ints that the constructor sets once and the getters return
 * unchanged.
 */
package com.example.pray_daily.modules;

/**
 * A calendar date; month is 1-based.
 */
public class DateBean {
    private final int year;
    private final int month;
    private final int day;

    public DateBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
