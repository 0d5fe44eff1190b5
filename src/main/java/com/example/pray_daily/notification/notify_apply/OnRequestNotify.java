package com.example.pray_daily.notification.notify_apply;

/**
 * Callbacks used by NotifyRequestHelper; that class never calls onApplyRuntimeNotifyGranted.
 */
public interface OnRequestNotify {
    public void onGoNotifySetting();
    public void onGoNotifySettingGranted();
    public void onApplyRuntimeNotifyGranted();
}
