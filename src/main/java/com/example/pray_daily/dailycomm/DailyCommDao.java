/*
 * Declares the operations on the daily_comm table, which has one row per calendar day keyed by
 * year, month and day. It can insert a day without overwriting an existing one, update a day, look
 * up one day either once or as an observable stream, and read every row.
 */
package com.example.pray_daily.dailycomm;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DailyCommDao {

    /**
     * If a row with the same year, month and day already exists, the insert is skipped and the
     * existing states are kept. The returned id is then -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertDailyCommEntity(DailyCommEntity entity);

    @Query( "SELECT * FROM daily_comm WHERE year=:year AND month=:month AND day=:day")
    LiveData<DailyCommEntity> getDailyCommEntityLiveData(int year, int month, int day);

    @Query( "SELECT * FROM daily_comm WHERE year=:year AND month=:month AND day=:day")
    DailyCommEntity getDailyCommEntity(int year, int month, int day);

    @Query( "SELECT * FROM daily_comm")
    List<DailyCommEntity> getAllDailyCommEntities();

    @Update
    void updateDailyCommEntity(DailyCommEntity entity);
}
