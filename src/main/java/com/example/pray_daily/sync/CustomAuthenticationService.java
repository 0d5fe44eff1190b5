/*
 * Android service that exposes CustomAccountAuthenticator: onCreate builds it with this service as
 * its context, and onBind returns its binder, which relies on onCreate having run first.
 */
package com.example.pray_daily.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 同步核心啟動服務
 */
public class CustomAuthenticationService extends Service {

    CustomAccountAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        authenticator = new CustomAccountAuthenticator(this);
    }

}
