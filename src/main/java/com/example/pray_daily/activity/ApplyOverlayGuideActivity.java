/*
 * Shows a full-screen guide over a transparent status bar, telling the user how to find the app.
 * The description is rendered from an HTML string resource. Tapping anywhere on the root layout
 * closes the screen, and closing always plays the exit animation set in finish.
 */
package com.example.pray_daily.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.pray_daily.R;
import com.example.pray_daily.util.UIUtil;

public class ApplyOverlayGuideActivity extends AppCompatActivity {
    private void init() {
        this.initData();
        this.initView();
    }

    private void initData() {

    }

    private void initView() {
        UIUtil.setStatusBarColor(ApplyOverlayGuideActivity.this, getResources().getColor(R.color.transparent), true);

        TextView mDescTextView = findViewById(R.id.desc_textview);
        findViewById(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyOverlayGuideActivity.this.finish();
            }
        });

        // substring(2) drops the first two characters of the settings app name, and it throws if
        // that string is shorter than two characters.
        mDescTextView.setText(Html.fromHtml(
                getString(R.string.find_the_app, getString(R.string.app_name_for_setting).substring(2))
        ));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_overlay_guide);
        this.init();
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish() to replace the closing transition; 0 means no enter animation
        // for the screen underneath.
        this.overridePendingTransition(0, R.anim.anim_stop);
    }
}
