// Stand-in for the Pangle ad SDK's AdSlot: describes one ad request (code id and accepted sizes).
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private final String codeId;
    private final float expressViewWidthDp;
    private final float expressViewHeightDp;
    private final int imageWidthPx;
    private final int imageHeightPx;

    private AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.expressViewWidthDp = builder.expressViewWidthDp;
        this.expressViewHeightDp = builder.expressViewHeightDp;
        this.imageWidthPx = builder.imageWidthPx;
        this.imageHeightPx = builder.imageHeightPx;
    }

    public static class Builder {

        private String codeId;
        private float expressViewWidthDp;
        private float expressViewHeightDp;
        private int imageWidthPx;
        private int imageHeightPx;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            this.expressViewWidthDp = widthDp;
            this.expressViewHeightDp = heightDp;
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            this.imageWidthPx = widthPx;
            this.imageHeightPx = heightPx;
            return this;
        }

        /**
         * The built slot keeps its values with no getters here, unlike the SDK's AdSlot, which
         * exposes them through getCodeId and similar getters.
         */
        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
