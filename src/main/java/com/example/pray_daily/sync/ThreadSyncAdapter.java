/*
 * Sync adapter whose only sync work is to check and start the usage record notification through
 * MgrService. Each onPerformSync call does nothing until PrefSplash reports that the policy has
 * been agreed.
 */
package com.example.pray_daily.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.example.pray_daily.pref.PrefSplash;
import com.example.pray_daily.service.MgrService;

/**
 * 实现同步业务线程
 */
public class ThreadSyncAdapter extends AbstractThreadedSyncAdapter {

    public ThreadSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        if (!PrefSplash.isAgreePolicy(getContext())) {
            return;
        }

        // The account, extras, provider and syncResult arguments are not used.
        MgrService.checkStartUsageRecordNotification(getContext());
    }
}
