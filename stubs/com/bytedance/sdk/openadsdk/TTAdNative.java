// Stand-in for the ad SDK's loader (see TTAdSdk): answers each request at once with a blank ad,
// or with onError when the device has no active network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    static final int NO_NETWORK = -2;
    static final String NO_NETWORK_MESSAGE = "network unavailable";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private boolean online() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, Color.rgb(255, 152, 0));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, Color.rgb(33, 150, 243));
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener, int color) {
        if (!online()) {
            listener.onError(NO_NETWORK, NO_NETWORK_MESSAGE);
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTNativeExpressAd(context, slot, color));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!online()) {
            listener.onError(NO_NETWORK, NO_NETWORK_MESSAGE);
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        listener.onRewardVideoCached();
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!online()) {
            listener.onError(NO_NETWORK, NO_NETWORK_MESSAGE);
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        listener.onFullScreenVideoCached();
    }

    /**
     * This stub ignores the timeout and never calls onTimeout, whereas the real SDK calls
     * onTimeout when a splash ad does not arrive in time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (!online()) {
            listener.onError(NO_NETWORK, NO_NETWORK_MESSAGE);
            return;
        }
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(76, 175, 80));
        listener.onSplashAdLoad(new TTSplashAd(view));
    }
}
