/*
 * Notification image config mapped from JSON by Gson: vc and configVersion decide which stored
 * copy wins, and each list holds the images for one notification type.
 */
package com.example.pray_daily.notification.notify_image;

import java.util.List;

public class ConfNotifyImageData {
    public int configVersion;
    public int vc;
    public List<NotifyImageItem> QuizNotifyImgs;
    public List<NotifyImageItem> FreePrayerNotifyImgs;
    public List<NotifyImageItem> ShareMoodNotifyImgs;
    public List<NotifyImageItem> ChatNotifyImgs;
}
