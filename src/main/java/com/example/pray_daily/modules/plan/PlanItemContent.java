/*
 * One book and chapter reference with its verses, held in a day of a plan.
 */
package com.example.pray_daily.modules.plan;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class PlanItemContent implements Serializable {
    private int id;
    /**
     * Must be positive for categories 0 and 1; with chapter it sets the sort order of category 1
     * lists.
     */
    private int book;
    private int chapter;
    private List<VerseContent> verseContentList;

    /**
     * Leaves every field at its default, to be filled through the setters.
     */
    public PlanItemContent() {

    }

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public List<VerseContent> getVerseContentList() {
        return verseContentList;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVerseContentList(@NonNull List<VerseContent> verseContentList) {
        this.verseContentList = verseContentList;
    }

    /**
     * Takes the verse list as given, without copying or checking it.
     */
    public PlanItemContent(int id, int book, int chapter, List<VerseContent> verseContentList) {
        this.id = id;
        this.book = book;
        this.chapter = chapter;
        this.verseContentList = verseContentList;
    }
}
