/*
 * Hosts the Flutter UI and connects it to native code: it registers method channels and a native
 * ad factory on the engine, turns notification-tap intents into Dart navigation calls, and reports
 * the notification-permission outcome back to Dart. configureFlutterEngine stores the channels in
 * fields, and handleFlutterHotLaunch later uses jumpChannel for each new intent. A pending Dart
 * result kept in notifyApplyResult is answered at most once when the permission callback arrives.
 * On Samsung devices running Android 14 or later, each resume also schedules relayouts of the
 * surface view captured in onFlutterSurfaceViewCreated.
 */
package women.bible;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.example.pray_daily.BibleNativeAdFactory;
import com.example.pray_daily.PlatformViewsHandlerFix;
import com.example.pray_daily.constant.CustomFuncAlias;
import com.example.pray_daily.method_channel.AdmobChannel;
import com.example.pray_daily.method_channel.AppsFlyChannel;
import com.example.pray_daily.method_channel.ExitChannel;
import com.example.pray_daily.method_channel.HelpChannel;
import com.example.pray_daily.method_channel.ImageSaveChannel;
import com.example.pray_daily.method_channel.JumpChannel;
import com.example.pray_daily.method_channel.MediaChannel;
import com.example.pray_daily.method_channel.NotifyChannel;
import com.example.pray_daily.method_channel.VIPChannel;
import com.example.pray_daily.modules.flutter_cold_boot.MgrFlutterColdBoot;
import com.example.pray_daily.notification.notify_apply.NotifyRequestHelper;
import com.example.pray_daily.notification.notify_apply.OnRequestNotify;
import com.example.pray_daily.remote.MgrConfig;
import com.example.pray_daily.service.MgrService;
import com.example.pray_daily.util.ActivityUtil;
import com.example.pray_daily.util.NotifyManagerUtil;
import com.example.pray_daily.util.NotifyUtil;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

public class MainActivity extends FlutterActivity {

    /**
     * Assigned only in configureFlutterEngine, so it must be set before onNewIntent routes any
     * jump action through handleFlutterHotLaunch.
     */
    public JumpChannel jumpChannel;
    public NotifyChannel notifyChannel;
    public AppsFlyChannel appsFlyChannel;
    public AdmobChannel admobChannel;
    public VIPChannel vipChannel;
    public ImageSaveChannel imageSaveChannel;
    public ExitChannel exitChannel;

    /**
     * Stays null until the engine reports a surface view, and requestLayout skips the call while
     * it is null.
     */
    private FlutterSurfaceView flutterSurfaceView;

    public NotifyRequestHelper notifyRequestHelper;
    /**
     * Pending reply for the Dart side; handleNotifyApplyResult answers it once and then clears it,
     * so a later permission callback cannot reply a second time.
     */
    public MethodChannel.Result notifyApplyResult;

    @Override
    public void cleanUpFlutterEngine(@NonNull FlutterEngine flutterEngine) {

        // The factory name must match the one passed to registerNativeAdFactory in
        // configureFlutterEngine, or the factory registered there is not removed.
        GoogleMobileAdsPlugin.unregisterNativeAdFactory(flutterEngine, "bibleNadFactory");

    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        // The ads plugin is added before super so that it is on the engine when
        // registerNativeAdFactory runs at the end of this method.
        flutterEngine.getPlugins().add(new GoogleMobileAdsPlugin());
        super.configureFlutterEngine(flutterEngine);

        // Each channel is bound to the engine's binary messenger and given this activity; the
        // channels kept in fields can be reached again from this class, such as jumpChannel by
        // handleFlutterHotLaunch.
        jumpChannel = new JumpChannel(this, flutterEngine.getDartExecutor().getBinaryMessenger());
        notifyChannel = new NotifyChannel(this, flutterEngine.getDartExecutor().getBinaryMessenger());
        appsFlyChannel = new AppsFlyChannel(this, flutterEngine.getDartExecutor().getBinaryMessenger());
        //admob
        admobChannel = new AdmobChannel(this, flutterEngine.getDartExecutor().getBinaryMessenger());

        vipChannel = new VIPChannel(this, flutterEngine.getDartExecutor().getBinaryMessenger());

        //imageSaveChannel
        imageSaveChannel = new ImageSaveChannel(this, flutterEngine.getDartExecutor().getBinaryMessenger());

        //退出app通信
        exitChannel = new ExitChannel(this, flutterEngine.getDartExecutor().getBinaryMessenger());

        //唱诗类媒体切后台播放
        new MediaChannel(this, flutterEngine.getDartExecutor().getBinaryMessenger());

        // Like MediaChannel above, this channel is not stored, and nothing in this class refers to
        // it again.
        new HelpChannel(this, flutterEngine.getDartExecutor().getBinaryMessenger());

        //原生渲染广告工厂注册
        GoogleMobileAdsPlugin.registerNativeAdFactory(flutterEngine,
                "bibleNadFactory",
                new BibleNativeAdFactory(getLayoutInflater())
        );

    }




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //web获取Mgr本地服务器数据
        MgrConfig.checkRequestLatestServerData();

