/*
 * Serialises one event as JSON and POSTs it to a given URL. The payload is the device info from
 * BasicInfo plus the event name under EN and, when extras are supplied, a PA object built from
 * them. RecordCrashMsg wraps an error text in a fixed event and endpoint.
 */
package com.example.pray_daily.record;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.pray_daily.util.NetUtil;
import com.google.gson.JsonObject;

import java.util.Set;

public class SelfStatistics {

    public static void Record(String url, Context context, String event, Bundle bundle) {
        // Events with no context or an empty name are dropped before any info is gathered.
        if (context == null || TextUtils.isEmpty(event)){
            return;
        }
        JsonObject jsonObject = BasicInfo.GetBasicInfo(context);
        jsonObject.addProperty("EN", event);

        //附加数据
        if (bundle != null && bundle.size() > 0) {
            JsonObject paJson = new JsonObject();
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    paJson.addProperty(key, (String) value);
                } else if (value instanceof Integer) {
                    paJson.addProperty(key, (Integer) value);
                }else if (value instanceof Double) {
                    paJson.addProperty(key, (Double) value);
                }else if (value instanceof Float) {
                    paJson.addProperty(key, (Float) value);
                }else if (value instanceof Long) {
                    paJson.addProperty(key, (Long) value);
                }else if (value instanceof Boolean) {
                    paJson.addProperty(key, (Boolean) value);
                }
            }
            jsonObject.add("PA", paJson);
        }

        NetUtil.sendPostRequest(url, jsonObject, null);
    }

    /**
     * Calls Record directly, so unlike Statistics.Record it does not check whether the policy was
     * accepted.
     */
    public static void RecordCrashMsg(Context context, String CRAS_K_value) {
        Bundle bundle = new Bundle();
        bundle.putString("CRAS_K", CRAS_K_value);
        Record("https://stats.example/par/bdf", context, "CRAS_N", bundle);
    }
}
