/*
 * Two fixed totals held as boxed Integer constants.
 */
package com.example.pray_daily.bible;

/**
 * Totals a complete Bible database holds.
 */
public class BibleConst {
    public static final Integer BIBLE_VERSE_COUNT = 31102;
    public static final Integer BIBLE_BOOK_COUNT = 66;
}
