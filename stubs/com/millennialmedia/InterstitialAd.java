/*
 * Stand-in for the ad SDK's full-screen ad (com.millennialmedia), which is not rebuilt here: no ad
 * service is reached, a load reports to the listener that no ad was filled, and a show reports that
 * there is no ad to show.
 */
package com.millennialmedia;

import android.content.Context;

public class InterstitialAd {
    private final String placementId;
    private InterstitialListener listener;

    private InterstitialAd(String placementId) {
        this.placementId = placementId;
    }

    public static InterstitialAd createInstance(String placementId) throws MMException {
        return new InterstitialAd(placementId);
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void load(Context context, InterstitialAdMetadata interstitialAdMetadata) {
        listener.onLoadFailed(this, new InterstitialErrorStatus("no ad filled for placement " + placementId));
    }

    public void show(Context context, Object displayOptions) throws MMException {
        listener.onShowFailed(this, new InterstitialErrorStatus("no ad loaded for placement " + placementId));
    }

    public interface InterstitialListener {
        void onLoaded(InterstitialAd interstitialAd);

        void onLoadFailed(InterstitialAd interstitialAd, InterstitialErrorStatus errorStatus);

        void onShown(InterstitialAd interstitialAd);

        void onShowFailed(InterstitialAd interstitialAd, InterstitialErrorStatus errorStatus);

        void onClosed(InterstitialAd interstitialAd);

        void onClicked(InterstitialAd interstitialAd);

        void onAdLeftApplication(InterstitialAd interstitialAd);

        void onExpired(InterstitialAd interstitialAd);
    }

    public static class InterstitialErrorStatus {
        private final String description;

        InterstitialErrorStatus(String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            return description;
        }
    }

    public static class InterstitialAdMetadata {
    }
}
