// Stand-in for the ad SDK's splash ad (see TTAdSdk): a blank view in one solid colour.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
    }

    // 2: opens a page; 4 would be a download ad, which the stand-in never serves.
    public int getInteractionType() {
        return 2;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
