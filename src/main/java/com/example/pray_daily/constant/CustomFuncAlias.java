/*
 * Enumerates feature identifiers, with NONE as the no-feature value; the FIXED_ entries are
 * constants separate from READ, QUIZ and FREE_PRAYER.
 */
package com.example.pray_daily.constant;

public enum CustomFuncAlias {
    NONE,

    USAGE_RECORD,
    AUDIO_PLAYER,
    MORNING_NIGHT_PRAYER,
    QUIZ,
    PLAN,
    FREE_PRAYER,
    READ,
    RECOMMEND_BIBLE_VERSE,
    MOOD_RECORD,
    DAILY_DEVOTION,
    CHAT,
    FIXED_READ,
    FIXED_QUIZ,
    FIXED_MN,
    FIXED_FREE_PRAYER,
    APPLY_NOTIFY,
}
