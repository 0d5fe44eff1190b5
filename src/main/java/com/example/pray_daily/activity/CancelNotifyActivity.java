/*
 * Headless activity that cancels one notification by id and closes at once. It never sets a
 * content view.
 */
package com.example.pray_daily.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.pray_daily.util.NotifyUtil;

/**
 * <b>note</b>：该activity用于取消已有的通知
 */
public class CancelNotifyActivity extends AppCompatActivity {
    public static final String Key_Cancel_Src = "Key_Cancel_Src";

    private void checkCancelNotification() {
        Intent intent = getIntent();
        if (intent != null) {
            // -1 marks a missing extra, so a notification whose id really is -1 cannot be
            // cancelled this way.
            int notifyId = intent.getIntExtra(Key_Cancel_Src, -1);
            if (notifyId != -1) {
                NotifyUtil.cancelNotification(this, notifyId);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.checkCancelNotification();
        // Finishes in onCreate whether or not an id was found.
        this.finish();
    }
}
