/*
 * Read-only book, chapter and verse numbers with no setters or constructor arguments, so the
 * private fields can only be filled by reflection.
 */
package com.example.pray_daily.bible.verse_share;

/**
 * One recommended verse of recommend.json.
 */
public class VerseRecommend {
    private int book;
    private int chapter;
    private int verse;

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public int getVerse() {
        return verse;
    }
}
