/*
 * Contract for receivers that supply the filter they are registered with.
 */
package com.example.pray_daily.receiver.lib;

import android.content.IntentFilter;

public interface IIntentFilter {
    public IntentFilter getIntentFilter();
}
