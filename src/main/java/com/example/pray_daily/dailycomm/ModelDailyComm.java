/*
 * Holds the task-type and state constants shared with DailyCommRepository, and answers whether
 * today's tasks are done. Both checks return false until PrefSplash reports that the policy was
 * accepted, and only then touch the database. Each call builds a new DailyCommRepository and reads
 * the record for DateUtil.getCurTime().
 */
package com.example.pray_daily.dailycomm;

import android.content.Context;

import com.example.pray_daily.modules.DateBean;
import com.example.pray_daily.pref.PrefSplash;
import com.example.pray_daily.util.DateUtil;

public class ModelDailyComm{

    /**
     * The only state value defined here. Stored states are compared against it, and
     * DailyCommRepository adds them as 1 each in its progress sums.
     */
    public static final int STATE_FINISHED = 1;
    /**
     * Task type ids 2 to 6, passed as moduleType or taskType. They never clash with
     * STATE_FINISHED.
     */
    public static final  int MORNING_PRAYER = 2;
    public static final int NIGHT_PRAYER = 3;
    public static final int DAILY_DEVOTION = 4;
    public static final int BIBLE_READING = 5;
    public static final int QUIZ = 6;

    public static boolean getTodayDailyTaskFinished(Context context, int taskType){
        if (!PrefSplash.isAgreePolicy(context)){
            return false;
        }

        boolean bFinished = false;
        DailyCommRepository dailyCommRepository = new DailyCommRepository(context);
        DailyCommEntity dailyCommEntity = dailyCommRepository.getDailyCommEntity(DateUtil.getCurTime());
        if (dailyCommEntity != null){
            // A taskType not listed below leaves bFinished false.
            switch (taskType){
                case DAILY_DEVOTION:{
                    bFinished = (dailyCommEntity.getDailyDevotionState() == STATE_FINISHED);
                    break;
                }
                case MORNING_PRAYER:{
                    bFinished = (dailyCommEntity.getMorningPrayerState() == STATE_FINISHED);
                    break;
                }
                case NIGHT_PRAYER:{
                    bFinished = (dailyCommEntity.getNightPrayerState() == STATE_FINISHED);
                    break;
                }
                case BIBLE_READING:{
                    bFinished = (dailyCommEntity.getBibleReadingState() == STATE_FINISHED);
                    break;
                }
                case QUIZ:{
                    bFinished = (dailyCommEntity.getQuizState() == STATE_FINISHED);
                    break;
                }
            }
        }
        return bFinished;
    }

    public static boolean isMorningNightPrayerFinished(Context context){
        if (!PrefSplash.isAgreePolicy(context)){
            return false;
        }

        boolean bFinished = false;
        DailyCommRepository dailyCommRepository = new DailyCommRepository(context);
        // Which prayer is checked depends on the time of the call. Once DateUtil stops reporting
        // morning, the night prayer state is checked even if the morning prayer was finished.
        boolean checkMorning = DateUtil.isCurrentTimeMorning();
        DateBean curTime = DateUtil.getCurTime();
        DailyCommEntity dailyCommEntity = dailyCommRepository.getDailyCommEntity(curTime.getYear(),curTime.getMonth(),curTime.getDay());
        if (dailyCommEntity != null){
            if(checkMorning){
                bFinished = dailyCommEntity.getMorningPrayerState() == STATE_FINISHED;
            }else {
                bFinished = dailyCommEntity.getNightPrayerState() == STATE_FINISHED;
            }
        }
        return bFinished;
    }
}
