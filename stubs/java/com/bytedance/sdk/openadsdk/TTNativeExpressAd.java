// Stand-in for the Pangle ad SDK's TTNativeExpressAd: a loaded banner ad (never produced by the
// stand-in, which has no ads).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {

    View getExpressAdView();

    void render();

    void destroy();
}
