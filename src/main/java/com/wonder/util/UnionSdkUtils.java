/*
 * Shows a non-cancellable privacy dialog over the activity MApplication reports as current, and
 * forwards the user's choice to a single registered callback. registerCallback must run before the
 * user taps a button, because a click with no callback set does nothing. A later registration
 * replaces the earlier one.
 */
package com.wonder.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.cocos2dx.javascript.MApplication;

/**
 * 隐私协议：在当前页面弹出协议，用户同意或拒绝后回调
 */
public class UnionSdkUtils {

    public interface Callback {
        void onPrivacyAccept();

        void onPrivacyReject();
    }

    /**
     * This field is static, so the callback, and everything it references, stays reachable for the
     * life of the process.
     */
    private static Callback sCallback;

    public static void registerCallback(Callback callback) {
        sCallback = callback;
    }

    public static void showPrivacy() {
        // showPrivacy needs a current activity. If none has been created or resumed yet, the
        // dialog builder gets a null context.
        Activity activity = MApplication.getInstance().getCurrentActivity();
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请您阅读并同意《用户协议》与《隐私政策》后开始游戏。我们会在您同意后初始化广告、统计与渠道服务。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (sCallback != null) {
                            sCallback.onPrivacyAccept();
                        }
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (sCallback != null) {
                            sCallback.onPrivacyReject();
                        }
                    }
                })
                .show();
    }
}
