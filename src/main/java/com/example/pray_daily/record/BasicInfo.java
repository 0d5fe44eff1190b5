/*
 * Builds the device-info payload attached to every statistics event. Both variants are computed
 * together on first use and cached statically until clear() drops them. The limited variant lacks
 * only the advertising ID under P0; the full variant is the limited one plus P0. Callers always
 * receive deep copies, so edits such as adding the event name never reach the cache.
 */
package com.example.pray_daily.record;

import android.content.Context;
import android.text.TextUtils;

import com.example.pray_daily.pref.PrefSplash;
import com.example.pray_daily.pref.PrefUser;
import com.example.pray_daily.util.DeviceUtil;
import com.example.pray_daily.util.NotifyUtil;
import com.example.pray_daily.util.overlay.OverlayUtil;
import com.google.gson.JsonObject;

import java.util.Set;
import java.util.UUID;

public class BasicInfo {
    private static JsonObject normalInfo;
    private static JsonObject limitInfo;

    /**
     * PI
     * 0: ADID
     * 1: UUID
     * 2: ADID授权状态
     * 3: 版本号
     * 4: 版本code
     * 5: 当前手机语言
     * 6: Mcc
     * 7: 包名
     * 8: 手机系统版本
     * 9: 设备型号
     * 10: 分辨率
     * 11: 内存使用率
     * 12: android
     * 14: 悬浮窗权限
     * 15: 通知管理权限
     * 17: 总内存
     */
    //hasLimit 是否有权限 true: 无限制  false: 有限制
    public static JsonObject GetBasicInfo(Context context) {
        // Full info needs both accepted policy and no request limit; either condition failing
        // returns the limited set.
        boolean hasLimit = PrefSplash.isAgreePolicy(context) && !PrefSplash.isRequestLimit(context);
        // Values like permissions, memory usage and language are captured once, so later changes
        // only show after clear().
        if (normalInfo == null || limitInfo == null) {
            String uuid = getUUID(context);
            int adidStatus = DeviceUtil.getADIDStatus();
            String version = DeviceUtil.getVersionName(context);
            int versionCode = DeviceUtil.getVersionCode(context);
            String language = DeviceUtil.getLanguage(context);
            String mcc = DeviceUtil.getMcc(context);
            String packageName = DeviceUtil.getPackageName(context);
            String osVersion = DeviceUtil.getOSVersion();
            String deviceModel = DeviceUtil.getDeviceModel();
            String resolution = DeviceUtil.getScreenStr(context);
            int memoryUsage = DeviceUtil.getUsedMemPercent(context);
            int totalMemory = DeviceUtil.getTotalMemory(context);
            String adid = DeviceUtil.getADID();
            try {
                limitInfo = new JsonObject();
                limitInfo.addProperty("P1", uuid);
                limitInfo.addProperty("P2", adidStatus);
                limitInfo.addProperty("P3", version);
                limitInfo.addProperty("P4", versionCode);
                limitInfo.addProperty("P5", language);
                limitInfo.addProperty("P6", mcc);
                limitInfo.addProperty("P7", packageName);
                limitInfo.addProperty("P8", osVersion);
                limitInfo.addProperty("P9", deviceModel);
                limitInfo.addProperty("P10", resolution);
                limitInfo.addProperty("P11", memoryUsage);
                limitInfo.addProperty("P12", "android");//android
                limitInfo.addProperty("P14", OverlayUtil.hasOverlayPermission(context));
                limitInfo.addProperty("P15", NotifyUtil.getNotifyEnableStatus(context));
                limitInfo.addProperty("P17", totalMemory);

                normalInfo = new JsonObject();
                normalInfo.addProperty("P0", adid);
                normalInfo = copyMerge(normalInfo, limitInfo);
            } catch (Exception e) {
                // Any object still null becomes empty, so the return below never dereferences
                // null; a failure partway may leave a partially filled object cached.
                if (normalInfo == null) {
                    normalInfo = new JsonObject();
                }
                if (limitInfo == null) {
                    limitInfo = new JsonObject();
                }
            }

        }
        // Deep copies keep the cached objects intact when SelfStatistics adds EN and PA.
        return hasLimit ? normalInfo.deepCopy() : limitInfo.deepCopy();
    }

    //清除数据
    public static void clear() {
        normalInfo = null;
        limitInfo = null;
    }

    // 合并两个JsonObject，merge是基于base合并的
    private static JsonObject copyMerge(JsonObject base, JsonObject merge) {
        JsonObject jsonObject;
        if (base == null) {
            jsonObject = merge.deepCopy();
        } else {
            jsonObject = base.deepCopy();
            Set<String> keys = merge.keySet();
            for (String key : keys) {
                jsonObject.add(key, merge.get(key));
            }
        }
        return jsonObject;
    }

    /**
     * Generates a random UUID once and persists it, so later calls return the same id.
     */
    public static String getUUID(Context context) {
        String uuid = PrefUser.getUUID(context);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PrefUser.saveUUID(context, uuid);
        }
        return uuid;
    }

}
