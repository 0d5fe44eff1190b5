/*
 * A single verse number with its text, held in a content entry.
 */
package com.example.pray_daily.modules.plan;

import java.io.Serializable;

public class VerseContent implements Serializable {
    private int id;
    /**
     * Must be positive in category 0 days.
     */
    private int verse;
    /**
     * Must be non-empty in category 2 days; it is not checked in other categories.
     */
    private String verseText;

    public VerseContent(int id, int verse, String verseText) {
        this.id = id;
        this.verse = verse;
        this.verseText = verseText;
    }

    public int getId() {
        return id;
    }

    public int getVerse() {
        return verse;
    }

    public String getVerseText() {
        return verseText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVerse(int verse) {
        this.verse = verse;
    }

    public void setVerseText(String verseText) {
        this.verseText = verseText;
    }
}
