/*
 * Base activity that makes every subclass release its resources through dispose before the default
 * back handling runs.
 */
package com.example.pray_daily.activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        this.dispose();
        super.onBackPressed();
    }

    public abstract void dispose();
}
