/*
 * Application entry point that starts the app's native models before the Flutter side runs.
 * onCreate first stores the static context and instance, because later steps such as
 * initDownLoadTime read applicationContext. It then sets up language, crash handling, images, the
 * first-launch time, notifications, receivers, account sync, the loop job service and lifecycle
 * tracking. Only after all of these does it set All_Model_Inited and record the launch. The
 * policy-agreement check gates just the cold-launch timer and the usage-record notification.
 */
package com.example.pray_daily.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.example.pray_daily.daily_img.ModelDailyImage;
import com.example.pray_daily.exception.MgrCrash;
import com.example.pray_daily.language.LanguageModel;
import com.example.pray_daily.notification.MgrNotification;
import com.example.pray_daily.notification.notify_image.ModelNotifyImage;
import com.example.pray_daily.pref.PrefCoreForegroundService;
import com.example.pray_daily.pref.PrefSplash;
import com.example.pray_daily.receiver.MgrReceiver;
import com.example.pray_daily.record.Statistics;
import com.example.pray_daily.service.MgrService;
import com.example.pray_daily.sync.MgrAccountSync;
import com.example.pray_daily.util.DeviceUtil;

import io.flutter.app.FlutterApplication;

public class MyApp extends FlutterApplication {

    public static Context applicationContext;
    public static Application instance;
    public static boolean All_Model_Inited;

    private static long ColdLaunchUsageRecordStartTime;
    /**
     * Ten-second window after cold launch, used by overTimeFromColdLaunch.
     */
    private static long ColdLaunchUsageRecordStartCDMills = 10 * 1000L;

    public static boolean isColdDot=true;


    public static boolean isAppsFlyerInit=false;

    private void initDownLoadTime() {
        Long time = PrefSplash.getDownloadAppTime(applicationContext);
        // A stored value of 0 means no time has been saved yet, so only the first run writes the
        // current time.
        if (time == 0) {
            long cur = System.currentTimeMillis();
            PrefSplash.setDownloadAppTime(applicationContext, cur);
        }
    }

    private void initExceptionHandler() {
        MgrCrash.getInstance().init(this);
    }

    private void initNotification() {
        // Notification channels exist only from Android O, so older devices skip creating them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MgrNotification.createNotificationChannel(this);
        }
        boolean isAgree = PrefSplash.isAgreePolicy(this);
        // Returns before the cold-launch timer is set, so ColdLaunchUsageRecordStartTime stays 0
        // until the policy is agreed.
        if (!isAgree) {
            return;
        }
        ColdLaunchUsageRecordStartTime = System.currentTimeMillis();
        boolean checkShowTagNotification = PrefCoreForegroundService.getCoreForegroundServiceSettingSwitchStatus(this);
        if (checkShowTagNotification) {
            MgrService.checkStartUsageRecordNotification(this);
        }
    }

    private void initReceiver() {
        MgrReceiver.registerReceivers(this);
    }

    private void initService() {
        MgrService.startLoopJobService(this);
    }

    /**
     * With start T, at T+5000 it returns false and at T+12000 it returns true. If the timer was
     * never set, now minus 0 always exceeds 10000, so it returns true.
     */
    public static boolean overTimeFromColdLaunch() {
        return System.currentTimeMillis() - ColdLaunchUsageRecordStartTime > ColdLaunchUsageRecordStartCDMills;
    }

    void recordAppLaunch() {
        Statistics.Record(this, "A_C_B");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MyApp.applicationContext = getApplicationContext();
        MyApp.instance = this;
        LanguageModel.init(applicationContext);
        this.initExceptionHandler();

        DeviceUtil.readADID(MyApp.applicationContext, null);

        ModelNotifyImage.init(applicationContext);
        ModelDailyImage.init(applicationContext);

        initDownLoadTime();

        initNotification();

        initReceiver();

        MgrAccountSync.tryCreateAccountEnableSync(applicationContext);

        this.initService();

        MgrLifecycle.init(this);

        // Set only after every step above has returned.
        All_Model_Inited = true;
        recordAppLaunch();
    }

}
