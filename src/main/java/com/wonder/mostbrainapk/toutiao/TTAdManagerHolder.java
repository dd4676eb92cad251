/*
 * Initialises the ad SDK at most once per process and hands out its manager. get() throws a
 * RuntimeException until init has run, so init must come before any ad request.
 */
package com.wonder.mostbrainapk.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲 SDK 只初始化一次，之后通过 get() 取得它的 TTAdManager
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, "");
            sInit = true;
        }
    }
}
