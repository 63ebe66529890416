/*
 * Base activity that drives ads through the shared AdManager singleton under the flags in
 * AdConfig. tryShowAd and tryShowAdWithFallback show an interstitial plus banners at most once per
 * adIntervalMillis, and the timestamp is static, so that limit covers every AdActivity.
 * showAdOrContinue either asks for a full ad or calls onAdClosed at once. The EventBus
 * registration made in onCreate carries a later AdCloseEvent back to onAdClosed in the class that
 * asked, and subclasses override onAdClosed to go on from there.
 */
package com.garsatix.disorders.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garsatix.disorders.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {

    public static boolean adEnabled = true;
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, which is one hour between throttled shows.
     */
    public static long adIntervalMillis = 60 * 60 * 1000L;
    protected boolean adShowing = false;
    /**
     * Holds the class name of the activity or fragment that last ran showAdOrContinue; both
     * adClose handlers compare against it to decide who reacts.
     */
    public static String previousAdClassName;

    /**
     * lastAdShownTime starts at 0, so the first throttled call always passes.
     */
    public static long lastAdLoadTime, lastAdShownTime;

    /**
     * adMode 0 skips the interstitial; adMode 4 also skips it when the user is ad-free.
     */
    private void showAdIfNeeded() {
        if (AdConfig.adMode != 0) {
            if (AdConfig.isAdFree() && AdConfig.adMode == 4) return;
            // Set before the interstitial is requested and cleared by adDialogClose.
            adShowing = true;
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.showInterstitial();
        }
    }

    private void showAdInto(ViewGroup adContainerView) {
        // adMode 5 suppresses banners for ad-free users.
        if (AdConfig.isAdFree() && AdConfig.adMode == 5) return;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showBanner(adContainerView);
    }

    protected void onAdClosed() {
    }

    /**
     * adType不为0时先向errorAdContainerView加载广告，再向adContainerView加载广告
     */
    protected void tryShowAdWithFallback(ViewGroup adContainerView, ViewGroup errorAdContainerView) {
        if (AdConfig.adClosed) return;
        long now = System.currentTimeMillis();
        // Example: after a show at time t, a call at t + 30 min does nothing and a call at t +
        // 3,600,000 ms passes.
        if (now - lastAdShownTime >= adIntervalMillis) {
            // The time is stored before the adMode and ad-free checks, so a pass that ends up
            // showing nothing still starts a new interval.
            lastAdShownTime = now;
            showAdIfNeeded();
            // The fallback container is filled before the main one, and only when adMode is not 0.
            if (AdConfig.adMode != 0) {
                showAdInto(errorAdContainerView);
            }
            showAdInto(adContainerView);
        }
    }

    protected void tryShowAd(ViewGroup adContainerView) {
        if (AdConfig.adClosed) return;
        long now = System.currentTimeMillis();
        if (now - lastAdShownTime >= adIntervalMillis) {
            lastAdShownTime = now;
            showAdIfNeeded();
            showAdInto(adContainerView);
        }
    }

    protected void showAdOrContinue() {
        if (AdConfig.adClosed) {
            onAdClosed();
            return;
        }
        // Recorded before the ad-free branch, so it is set even when onAdClosed runs at once.
        previousAdClassName = getClass().getName();
        // adMode 2 shows the ad even for ad-free users.
        if (AdConfig.adMode != 2 && AdConfig.isAdFree()) {
            onAdClosed();
        } else {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.showAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // A null name matches nothing. The first matching subscriber clears the name, so any later
        // subscriber of the same class no longer matches.
        if (getClass().getName().equals(previousAdClassName)) {
            previousAdClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing) {
            adShowing = false;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lasts until onDestroy, so close events reach only screens that still exist; EventBus
        // accepts the register call because this class declares @Subscribe methods.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
