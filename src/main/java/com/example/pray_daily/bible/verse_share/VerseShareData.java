/*
 * Gson parse target for recommend.json, whose verse_list field holds the recommended verses.
 */
package com.example.pray_daily.bible.verse_share;

import java.util.List;

public class VerseShareData {
    public List<VerseRecommend> verse_list;
}
