/*
 * One notification image entry; ModelNotifyImage checks only url, which must be non-empty.
 */
package com.example.pray_daily.notification.notify_image;

public class NotifyImageItem {
    public int id;
    public int confVersion;
    public String url;
}
