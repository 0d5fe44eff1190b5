/*
 * Makes sure an account exists whose name and type come from string resources. When the account
 * has to be added, it also marks the account syncable for the authority resource, turns on
 * automatic sync and registers a periodic sync. Callers use tryCreateAccountEnableSync, which runs
 * the private check and records any exception as a crash message instead of letting it propagate.
 */
package com.example.pray_daily.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import com.example.pray_daily.R;
import com.example.pray_daily.record.SelfStatistics;

/**
 * 賬號同步管理
 */
public class MgrAccountSync {

    /**
     * Both fields are set from resources on each check and stay null until the first call.
     */
    static String accountName;
    static String accountType;

    private static void checkCreateAccountEnableSync(Context mContext) {
        accountName = mContext.getString(R.string.ac_name);
        accountType = mContext.getString(R.string.ac_type);
        AccountManager accountManager = AccountManager.get(mContext);
        Account[] accounts = accountManager.getAccountsByType(accountType);
        for (Account account : accounts) {
            if (account != null) {
                String name = account.name;
                if (accountName.equals(name)) {
                    // If the account already exists, its sync settings are left untouched.
                    return;
                }
            }
        }

        //添加账户
        String word = mContext.getString(R.string.ac_word);
        Account account = new Account(accountName, accountType);
        accountManager.addAccountExplicitly(account, word, new Bundle());
        //开启同步
        String authority = mContext.getString(R.string.ac_auth);
        ContentResolver.setIsSyncable(account, authority, 1);
        ContentResolver.setSyncAutomatically(account, authority, true);
        // The period argument is in seconds.
        ContentResolver.addPeriodicSync(account, authority, new Bundle(), 1);
    }

    public static void tryCreateAccountEnableSync(Context mContext) {
        try {
            checkCreateAccountEnableSync(mContext);
        } catch (Exception e) {
            SelfStatistics.RecordCrashMsg(mContext, "error in sync: " + e.getMessage());
        }
    }

}