        // Of the three callbacks, only onGoNotifySettingGranted does anything: it starts this
        // activity again with the JUST_BACK action, and handleFlutterHotLaunch deliberately
        // ignores that action when it arrives through onNewIntent.
        notifyRequestHelper = new NotifyRequestHelper(this, new OnRequestNotify() {
            @Override
            public void onApplyRuntimeNotifyGranted() {

            }

            @Override
            public void onGoNotifySetting() {

            }

            @Override
            public void onGoNotifySettingGranted() {
                // The relaunch is skipped when ActivityUtil reports that this activity is no
                // longer valid.
                if (ActivityUtil.isActivityValid(MainActivity.this)) {
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    intent.setAction("JUST_BACK");
                    startActivity(intent);
                }
            }
        });



        //冷启动Flutter插件连接
        MgrFlutterColdBoot.resolveFlutterColdBootIntent(getIntent());

    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // Intents that reach an activity that is already running are handled here; the intent that
        // created the activity goes to MgrFlutterColdBoot in onCreate instead.
        this.handleFlutterHotLaunch(intent);
    }

    @Override
    protected void onDestroy() {
        //App即将关闭, 关掉因切后台留下的常驻播放管理器
        MgrService.stopAudioPlayerNotification(this);
        // The notification is stopped before super.onDestroy, while the activity can still serve
        // as the context.
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //修复首次进入app时的黑屏现象
        fixSamsungBlackScreenIssue();
    }

    /**
     * This runs on every resume, not only the first. The manufacturer check is an exact,
     * case-sensitive match, and the delays of 100, 300 and 500 ms give three separate chances to
     * relayout after the surface settles.
     */
    private void fixSamsungBlackScreenIssue() {
        // 只有在Android 14或更高版本上的Samsung设备才需要修复
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                Build.MANUFACTURER.equals("samsung")) {
            Handler handler = new Handler(Looper.getMainLooper());

            // 设置多次尝试
            handler.postDelayed(() -> MainActivity.this.requestLayout(), 100);
            handler.postDelayed(() -> MainActivity.this.requestLayout(), 300);
            handler.postDelayed(() -> MainActivity.this.requestLayout(), 500);
        }
    }

    @Override
    public void onFlutterSurfaceViewCreated(@NonNull FlutterSurfaceView flutterSurfaceView) {
        this.flutterSurfaceView = flutterSurfaceView;
    }


    /**
     * Does nothing until onFlutterSurfaceViewCreated has stored a view.
     */
    private void requestLayout() {
        if (flutterSurfaceView != null) {
            flutterSurfaceView.requestLayout();
        }
    }


    //处理热启动
    private void handleFlutterHotLaunch(Intent intent) {
        String action = intent.getAction();
        // An intent with no action needs no routing.
        if (action == null) {
            return;
        }
        switch (action) {
            // Each notification case follows the same pattern: record the click under its alias,
            // read the extras, ask Dart to navigate through jumpChannel, and then cancel the
            // notification that was tapped. A missing extra falls back to its default, so missing
            // year, month and day values reach Dart as zeros.
            case "JUMP_TO_MNPrayer_Toggle": {
                NotifyManagerUtil.recordClickNotify(this, CustomFuncAlias.FIXED_MN);
                int year = intent.getIntExtra("year", 0);
                int month = intent.getIntExtra("month", 0);
                int day = intent.getIntExtra("day", 0);
                boolean isMorningPrayer = intent.getBooleanExtra("isMorningPrayer", false);
                jumpChannel.jumpToMNPrayerToggle(year, month, day, isMorningPrayer);
                // If the notificationId extra is absent, this cancels notification id 0.
                int notificationId = intent.getIntExtra("notificationId", 0);
                NotifyUtil.cancelNotification(this, notificationId);
                break;
            }
            case "JUMP_TO_FreePrayer_Toggle": {
                NotifyManagerUtil.recordClickNotify(this, CustomFuncAlias.FIXED_FREE_PRAYER);
                jumpChannel.jumpToFreePrayerToggle();
                int notificationId = intent.getIntExtra("notificationId", 0);
                NotifyUtil.cancelNotification(this, notificationId);
                break;
            }
            // Sent by onGoNotifySettingGranted only to bring the activity back to the front, so no
            // navigation happens.
            case "JUST_BACK":
                break;
            case Intent.ACTION_MAIN:
                // Not relaunched from recents: go back to the splash screen
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                    jumpChannel.jumpToSplash();
                }
                break;
            case "JUMP_TO_MNPrayer": {
                NotifyManagerUtil.recordClickNotify(this, CustomFuncAlias.MORNING_NIGHT_PRAYER);
                int year = intent.getIntExtra("year", 0);
                int month = intent.getIntExtra("month", 0);
                int day = intent.getIntExtra("day", 0);
                boolean isMorningPrayer = intent.getBooleanExtra("isMorningPrayer", false);
                jumpChannel.jumpToMNPrayer(year, month, day, isMorningPrayer);
                int notificationId = intent.getIntExtra("notificationId", 0);
                NotifyUtil.cancelNotification(this, notificationId);
                break;
            }
            case "JUMP_TO_FreePrayer": {
                NotifyManagerUtil.recordClickNotify(this, CustomFuncAlias.FREE_PRAYER);
                jumpChannel.jumpToFreePrayer();
                int notificationId = intent.getIntExtra("notificationId", 0);
                NotifyUtil.cancelNotification(this, notificationId);
                break;
            }
            case "JUMP_TO_VerseShare": {
                NotifyManagerUtil.recordClickNotify(this, CustomFuncAlias.RECOMMEND_BIBLE_VERSE);
                int verseShareNum = intent.getIntExtra("verseShareNum", 0);
                jumpChannel.jumpToVerseShare(verseShareNum);
                int notificationId = intent.getIntExtra("notificationId", 0);
                NotifyUtil.cancelNotification(this, notificationId);
                break;
            }
            case "JUMP_TO_Mood": {
                NotifyManagerUtil.recordClickNotify(this, CustomFuncAlias.MOOD_RECORD);
                jumpChannel.jumpToMood();
                int notificationId = intent.getIntExtra("notificationId", 0);
                NotifyUtil.cancelNotification(this, notificationId);
                break;
            }
            case "JUMP_TO_Mood_NotBad": {
                NotifyManagerUtil.recordClickNotify(this, CustomFuncAlias.MOOD_RECORD);
                jumpChannel.jumpToMoodNotBad();
                int notificationId = intent.getIntExtra("notificationId", 0);
                NotifyUtil.cancelNotification(this, notificationId);
                break;
            }
            case "JUMP_TO_Devotion": {
                NotifyManagerUtil.recordClickNotify(this, CustomFuncAlias.DAILY_DEVOTION);
                int devotionYear = intent.getIntExtra("devotionYear", 0);
                int devotionMonth = intent.getIntExtra("devotionMonth", 0);
                int devotionDay = intent.getIntExtra("devotionDay", 0);
                jumpChannel.jumpToDevotion(devotionYear, devotionMonth, devotionDay);
                int notificationId = intent.getIntExtra("notificationId", 0);
                NotifyUtil.cancelNotification(this, notificationId);
                break;
            }
            case "JUMP_TO_Chat": {
                NotifyManagerUtil.recordClickNotify(this, CustomFuncAlias.CHAT);
                jumpChannel.jumpToChat();
                int notificationId = intent.getIntExtra("notificationId", 0);
                NotifyUtil.cancelNotification(this, notificationId);
                break;
            }
            case "JUMP_TO_Plan": {
                NotifyManagerUtil.recordClickNotify(this, CustomFuncAlias.PLAN);
                int planId = intent.getIntExtra("planId", 0); // 获取 planId 的值
                jumpChannel.jumpToPlan(planId);
                int notificationId = intent.getIntExtra("notificationId", 0);
                NotifyUtil.cancelNotification(this, notificationId);
                break;
            }
            case "JUMP_TO_Quiz": {
                NotifyManagerUtil.recordClickNotify(this, CustomFuncAlias.QUIZ);
                int quizLevel = intent.getIntExtra("QuizLevel", -1); // 默认值为-1
                int TfIndex = intent.getIntExtra("TFQuizIndex", 0); // 默认值为0
                boolean isTfquiz = intent.getBooleanExtra("isTFQuiz", true); // 默认值为true
                int ChooseTfIndex = intent.getIntExtra("ChooseTFIndex", -1); // 默认值为-1
                // Stays null when the extra is absent, and the null is passed on to jumpToQuiz
                // unchanged.
                String ChooseQuiz = intent.getStringExtra("ChooseQuizContent");
                // 调用 jumpChannel 的方法
                jumpChannel.jumpToQuiz(quizLevel, TfIndex, isTfquiz, ChooseTfIndex, ChooseQuiz);
                int notificationId = intent.getIntExtra("notificationId", 0);
                NotifyUtil.cancelNotification(this, notificationId);
                break;
            }
            // Unlike the cases above, this case and JUMP_TO_QuizTab cancel no notification.
            case "JUMP_TO_Bible": {
                NotifyManagerUtil.recordClickNotify(this, CustomFuncAlias.FIXED_READ);
                jumpChannel.jumpToBible();
                break;
            }
            case "JUMP_TO_QuizTab": {
                NotifyManagerUtil.recordClickNotify(this, CustomFuncAlias.FIXED_QUIZ);
                jumpChannel.jumpToQuizTab();
                break;
            }
            default:
                break;
        }
    }



    // Patch the platform views controller before the engine is attached
    @Override
    public boolean shouldAttachEngineToActivity() {
        // The controller is patched every time this is called, and the attach decision itself is
        // still left to super.
        PlatformViewsController platformViewsController = getFlutterEngine().getPlatformViewsController();
        PlatformViewsHandlerFix.fix(platformViewsController);
        return super.shouldAttachEngineToActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the notification permission's request code is handled; every other result just
        // reaches super.
        if (requestCode == NotifyManagerUtil.APPLY_NOTIFY_REQUEST_CODE2) {
            // An empty result array gives no answer to Dart, so notifyApplyResult stays pending
            // and the code falls through to the settings check below.
            if (grantResults.length > 0) {
                // 用户同意权限时，grantResults 的第一个元素为 PERMISSION_GRANTED

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handleNotifyApplyResult(true);
                    // Returning on a grant skips the settings redirect below.
                    return;
                }

                // 用户拒绝权限时，grantResults 的第一个元素为 PERMISSION_DENIED
                else  {
                    handleNotifyApplyResult(false);
                }
            }

            // After a denial, a false rationale result means the system will not show the dialog
            // again. A result that arrives within 300 ms of notifyRequestHelper.start is taken to
            // mean no dialog was shown. For example, start = 1000 and currentTime = 1200 gives
            // 200, which is at most 300, so notification settings open; currentTime = 1500 gives
            // 500, and nothing happens.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                long currentTime = System.currentTimeMillis();
                // start is compared with a System.currentTimeMillis value, so it has to hold a
                // time in milliseconds on that same clock.
                if (currentTime - notifyRequestHelper.start <= 300) {
                    notifyRequestHelper.goNotifySetting();
                }
            }
        }
    }

    /**
     * Does nothing when no Dart request is waiting; otherwise it sends isAllow to Dart and clears
     * the field, so each request is answered exactly once.
     */
    private void handleNotifyApplyResult(boolean isAllow) {
        if (notifyApplyResult != null) {
            notifyApplyResult.success(isAllow);
            notifyApplyResult = null;
        }
    }



}
