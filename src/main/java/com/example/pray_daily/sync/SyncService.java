/*
 * Creates its ThreadSyncAdapter once in onCreate with the application context and returns that
 * adapter's binder from every bind. onBind depends on onCreate having run first, which the service
 * lifecycle ensures.
 */
package com.example.pray_daily.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hosts ThreadSyncAdapter for the system's sync manager.
 */
public class SyncService extends Service {
    private ThreadSyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        syncAdapter = new ThreadSyncAdapter(getApplicationContext(), true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
