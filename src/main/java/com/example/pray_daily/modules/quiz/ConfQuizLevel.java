/*
 * One level's id and the ordered quiz ids it asks.
 */
package com.example.pray_daily.modules.quiz;

import java.util.List;

public class ConfQuizLevel {
    public int level_id;
    public List<Integer> quiz_ids;
}
