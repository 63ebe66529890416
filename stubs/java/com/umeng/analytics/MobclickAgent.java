// Stand-in for the Umeng analytics SDK's MobclickAgent: records the page collection mode, sends
// nothing.
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode {
        AUTO,
        MANUAL
    }

    private static volatile PageMode pageMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
