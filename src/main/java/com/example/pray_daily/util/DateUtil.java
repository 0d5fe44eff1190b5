/*
 * Calendar helpers built on the device's default Calendar: year_month_day keys, today's date as a
 * DateBean, a millisecond countdown to the next 17:00 or midnight, time-of-day checks, a localized
 * month-and-day label, day-of-year values, and the seven dates of a week. DateBean months are
 * one-based while Calendar's are zero-based, so the methods convert at that boundary.
 */
package com.example.pray_daily.util;

import android.content.Context;

import com.example.pray_daily.R;
import com.example.pray_daily.modules.DateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateUtil {


    public static String buildCurDateKey() {
        return buildDateKey(getCurTime());
    }

    public static String buildDateKey(DateBean dateBean) {
        // Fields are joined without zero padding, so month 3 and day 5 give y_3_5, and the keys do
        // not sort by date as strings.
        return dateBean.getYear() + "_" + dateBean.getMonth() + "_" + dateBean.getDay();
    }

    /**
     * Returns the milliseconds left until 17:00 today, or until midnight once 17:00 has passed; at
     * 15:30:00 it is 61,200,000 - 55,800,000 = 5,400,000 ms. The milliseconds of the current
     * second are ignored, so the value can run up to 999 ms high.
     */
    public static long getCountDownTimeStamp() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);
        int sec = c.get(Calendar.SECOND);
        // These products stay within int range (86,400,000 at most) before widening to long.
        long fivePmMillis = 17 * 60 * 60 * 1000;
        long dayMillis = 24 * 60 * 60 * 1000;
        return (hour < 17 ? fivePmMillis : dayMillis) - (hour * 60 * 60 * 1000 + min * 60 * 1000 + sec * 1000);
    }

    public static DateBean getCurTime() {
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; adding 1 gives the usual 1 to 12.
        int mon = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);
        return new DateBean(y, mon, d);
    }

    public static boolean isCurrentTimeMorning() {
        Calendar c = Calendar.getInstance();
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        // Hours 0 through 16 count as morning, the same 17:00 split the countdown uses.
        return hourOfDay < 17;
    }

    public static boolean isCurrentTimeMorningForMood() {
        Calendar c = Calendar.getInstance();
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        // True from 06:00 through 12:59.
        return hourOfDay >= 6 && hourOfDay <= 12;
    }

    public static String getFormatCalendar(Context context) {
        Calendar c = Calendar.getInstance();
        int mon = c.get(Calendar.MONTH);
        int d = c.get(Calendar.DAY_OF_MONTH);
        String monStr = "";
        // The zero-based month index picks the name resource; the result is that name, a space and
        // the day, e.g. index 2 and day 5 give the March string followed by 5.
        switch (mon) {
            case 0:
                monStr = context.getResources().getString(R.string.January);
                break;
            case 1:
                monStr = context.getResources().getString(R.string.February);
                break;
            case 2:
                monStr = context.getResources().getString(R.string.March);
                break;
            case 3:
                monStr = context.getResources().getString(R.string.April);
                break;
            case 4:
                monStr = context.getResources().getString(R.string.May);
                break;
            case 5:
                monStr = context.getResources().getString(R.string.June);
                break;
            case 6:
                monStr = context.getResources().getString(R.string.July);
                break;
            case 7:
                monStr = context.getResources().getString(R.string.August);
                break;
            case 8:
                monStr = context.getResources().getString(R.string.September);
                break;
            case 9:
                monStr = context.getResources().getString(R.string.October);
                break;
            case 10:
                monStr = context.getResources().getString(R.string.November);
                break;
            case 11:
                monStr = context.getResources().getString(R.string.December);
                break;
            default:
                return "";
        }
        return monStr + " " + d;
    }

    public static int getCurDayOfYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_YEAR);
    }

    public static String buildDateKey(int y, int m, int d) {
        DateBean dateBean = new DateBean(y, m, d);
        return buildDateKey(dateBean);
    }

    public static List<DateBean> getWeekDay() {
        Calendar c = Calendar.getInstance();
        int firstDayOfWeek = c.getFirstDayOfWeek();

        List<DateBean> list = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            // Offsets run for seven days from the locale's first day of the week, so the list
            // starts on that day.
            c.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i);
            list.add(new DateBean(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
        }
        return list;
    }

    /**
     * 获取一年中第多少天
     */
    public static int getDayOfYear(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        // m is one-based, as in DateBean; days from March on depend on leap years, e.g. March 1 is
        // day 60 or 61.
        c.set(y, m - 1, d);
        return c.get(Calendar.DAY_OF_YEAR);
    }

    public static List<DateBean> getWeekDay(DateBean curTime) {
        Calendar c = Calendar.getInstance();
        int firstDayOfWeek = c.getFirstDayOfWeek();
        c.set(curTime.getYear(), curTime.getMonth() - 1, curTime.getDay());
        // 先计算日期字段，再按星期设置
        c.getTime();
        List<DateBean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            c.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i);
            list.add(new DateBean(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
        }
        return list;
    }
}
