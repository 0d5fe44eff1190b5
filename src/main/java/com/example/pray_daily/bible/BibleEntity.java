/*
 * A Room entity mapped to t_bible, one verse per row with its book, chapter and verse numbers and
 * book name. id is the key that bibleSearch orders by.
 */
package com.example.pray_daily.bible;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One verse of t_bible; text is stored as BibleUtil.getEncryptionStr makes it.
 */
@Entity(tableName = "t_bible")
public class BibleEntity {
    @PrimaryKey
    public int id;
    public int book;
    public int chapter;
    public int verse;
    public String text;
    public String bookName;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
