/*
 * Shows one template feed ad centred over the current page and takes it away on request.
 * setActivity must run first, because both entry points post their work through the stored
 * activity's UI thread and the load uses the stored ad id. callDisplayFeed loads one ad and
 * renders it; on render success, showFeedView adds the ad view to the activity as an extra content
 * view. callRemoveFeed detaches whatever view mFeedView holds. The one shared instance tracks at
 * most one shown feed view, because showFeedView always removes the previous one before adding.
 */
package com.wonder.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.wonder.mostbrainapk.toutiao.TTAdManagerHolder;

import java.util.List;

/**
 * 信息流（模板）广告：加载、渲染后显示在页面中间，隐藏时移除
 */
public class FeedUtils {

    /**
     * There is one instance for the whole process, so its fields outlive any single activity until
     * setActivity replaces them.
     */
    private static final FeedUtils instance = new FeedUtils();

    private Activity mActivity;
    private String mFeedAdId;
    /**
     * Holds the ad view currently added to the page, or null. showFeedView sets it and
     * removeFeedView clears it.
     */
    private View mFeedView;

    public static FeedUtils getInstance() {
        return instance;
    }

    public void setActivity(Activity activity, String feedAdId) {
        mActivity = activity;
        mFeedAdId = feedAdId;
    }

    /**
     * The load is posted to the UI thread, so this can be called from any thread. The ad appears
     * later, and only if both load and render succeed.
     */
    public void callDisplayFeed() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadFeedAd();
            }
        });
    }

    public void callRemoveFeed() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeFeedView();
            }
        });
    }

    /**
     * Requests a single ad with an accepted size of 350 by 300. A load error is only logged, and
     * the page is left as it was.
     */
    private void loadFeedAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mFeedAdId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 300)
                .build();
        TTAdManagerHolder.get().createAdNative(mActivity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("", "----feed err-----" + message + "CODE:" + code);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list means there is nothing to show, so the callback ends
                // without touching the page.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, which matches the ad count of 1 requested above.
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.v("", "----feed onRenderFail-----" + msg + "CODE:" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The view is added only here. A render failure is just logged and nothing
                        // is shown.
                        showFeedView(view);
                    }
                });
                // render() must come after the listener is set, because its result arrives through
                // that listener.
                ad.render();
            }
        });
    }

    private void showFeedView(View view) {
        // Removing any earlier feed view first means repeated display calls replace the ad instead
        // of stacking views on the page.
        removeFeedView();
        // Copies the ad view's own width and height into FrameLayout params. The view must already
        // carry layout params, because this constructor reads their width and height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(view.getLayoutParams());
        params.gravity = Gravity.CENTER;
        // addContentView places the view over the activity's existing content, centred by the
        // gravity set above.
        mActivity.addContentView(view, params);
        mFeedView = view;
    }

    private void removeFeedView() {
        // This works whether nothing is shown or the view is already detached; in either case
        // mFeedView ends up null.
        if (mFeedView != null && mFeedView.getParent() != null) {
            ((ViewGroup) mFeedView.getParent()).removeView(mFeedView);
        }
        mFeedView = null;
    }
}
