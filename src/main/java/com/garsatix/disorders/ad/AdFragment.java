/*
 * Fragment version of AdActivity's close handling and full-ad request. It shares the static
 * AdActivity.previousAdClassName, so an AdCloseEvent goes to whichever activity or fragment class
 * last asked for an ad.
 */
package com.garsatix.disorders.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garsatix.disorders.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {

    private boolean adShowing = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // The name is cleared after a match, so the first matching handler, activity or fragment,
        // is the one that calls onAdClosed.
        if (getClass().getName().equals(AdActivity.previousAdClassName)) {
            AdActivity.previousAdClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing) {
            adShowing = false;
        }
    }

    protected void onAdClosed() {
    }

    /**
     * Only adClosed is checked here, with no interval, adMode or ad-free test; it calls loadBanner
     * rather than showBanner.
     */
    protected void loadAdInto(ViewGroup adContainerView) {
        if (AdConfig.adClosed) return;
        AdManager adManager = AdManager.getInstance();
        // requireActivity throws if the fragment is not attached, so call this only while it is.
        adManager.setActivity(requireActivity());
        adManager.loadBanner(adContainerView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events arrive only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void showAdOrContinue() {
        if (AdConfig.adClosed) {
            onAdClosed();
            return;
        }
        AdActivity.previousAdClassName = getClass().getName();
        // adMode 2 ignores the ad-free setting.
        if (AdConfig.adMode != 2 && AdConfig.isAdFree()) {
            onAdClosed();
        } else {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(requireActivity());
            adManager.showAd();
        }
    }
}
