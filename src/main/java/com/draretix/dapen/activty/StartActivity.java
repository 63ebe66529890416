package com.draretix.dapen.activty;

import android.content.Intent;

import com.garsatix.disorders.activty.LauncherActivity;
import com.garsatix.disorders.base.BaseActivity;
import com.garsatix.disorders.view.SplashAdHelper;
import com.master.mood.relieving.R;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // show reports whether a splash will run. If it will, navigation waits for the listener:
        // when the splash ends, closed or failed, the launcher opens; if the activity went away
        // first, it only finishes. If not, the launcher opens at once.
        boolean showSplash = SplashAdHelper.showSplash(this,
                new SplashAdHelper.SplashAdListener() {
                    @Override
                    public void onContinue() {
                        startActivity(new Intent(activity, LauncherActivity.class));
                        finish();
                    }

                    @Override
                    public void onSkip() {
                        finish();
                    }
                });
        if (!showSplash) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
