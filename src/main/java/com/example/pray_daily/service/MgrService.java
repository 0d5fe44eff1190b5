/*
 * Static helpers that start and stop the app's two notification services and schedule a periodic
 * job for WorkingService. Services are started with startForegroundService on Android O and later,
 * where background starts need it, and with startService before that. startLoopJobService looks
 * for its fixed job id among the pending jobs, so repeated calls do not schedule the job again.
 */
package com.example.pray_daily.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.example.pray_daily.notification.MgrNotification;

import java.util.List;

public class MgrService {
    /**
     * 1000 * 60 * 15 = 900,000 ms, the shortest period JobScheduler accepts for periodic jobs.
     */
    private static final long  Job_Service_Minimum_Periodic = 1000 * 60 * 15;
    private static final int Register_Job_ID = 601;

    /**
     * If the service cannot be started, the usage record notification is posted directly through
     * MgrNotification instead.
     */
    public static void checkStartUsageRecordNotification(Context context) {
        try {
            Intent intent = new Intent(context, UsageRecordNotificationService.class);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                context.startService(intent);
            else
                context.startForegroundService(intent);
        } catch (Exception e) {
            MgrNotification.buildUsageRecordNotification(context);
        }
    }

    /**
     * Linear scan of all pending jobs, skipping null entries and stopping at the first id match.
     */
    private static boolean isJobServicePending(Context context, int jobId) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> pendingJobs = jobScheduler.getAllPendingJobs();
        boolean isJobPending = false;
        for (JobInfo jobInfo : pendingJobs) {
            if (jobInfo != null && jobInfo.getId() == jobId) {
                isJobPending = true;
                break;
            }
        }
        return isJobPending;
    }

    public static void startAudioPlayerNotification(Context context){
        try {
            Intent intent = new Intent(context, AudioPlayerNotificationService.class);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                context.startService(intent);
            else
                context.startForegroundService(intent);
        } catch (Exception e) {
        }
    }

    public static void startLoopJobService(Context context){
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            if (isJobServicePending(context, Register_Job_ID)) {
                return;
            }

            // A persisted job survives device reboots, which needs the RECEIVE_BOOT_COMPLETED
            // permission in the manifest.
            JobInfo.Builder builder = new JobInfo.Builder(Register_Job_ID,
                    new ComponentName(context, WorkingService.class))
                    .setPeriodic(Job_Service_Minimum_Periodic)
                    .setPersisted(true);
            jobScheduler.schedule(builder.build());
        } catch (Exception ignored) {

        }
    }

    /**
     * Stopping the service runs its onDestroy, which removes the foreground notification and
     * unregisters its receiver.
     */
    public static void stopAudioPlayerNotification(Context context){
        try{
            Intent intent = new Intent(context, AudioPlayerNotificationService.class);
            context.stopService(intent);
        }catch (Exception e){

        }
    }
}
