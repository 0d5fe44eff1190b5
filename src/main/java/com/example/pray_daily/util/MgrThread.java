/*
 * Holds one process-wide pair of executors behind a lazily built singleton: a cached pool for
 * one-off tasks and a scheduled pool for delayed or repeating ones. Callers reach them through
 * getInstance. checkDoDelayRunOnUIThreadTask combines a delayed task with a validity check before
 * posting the runnable to the activity's UI thread.
 */
package com.example.pray_daily.util;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MgrThread {
    ExecutorService executor;
    ScheduledExecutorService scheduledExecutor;

    public static void checkDoDelayRunOnUIThreadTask(final Activity activity, final Runnable runnable, long timeout, TimeUnit unit) {
        getInstance().doDelayTask(() -> {
            // Checked when the delay ends, not when scheduling, so an activity closed in the
            // meantime does not get the runnable.
            if (ActivityUtil.isActivityValid(activity)) {
                activity.runOnUiThread(runnable);
            }
        }, timeout, unit);
    }

    public static MgrThread getInstance() {
        return MgrThread.SingletonHolder.get();
    }

    public ScheduledFuture<?> doDelayTask(Runnable command, long delay, TimeUnit unit) {
        return scheduledExecutor.schedule(command, delay, unit);
    }

    public Future<?> doOneTimeTask(Runnable command) throws RejectedExecutionException, NullPointerException {
        return executor.submit(command);
    }

    public ScheduledFuture<?> doPeriodicTask(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        // Fixed rate: if a run throws, later runs are cancelled, and a slow run delays the next
        // one rather than overlapping it.
        return scheduledExecutor.scheduleAtFixedRate(command, initialDelay, delay, unit);
    }

    private MgrThread() {
        this.executor = Executors.newCachedThreadPool();
        this.scheduledExecutor = Executors.newScheduledThreadPool(20);
    }

    private static class SingletonHolder {
        /**
         * Created on first use of the holder class, so the JVM builds it only once without
         * explicit locking.
         */
        private static final MgrThread sInstance = new MgrThread();

        static MgrThread get() {
            return sInstance;
        }
    }
}
