/*
 * Reads and writes one completion record per calendar day, found by year, month and day, through
 * the DAO that the constructor takes from the DailyCommDatabase singleton. Most methods pass
 * straight through to that DAO. The others load the day's record and either set one task's state
 * to finished, creating the record if it is missing, or add its stored state values into a
 * progress number. Task types and the finished value come from ModelDailyComm's constants.
 */
package com.example.pray_daily.dailycomm;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.example.pray_daily.modules.DateBean;

import java.util.List;

public class DailyCommRepository {
    protected DailyCommDao dailyCommDao;

    public DailyCommRepository(Context context) {
        DailyCommDatabase dailyCommDatabase = DailyCommDatabase.getInstance(context);
        dailyCommDao = dailyCommDatabase.dailyCommDao();
    }

    public List<DailyCommEntity> getAllDailyCommEntities(){
        return dailyCommDao.getAllDailyCommEntities();
    }

    public DailyCommEntity getDailyCommEntity(int year, int month, int day) {
        return dailyCommDao.getDailyCommEntity(year, month, day);
    }

    public LiveData<DailyCommEntity> getDailyCommEntityLiveData(int year, int month, int day) {
        return dailyCommDao.getDailyCommEntityLiveData(year, month, day);
    }
    /**
     * Overload that unpacks the DateBean into year, month and day and calls the three-int lookup.
     */
    public DailyCommEntity getDailyCommEntity(DateBean curDate) {
        return getDailyCommEntity(curDate.getYear(), curDate.getMonth(), curDate.getDay());
    }

    public long insertDailyCommEntity(DailyCommEntity dailyCommEntity) {
        return dailyCommDao.insertDailyCommEntity(dailyCommEntity);
    }


    /**
     * Loads the day's record or builds a new one, sets only the chosen task's state to
     * STATE_FINISHED, then writes it. For example, NIGHT_PRAYER (3) on a day with no record
     * inserts a new entity whose night prayer state is 1.
     */
    public void updateDailyCommFinished(final int year, final int month, final int day, final int moduleType){
        DailyCommEntity dailyCommEntity = dailyCommDao.getDailyCommEntity(year, month, day);
        // Records whether the entity was just constructed, so the write step inserts it rather
        // than updating a row that does not exist.
        boolean bInsert = false;
        if (dailyCommEntity == null){
            bInsert = true;
            dailyCommEntity = new DailyCommEntity(year, month, day);
        }

        switch (moduleType){
            case ModelDailyComm.MORNING_PRAYER:{
                dailyCommEntity.setMorningPrayerState(ModelDailyComm.STATE_FINISHED);
                break;
            }
            case ModelDailyComm.NIGHT_PRAYER:{
                dailyCommEntity.setNightPrayerState(ModelDailyComm.STATE_FINISHED);
                break;
            }
            case ModelDailyComm.DAILY_DEVOTION:{
                dailyCommEntity.setDailyDevotionState(ModelDailyComm.STATE_FINISHED);
                break;
            }
            case ModelDailyComm.BIBLE_READING:{
                dailyCommEntity.setBibleReadingState(ModelDailyComm.STATE_FINISHED);
                break;
            }
            case ModelDailyComm.QUIZ:{
                dailyCommEntity.setQuizState(ModelDailyComm.STATE_FINISHED);
                break;
            }
            default:
                // An unknown moduleType returns before any write, so no empty record is inserted
                // for a missing day.
                return;
        }

        if (bInsert) {
            dailyCommDao.insertDailyCommEntity(dailyCommEntity);
        }else{
            dailyCommDao.updateDailyCommEntity(dailyCommEntity);
        }
    }

    public void updateDailyCommEntity(DailyCommEntity dailyCommEntity) {
        dailyCommDao.updateDailyCommEntity(dailyCommEntity);
    }

    /**
     * Adds the morning, night and devotion states of every stored day; Bible reading and quiz are
     * left out. With one record holding morning and night at 1 and devotion at 0, the result is 2.
     */
    public int getDailyCommEntityFinishedCount(){
        int finishCount = 0;

        List<DailyCommEntity> dailyCommEntities = dailyCommDao.getAllDailyCommEntities();
        // An empty table returns 0 here; the loop would also give 0.
        if (dailyCommEntities.size() == 0) {
            return 0;
        }
        for (DailyCommEntity dailyCommEntity : dailyCommEntities) {
            finishCount += dailyCommEntity.getMorningPrayerState() + dailyCommEntity.getNightPrayerState() + dailyCommEntity.getDailyDevotionState();
        }
        return finishCount;
    }

    /**
     * A day with no record counts as not finished.
     */
    public boolean isDailyCommEntityMorningPrayerFinished(int year, int month, int day) {
        DailyCommEntity dailyCommEntity = dailyCommDao.getDailyCommEntity(year, month, day);
        if(dailyCommEntity == null)
            return false;

        return dailyCommEntity.getMorningPrayerState() == ModelDailyComm.STATE_FINISHED;
    }

    public boolean isDailyCommEntityNightPrayerFinished(int year, int month, int day) {
        DailyCommEntity dailyCommEntity = dailyCommDao.getDailyCommEntity(year, month, day);
        if(dailyCommEntity == null)
            return false;

        return dailyCommEntity.getNightPrayerState() == ModelDailyComm.STATE_FINISHED;
    }

    /**
     * Adds all five stored states for the day, or returns 0 if there is no record. With every
     * state at STATE_FINISHED (1), the result is 5.
     */
    public int getDailyCommEntityFinishedProgress(int year, int month, int day){
        DailyCommEntity dailyCommEntity = dailyCommDao.getDailyCommEntity(year, month, day);
        if (dailyCommEntity == null){
            return 0;
        }

        return dailyCommEntity.getMorningPrayerState()
                + dailyCommEntity.getNightPrayerState()
                + dailyCommEntity.getDailyDevotionState()
                + dailyCommEntity.getBibleReadingState()
                + dailyCommEntity.getQuizState();
    }

    /**
     * Same sum as the year, month and day overload, computed here from the DateBean's fields.
     */
    public int getDailyCommEntityFinishedProgress(DateBean dateBean){
        DailyCommEntity dailyCommEntity = dailyCommDao.getDailyCommEntity(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay());
        if (dailyCommEntity == null){
            return 0;
        }

        return dailyCommEntity.getMorningPrayerState()
                + dailyCommEntity.getNightPrayerState()
                + dailyCommEntity.getDailyDevotionState()
                + dailyCommEntity.getBibleReadingState()
                + dailyCommEntity.getQuizState();
    }
}
