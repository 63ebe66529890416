/*
 * Launch screen that tries to show a splash ad, then opens LauncherActivity, or simply closes if
 * the ad is skipped.
 */
package com.garsatix.disorders.activty;

import android.content.Intent;

import com.master.mood.relieving.R;
import com.garsatix.disorders.base.BaseActivity;
import com.garsatix.disorders.view.SplashAdHelper;

public class StartActivity extends BaseActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_start_ui;
  }

  @Override
  protected void showSplashAd() {
    // onContinue opens the launcher and finishes; onSkip only finishes, so no launcher is opened
    // on that path.
    boolean shown = SplashAdHelper.showSplash(this, new SplashAdHelper.SplashAdListener() {
      @Override
      public void onContinue() {
        startActivity(new Intent(mContext, LauncherActivity.class));
        finish();
      }

      @Override
      public void onSkip() {
        finish();
      }
    });
    // When showSplash returns false, the launcher is started here instead of from onContinue, and
    // finish removes this screen from the back stack.
    if (!shown) {
      startActivity(new Intent(this, LauncherActivity.class));
      finish();
    }
  }
}
