/*
 * A JobService whose whole run happens inside onStartJob on the main thread. Returning false tells
 * the scheduler the run is already finished, and the check repeats on the next period. onStopJob
 * returning false asks for no retry of an interrupted run.
 */
package com.example.pray_daily.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.example.pray_daily.pref.PrefCoreForegroundService;
import com.example.pray_daily.pref.PrefSplash;

/**
 * The periodic keep-alive job MgrService schedules: each run brings the usage-record notification
 * back when the policy is agreed and its switch is on.
 */
public class WorkingService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        if (PrefSplash.isAgreePolicy(this) && PrefCoreForegroundService.getCoreForegroundServiceSettingSwitchStatus(this)) {
            MgrService.checkStartUsageRecordNotification(this);
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
