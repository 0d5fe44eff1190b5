/*
 * A Room entity mapped to t_bible_config; BibleDao reads vc, configVersion and lang from its first
 * row.
 */
package com.example.pray_daily.bible;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The single row of t_bible_config: the database's vc, configVersion and language.
 */
@Entity(tableName = "t_bible_config")
public class BibleConfigEntity {
    /**
     * Room does not generate this key, so the row must be written with its id set.
     */
    @PrimaryKey
    public int id;
    public int vc;
    public int configVersion;
    public String lang;
}
