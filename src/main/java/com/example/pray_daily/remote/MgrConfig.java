/*
 * Fetches remote configuration from a server and hands the nested config to the notify-image
 * model. checkRequestLatestServerData sends a request only when the app context is set, all models
 * are initialised, the policy is agreed and isTimeToRequest allows it. requestBaseConfig then
 * posts device info plus env and lang fields. Its success callback passes the body to
 * tryParseConfig, which parses it with Gson into ServiceBaseConfig and forwards baseConfig to
 * ModelNotifyImage, recording a crash message on empty, unparsable or failing input. Two gates
 * throttle requests: the persisted success time and the in-memory lastRequestTime.
 */
package com.example.pray_daily.remote;

import android.content.Context;
import android.text.TextUtils;

import com.example.pray_daily.app.MyApp;
import com.example.pray_daily.language.LanguageModel;
import com.example.pray_daily.notification.notify_image.ModelNotifyImage;
import com.example.pray_daily.pref.PrefConfigRequest;
import com.example.pray_daily.pref.PrefSplash;
import com.example.pray_daily.record.BasicInfo;
import com.example.pray_daily.record.SelfStatistics;
import com.example.pray_daily.util.GsonUtil;
import com.example.pray_daily.util.NetUtil;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class MgrConfig {
    private enum Mode{
        Online,Test
    }

    /**
     * Held only in memory, so it is 0 after each process start and the failed-request gate passes
     * on the first check.
     */
    static long lastRequestTime = 0;

    public static void checkRequestLatestServerData(){
        if(MyApp.applicationContext == null){
            return;
        }
        if(!MyApp.All_Model_Inited)  {return;}
        if(!PrefSplash.isAgreePolicy(MyApp.applicationContext)){return;}

        if(!isTimeToRequest(MyApp.applicationContext)){
            return;
        }

        requestBaseConfig(Mode.Online);
    }

    /**
     * The stored intervals are in seconds and are multiplied by 1000 to compare with milliseconds.
     * Example: minInterval 3600 and a success 30 minutes ago gives 1,800,000 <= 3,600,000, so the
     * result is false. Math.abs makes a clock moved backwards count as elapsed distance too.
     */
    public static boolean isTimeToRequest(Context context){
        long curTime = System.currentTimeMillis();
        long lastSuccessTime = PrefConfigRequest.getConfigRequestSuccessTime(context);
        long minInterval = PrefRemoteConfig.getConfigRequestInterval(context);
        long successInterval =  Math.abs(curTime - lastSuccessTime);
        if(successInterval <= (minInterval * 1000)){
            return false;
        }
        long failedMinInterval = PrefRemoteConfig.getConfigRequestFailedInterval(context);
        long lastRequest = Math.abs(curTime - lastRequestTime);

        return lastRequest > (failedMinInterval * 1000);
    }

    private static void requestBaseConfig(Mode mode){
        // Stamped before sending, so a request that never reaches onSuccess still blocks retries
        // for the failed interval.
        lastRequestTime  = System.currentTimeMillis();
        String url = "https://api.example/par/fn1";
        JsonObject params = BasicInfo.GetBasicInfo(MyApp.applicationContext);
        params.addProperty("env", mode == Mode.Online ? 0 : 1);
        params.addProperty("lang", LanguageModel.languageStr);

        NetUtil.sendPostRequest(url, params, new NetUtil.Callback() {
            @Override
            public void onSuccess(String resp) {
                tryParseConfig(resp);
            }
        });
    }

    private static void tryParseConfig(String resp){
        // The success time is stored before the body is checked, so an empty or unparsable
        // response still delays the next request by the full interval.
        PrefConfigRequest.setConfigRequestSuccessTime(MyApp.applicationContext);

        if(TextUtils.isEmpty(resp)){
            SelfStatistics.RecordCrashMsg(MyApp.applicationContext, "Error in MgrConfig: Empty");
            return;
        }

        ServiceBaseConfig baseConfig = null;
        try{
            baseConfig = GsonUtil.fromJson(resp, ServiceBaseConfig.class);
        }catch (Exception e){

        }
        if(baseConfig == null){
            SelfStatistics.RecordCrashMsg(MyApp.applicationContext, "Error in MgrConfig Parse: " + resp);
            return;
        }

        try{
            ModelNotifyImage.tryParseConfig(baseConfig.baseConfig);
        }catch (Exception e){
            SelfStatistics.RecordCrashMsg(MyApp.applicationContext, "ModelNotifyImage.tryParseConfig Error:" + e);
        }
    }

    /**
     * Wrapper matching the response's top-level object, whose config sits under the key "a".
     */
    private static class ServiceBaseConfig{
        // JSON key of the nested config object
        @SerializedName("a")
        BaseConfig baseConfig;
    }
}
