// Stand-in for the Pangle (穿山甲) ad SDK, which no registry serves: it only lets the project's code run.
// Every request is answered at once with a blank ad of its kind; with no active network it answers onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static TTAdManager sManager;

    public static void init(Context context, String appId) {
        sManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
