/*
 * Stand-in for the Pangle ad SDK (an ad service: not rebuilt): the request for ads.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    String codeId;
    int adCount;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
