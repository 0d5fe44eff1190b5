/*
 * Holds one prayer entry in public fields: a date, a book, chapter and verse reference, the prayer
 * text and an image path, plus a copy constructor.
 */
package com.example.pray_daily.modules;

public class ConfPrayerItem {

    public int year;
    public int month;
    public int day;
    public int book;
    public int chapter;
    public int verse;
    public String prayer;
    public String img_path;

    public ConfPrayerItem() {
    }

    /**
     * Copies every field from the given item. With a null argument, every int stays 0 and both
     * strings stay null. The strings are shared by reference, not duplicated.
     */
    public ConfPrayerItem(ConfPrayerItem confPrayerItem) {
        if (confPrayerItem != null) {
            this.year = confPrayerItem.year;
            this.month = confPrayerItem.month;
            this.day = confPrayerItem.day;
            this.book = confPrayerItem.book;
            this.chapter = confPrayerItem.chapter;
            this.verse = confPrayerItem.verse;
            this.prayer = confPrayerItem.prayer;
            this.img_path = confPrayerItem.img_path;
        }

    }

}
