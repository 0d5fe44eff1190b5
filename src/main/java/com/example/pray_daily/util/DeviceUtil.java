/*
 * Collects device, locale, screen, memory, app-version and advertising-ID details as plain values,
 * each getter reading system services or the build on demand. Screen metrics are cached in a
 * static ScreenInfo on first request and reused afterwards. The advertising ID and its status live
 * in volatile statics: readADID first restores them from preferences, then refreshes them on a
 * MgrThread worker, persists the result and runs an optional callback. Callers that need a fresh
 * ID should call readADID once early, then read getADID and getADIDStatus.
 */
package com.example.pray_daily.util;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Locale;

public class DeviceUtil {
    /**
     * Filled lazily by getScreenInfo and never reset, so it keeps the metrics of the first Context
     * passed in, even after rotation or configuration changes.
     */
    static ScreenInfo screenInfo;
    public final static String keyAdId = "k_ey_a_i";
    public final static String keyStatus = "k_ey_s_t";

    /**
     * Written from the background task in readADID and read from any thread, hence volatile; a
     * value of 0 is also what a fresh install reports before the first lookup finishes.
     */
    private static volatile int status = 0; // 获取Google Advertising ID的状态, 0-未获取或限制广告跟踪  1-获取成功 2-获取失败
    private static volatile String adid = "";
    static ScreenInfo getScreenInfo(Context context) {
        // Not synchronized: two threads arriving together may each build a ScreenInfo, and the
        // last assignment wins; both hold the same values.
        if (screenInfo == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenInfo = new ScreenInfo();
            screenInfo.width = dm.widthPixels;
            screenInfo.height = dm.heightPixels;
            screenInfo.density = dm.density;
        }
        return screenInfo;
    }

    public static class ScreenInfo {
        float width;
        float height;
        float density;
    }

    public static String getADID() {
        return adid;
    }

    public static int getADIDStatus() {
        return status;
    }

    public static String getDeviceLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceName(Context context) {
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
    }

    /**
     * Joins language and country with an underscore, e.g. "en" and "US" give "en_US", while a
     * locale with no country gives just "en".
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            language += "_" + country;
        }
        return language;
    }

    public static String getMcc(Context context) {
        String mcc = "";
        try {
            mcc = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
            // The operator code is the country code followed by the network code, e.g. "310260";
            // only its first 3 digits are the country code.
            mcc = mcc != null && mcc.length() > 3 ? mcc.substring(0, 3) : mcc;
        } catch (SecurityException e) {
            // Without phone-state permission the lookup throws, and an empty string stands for an
            // unknown country code.
            mcc = "";
        }
        return mcc;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getScreenStr(Context context) {
        ScreenInfo screenInfo = getScreenInfo(context);
        // The fields are floats, so the result looks like "1080.0*2340.0*2.75" rather than integer
        // pixels.
        return screenInfo.width + "*" + screenInfo.height + "*" + screenInfo.density;
    }

    public static int getTotalMemory(Context context) {
        int mSize = 0;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            MemoryInfo memoryInfo = new MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            // totalMem is in bytes, so dividing by 1024 twice gives MiB, e.g. 4294967296 bytes
            // becomes 4096.
            mSize = (int) (memoryInfo.totalMem / 1024 / 1024);
        } catch (Exception e) {
            mSize = 0;
        }
        return mSize;
    }

    public static int getUsedMemPercent(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            MemoryInfo memoryInfo = new MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            long total = memoryInfo.totalMem;
            long used = total - memoryInfo.availMem;
            // Percent of memory in use, e.g. total 4000 and available 1000 give 3000 * 100 / 4000
            // = 75. Results outside the open range, including a completely full device, fall
            // through and report 0.
            if (used > 0 && used < total) {
                return (int) (used * 100 / total);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static int getVersionCode(Context context) {
        int code = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (Exception e) {
            code = 0;
        }
        return code;
    }

    public static String getVersionName(Context context) {
        String name = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (Exception e) {
            name = "";
        }
        return name;
    }

    public static Boolean isDeviceRTL() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static void readADID(final Context context, final Runnable uiCallback) {
        // The cached values are loaded synchronously, so the getters return the last saved ID and
        // status right away while the refresh runs.
        adid = PreferencesUtils.getString(context, keyAdId, "");
        status = PreferencesUtils.getInt(context, keyStatus, 0);

        MgrThread.getInstance().doOneTimeTask(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    adid = adInfo.getId();
                    // With ad tracking limited the returned ID is still stored, but the status
                    // becomes 0, the same code as "not fetched".
                    status = adInfo.isLimitAdTrackingEnabled() ? 0 : 1;
                } catch (Exception e) {
                    // On failure adid keeps the value loaded from preferences, so a stale ID can
                    // be saved alongside status 2.
                    status = 2;
                } finally {
                    PreferencesUtils.saveString(context, keyAdId, adid);
                    PreferencesUtils.saveInt(context, keyStatus, status);
                    // The callback runs on the pool thread, not the main thread; callers that
                    // touch views must post back themselves.
                    if (uiCallback != null) {
                        uiCallback.run();
                    }
                }
            }
        });
    }
}
