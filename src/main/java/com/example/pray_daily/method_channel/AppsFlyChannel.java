/*
 * Bridges the Flutter channel com.flutter.local.appsFly to the AppsFlyer SDK for initialising,
 * starting, restricting advertising IDs, logging events and logging ad revenue. initAppsFly
 * registers a conversion listener and sends the device's AppsFlyer ID back to Flutter. Conversion
 * data also goes back to Flutter, posted to the main thread. Both back-calls go through the static
 * channel, so an instance must be constructed first. The init guard lives in MyApp and the start
 * flag is static, so each SDK step runs once per process, and a start that fails can be retried.
 */
package com.example.pray_daily.method_channel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.example.pray_daily.R;
import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.record.SelfStatistics;
import com.example.pray_daily.util.LogUtil;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public class AppsFlyChannel implements MethodChannel.MethodCallHandler {
    public static final String BACK_METHOD_CHANNEL = "com.flutter.local.appsFly";

    public static final String appsflyersInit = "appsflyersInit";
    public static final String logEvent = "logEvent";

    public static final String startAppsFlyer = "startAppsFlyer";
    public static final String configAppsflyer = "configAppsflyer";
    public static final String appsflyersTrackRevenueAdmob = "appsflyersTrackRevenueAdmob";

    private final Context context;
    /**
     * Static so that the static back-calls can reach Flutter. It is null until the first instance
     * is built, and the latest instance's channel replaces any earlier one.
     */
    private static MethodChannel  channel;
    /**
     * Empty map passed as custom parameters with every revenue log; nothing in this class adds to
     * it.
     */
    private static final Map<String, String> customParams = new HashMap<>();
    /**
     * Set only in the start success callback. Once it is true, later start calls answer success
     * without contacting the SDK.
     */
    static boolean AppsFlyerSuccess = false;
    /**
     * Shared across calls and cleared at the start of each logEvent, so it holds only the values
     * of the latest call.
     */
    static Map<String, Object> eventValues = new HashMap<>();

    public AppsFlyChannel(Context context, BinaryMessenger messenger) {
        this.context = context;
        createMethodChannel(messenger);
    }

    private void createMethodChannel(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, BACK_METHOD_CHANNEL);
        channel.setMethodCallHandler(this);
    }

    /**
     * False does nothing, so this call cannot turn advertising identifiers back on.
     */
    private static void configAppsflyer(boolean restrict) {
        if(restrict)
            AppsFlyerLib.getInstance().setDisableAdvertisingIdentifiers(true);
    }

    public void initAppsFly(){
        try {
            // The flag is set before the SDK init, so if init throws, later calls still return
            // early and init is never retried.
            if (MyApp.isAppsFlyerInit) return;
            MyApp.isAppsFlyerInit = true;
            String appsFlyerKey = context.getString(R.string.af);
            AppsFlyerLib.getInstance().init(appsFlyerKey, new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> map) {
                    StringBuilder sb = new StringBuilder();
                    for (String key : map.keySet()) {
                        sb.append(key).append("=").append(map.get(key)).append(",");
                    }
                    String conversion_data = sb.toString();
                    LogUtil.d("AF1: " + conversion_data);
                    // The channel call is posted to the main looper, since Flutter channel calls
                    // must run on the platform thread.
                    new Handler(Looper.getMainLooper()).post(() ->   {
                        checkSaveDotConversionData(conversion_data);
                    });
                }

                @Override
                public void onConversionDataFail(String s) {
                    LogUtil.d("AF2: " + s);
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> map) {
                    StringBuilder sb = new StringBuilder();
                    for (String key : map.keySet()) {
                        sb.append(key).append(" = ").append(map.get(key)).append("\n");
                    }
                    LogUtil.d("AF3: " + sb);
                }

                @Override
                public void onAttributionFailure(String s) {
                    LogUtil.d("AF4: " + s);
                }
            }, context);

            AppsFlyerLib.getInstance().enableTCFDataCollection(true);

            AppsFlyerAdRevenue.initialize(new AppsFlyerAdRevenue.Builder(MyApp.instance).build());
            String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
            saveAfUidStr(appsFlyerUID);

        }catch (Exception e){
            // The exception is only recorded here; the appsflyersInit branch still answers
            // success.
            SelfStatistics.RecordCrashMsg(context,"AppsFlyerAdRevenue Init Error : " + e.getMessage());
        }
    }

    /**
     * Needs a constructed AppsFlyChannel, because channel stays null until then.
     */
    public static void saveAfUidStr(String afUidStr){
        channel.invokeMethod("saveAfUidStr", afUidStr);
    }

    public static void checkSaveDotConversionData(String conversion_data){
        channel.invokeMethod("checkSaveDotConversionData", conversion_data);
    }

    private void logEvent(MethodCall call){
        try {
            String event = call.argument("EventName");
            Map<String, Object> eventsMaps = call.argument("Param");

            // Cleared before the empty-name check, so a call with an empty event name also wipes
            // the values from the previous call.
            eventValues.clear();
            if (TextUtils.isEmpty(event)) return;
            if (eventsMaps != null && !eventsMaps.isEmpty()) {
                // Keys are converted with toString, and values are copied as they come.
                for (Object key : eventsMaps.keySet()) {
                    Object value = eventsMaps.get(key);
                    eventValues.put(key.toString(), value);
                }
            }
            // The request outcome is ignored, because both listener methods are empty.
            AppsFlyerLib.getInstance().logEvent(MyApp.instance, event, eventValues, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {

                }
                @Override
                public void onError(int errorCode, @NonNull String errorDesc) {

                }
            });
        }catch (Exception ignored){

        }
    }

    /**
     * Two calls made before the first one succeeds both start the SDK, because the flag is set
     * only in onSuccess.
     */
    public static void startAppsFlyer(Context context,@NonNull MethodChannel.Result result) {
        if (AppsFlyerSuccess) {
            result.success("INIT_SUCCESS");
            return;
        }

        LogUtil.d("AF0: AppsFlyer Start");
        try {
            String appsFlyerKey = context.getString(R.string.af);
            AppsFlyerLib.getInstance().start(context, appsFlyerKey, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    LogUtil.d("AF5: AppsFlyer onSuccess");
                    AppsFlyerSuccess = true;
                    result.success("INIT_SUCCESS");
                }

                @Override
                public void onError(int errorCode, @NonNull String state) {
                    LogUtil.d("AF6: AppsFlyer Launch failed to be sent:\n" +
                            "Error code: " + errorCode + "\n"
                            + "Error description: " + state);
                    result.error(String.valueOf(errorCode), state, null);
                }
            });
        }catch (Exception e){
            result.error("startAppsFlyer", e.getMessage(), null);
        }
    }

    private void appsflyerTrackRevenueAdMob(@NonNull MethodCall methodCall,
                                            @NonNull MethodChannel.Result result){
        try {
            String adUnitId = methodCall.argument("monetizationNetwork");
            String revenueCurrency = methodCall.argument("revenueCurrency");
            // Currency.getInstance throws on a null or unknown code, and the catch below answers
            // that as an error.
            Currency currency = Currency.getInstance(revenueCurrency);
            // Unboxing a missing eventRevenue throws NullPointerException, which is also caught
            // below.
            double eventRevenue = methodCall.argument("eventRevenue");
            AppsFlyerAdRevenue.logAdRevenue(adUnitId, MediationNetwork.googleadmob, currency, eventRevenue, customParams);
            result.success(null);
        }catch (Exception e){
            SelfStatistics.RecordCrashMsg(context,"AppsFlyerAdRevenue TrackRevenueAdMob Error : " + e.getMessage());
            result.error("appsflyersTrackRevenueAdmob", e.getMessage(), null);
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        try {
            // Any unlisted name reaches the default branch and gets notImplemented.
            switch (methodCall.method) {
                case appsflyersInit:
                    initAppsFly();
                    result.success(null);
                    break;
                case startAppsFlyer:
                    startAppsFlyer(context, result);
                    break;
                case configAppsflyer:
                    // Only a Boolean true restricts. A missing, false or non-Boolean value leaves
                    // the identifiers as they are.
                    configAppsflyer(Boolean.TRUE.equals(methodCall.argument("RESTRICT")));
                    result.success(null);
                    break;
                case appsflyersTrackRevenueAdmob:
                    appsflyerTrackRevenueAdMob(methodCall, result);
                    break;
                case logEvent:
                    logEvent(methodCall);
                    result.success(null);
                    break;
                default:
                    result.notImplemented();
                    break;
            }
        }catch (Exception e){
            // Covers only exceptions thrown synchronously by the branches; replies sent later from
            // SDK callbacks are outside it.
            result.error(methodCall.method, e.getMessage(), null);
        }
    }
}
