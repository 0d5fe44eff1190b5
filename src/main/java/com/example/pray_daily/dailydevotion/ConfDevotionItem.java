/*
 * Holds one day's devotion entry from the config: its date, a Bible reference made of book,
 * chapter and verse range, and the prayer, title, devotion text and image path. The fields are
 * public and also exposed through plain getters and setters. ModelDevotion keys entries by their
 * year, month and day. DevotionHelper copies an entry before giving it a new date, so the shared
 * entry is left unchanged.
 */
package com.example.pray_daily.dailydevotion;

public class ConfDevotionItem {
    public int year;
    public int month;
    public int day;
    public int book;
    public int chapter;
    public int verse_start;
    public int verse_end;
    public String prayer;
    public String title;
    public String devotion;
    public String img_path;

    /**
     * Declaring the copy constructor removes Java's implicit no-argument constructor, so this one
     * keeps the empty form available.
     */
    public ConfDevotionItem() {}

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public int getDay() {
        return day;
    }

    public String getDevotion() {
        return devotion;
    }

    public String getImg_path() {
        return img_path;
    }

    public int getMonth() {
        return month;
    }

    public String getPrayer() {
        return prayer;
    }

    public String getTitle() {
        return title;
    }

    public int getVerse_end() {
        return verse_end;
    }

    public int getVerse_start() {
        return verse_start;
    }

    public int getYear() {
        return year;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDevotion(String devotion) {
        this.devotion = devotion;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPrayer(String prayer) {
        this.prayer = prayer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerse_end(int verse_end) {
        this.verse_end = verse_end;
    }

    public void setVerse_start(int verse_start) {
        this.verse_start = verse_start;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Copies every field one by one; the strings are shared references. A null argument leaves all
     * ints at 0 and all strings null instead of throwing. DevotionHelper's fallback passes
     * getPrayerItem's result, which can be null, straight into this constructor.
     */
    public ConfDevotionItem(ConfDevotionItem item){
        if (item != null){
            this.year = item.year;
            this.month = item.month;
            this.day = item.day;
            this.book = item.book;
            this.chapter = item.chapter;
            this.verse_start = item.verse_start;
            this.verse_end = item.verse_end;
            this.prayer = item.prayer;
            this.title = item.title;
            this.devotion = item.devotion;
            this.img_path = item.img_path;
        }
    }
}
