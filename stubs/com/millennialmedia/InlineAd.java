/*
 * Stand-in for the ad SDK's banner (com.millennialmedia), which is not rebuilt here: no ad service
 * is reached, and every request reports to the listener that no ad was filled, so the container
 * stays as the layout left it.
 */
package com.millennialmedia;

import android.view.ViewGroup;

public class InlineAd {
    private final String placementId;
    private InlineListener listener;

    private InlineAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * The container is ignored; the SDK shows its banner in it.
     */
    public static InlineAd createInstance(String placementId, ViewGroup container) throws MMException {
        return new InlineAd(placementId);
    }

    public void setListener(InlineListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored; the SDK refreshes the banner at this interval.
     */
    public void setRefreshInterval(int refreshInterval) {
    }

    public void request(InlineAdMetadata inlineAdMetadata) {
        listener.onRequestFailed(this, new InlineErrorStatus("no ad filled for placement " + placementId));
    }

    public interface InlineListener {
        void onRequestSucceeded(InlineAd inlineAd);

        void onRequestFailed(InlineAd inlineAd, InlineErrorStatus errorStatus);

        void onClicked(InlineAd inlineAd);

        void onResize(InlineAd inlineAd, int width, int height);

        void onResized(InlineAd inlineAd, int width, int height, boolean toOriginalSize);

        void onExpanded(InlineAd inlineAd);

        void onCollapsed(InlineAd inlineAd);

        void onAdLeftApplication(InlineAd inlineAd);
    }

    public static class InlineErrorStatus {
        private final String description;

        InlineErrorStatus(String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            return description;
        }
    }

    public static class InlineAdMetadata {
        private AdSize adSize;

        public InlineAdMetadata setAdSize(AdSize adSize) {
            this.adSize = adSize;
            return this;
        }
    }

    public static class AdSize {
        public static final AdSize SMART_BANNER = new AdSize();
    }
}
