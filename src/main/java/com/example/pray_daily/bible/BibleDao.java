/*
 * Room queries over two tables. t_bible has one row per verse, found by book, chapter and verse
 * numbers. The first row of t_bible_config gives the database's vc, configVersion and lang.
 * Counting and config-number queries return int, so an empty match gives 0. Single-text queries
 * give null when nothing matches, and list queries return rows in a fixed order.
 */
package com.example.pray_daily.bible;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BibleDao {
    @Query("SELECT bookName FROM t_bible GROUP BY book ORDER BY book")
    List<String> getAllBookNames();

    @Query("SELECT COUNT(DISTINCT chapter) FROM t_bible WHERE book = ?")
    int getChapterCount(int book);

    @Query("SELECT COUNT(DISTINCT book) FROM t_bible")
    int getBookCount();

    @Query("SELECT bookName FROM t_bible WHERE book = ? LIMIT 1")
    String getBookName(int book);

    @Query("SELECT COUNT(*) FROM t_bible WHERE book = ? AND chapter = ?")
    int getVerseCount(int book, int chapter);

    @Query("SELECT text FROM t_bible WHERE book = ? AND chapter = ? AND verse = ?")
    String getVerseValue(int book, int chapter, int verse);

    @Query("SELECT COUNT(*) FROM t_bible WHERE book = ? AND chapter = ? AND verse = ?")
    int getVerseExist(int book, int chapter, int verse);

    /**
     * Matches the argument anywhere in the stored text column, in the stored form; any % or _ in
     * the argument acts as a LIKE wildcard.
     */
    @Query("SELECT * FROM t_bible WHERE text LIKE '%' || ? || '%' ORDER BY id")
    List<BibleEntity> bibleSearch(String text);

    @Query("SELECT * FROM t_bible WHERE book = ? AND chapter = ? ORDER BY verse")
    List<BibleEntity> getBookAndChapter(int book, int chapter);

    @Query("SELECT * FROM t_bible WHERE book = ? ORDER BY chapter, verse")
    List<BibleEntity> getBook(int book);

    @Query("SELECT vc FROM t_bible_config LIMIT 1")
    int getCurVC();

    @Query("SELECT configVersion FROM t_bible_config LIMIT 1")
    int getCurConfigVersion();

    @Query("SELECT lang FROM t_bible_config LIMIT 1")
    String getCurLang();

    @Query("SELECT COUNT(*) FROM t_bible")
    int getVerseTotalCount();
}
