/*
 * Hosts the Cocos2d-x game and connects it to a channel login/pay SDK, an ad SDK and an analytics
 * SDK. onCreate lays a bottom banner container and a full-screen splash container over the content
 * view and starts a 3-second fallback timer, then shows the privacy prompt. Only when the prompt
 * is accepted does initSdk initialise the channel SDK (after a permission check), the ad client,
 * analytics, the feed helper and the vibrator, and then request the splash ad. Static methods load
 * banner, rewarded and full-screen video ads and report each outcome to the script layer by
 * evaluating window callbacks on the GL thread. Because state lives in static fields, those
 * methods assume onCreate and the privacy acceptance have already run; lifecycle callbacks are
 * forwarded to both Sdk and SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.wonder.ad.FeedUtils;
import com.wonder.mostbrainapk.toutiao.TTAdManagerHolder;
import com.wonder.mostbrainapk.toutiao.utils.WeakHandler;
import com.wonder.util.UnionSdkUtils;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Implements WeakHandler.IHandler so that the fallback message posted in initContent comes back to
 * handleMsg on the main looper.
 */
public class AppActivity extends Cocos2dxActivity implements WeakHandler.IHandler {

    /**
     * Created in initContent on the main looper. All of its pending messages are removed when a
     * splash ad loads, and again when the activity resumes after a stop.
     */
    private static WeakHandler mHandler;
    private static final int MSG_GO_MAIN = 1;
    /**
     * Milliseconds, used in two places: as the delay of the MSG_GO_MAIN fallback and as the
     * timeout handed to loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;

    /**
     * Set true only by onVideoComplete and reset to false by onAdShow and by a load error, so
     * onAdClose can tell a finished rewarded video from one closed early.
     */
    public static boolean videoReward = false;
    // banner 是否被播放器关闭了
    private static boolean bannerHasHideByPlayer = false;
    // 开屏广告是否已加载
    private static boolean mHasLoaded;
    // 页面曾进入后台，返回时直接跳过开屏
    private boolean mForceGoMain;

    /**
     * Assigned in onCreate only when the activity is the task root. Static methods that touch the
     * UI, dialogs or analytics read it.
     */
    private static AppActivity mActivity;
    /**
     * Latest banner ad from loadBannerAd; it is replaced on each non-empty load result.
     */
    private static TTNativeExpressAd mTTAd;

    private static Vibrator vibrator;
    private static long startTime;

    /**
     * Set on the first banner download-progress event and never cleared in this class, so only the
     * first active download is logged for the life of the process.
     */
    private static boolean mHasShowDownloadActive;
    /**
     * Cleared by onIdle and set by the first onDownloadActive of the rewarded video's download
     * listener.
     */
    private static boolean mHasShowDownloadActive_vedio;

    /**
     * Full-screen layer added above the banner container. It starts INVISIBLE, and only
     * showSplashAd makes it visible, and only after a splash ad has loaded.
     */
    private static FrameLayout mSplashContainer;
    /**
     * Bottom-aligned holder for the rendered banner view. hideBanner empties it, and each
     * successful render replaces its contents.
     */
    private static RelativeLayout mBannerContainer;
    /**
     * Last rendered banner view; hideBanner clears the container only once this is non-null.
     */
    private static View mBannerview;
    private static TTRewardVideoAd mttRewardVideoAd = null;
    private static TTFullScreenVideoAd mttFullVideoAd = null;

    /**
     * Created in initInfo. Every load method calls through it, so no ad can be requested before
     * the privacy prompt is accepted.
     */
    private static TTAdNative mTTAdNative;
    private static FrameLayout root;

    /**
     * Placement IDs for each ad type. The public show methods ignore their own string arguments
     * and read these fields instead.
     */
    private static String m_insertAdId = "";
    private static String m_rewardVideoAdId = "";
    private static String m_splashId = "";
    private static String m_bannerAdId = "";
    private static String m_feedAdId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The channel SDK receives onCreate for every instance, including ones that return early
        // below.
        super.onCreate(savedInstanceState);
        Sdk.getInstance().onCreate(this);
        QuickSDK.getInstance().setIsLandScape(false);

        // Non-root instances leave here before assigning mActivity or creating the containers and
        // timer; for them only the channel SDK's onCreate has run.
        if (!isTaskRoot()) {
            // 不是任务栈根时不再初始化
            return;
        }
        // Published before any SDK setup because initInfo, the dislike callback and the static
        // show methods take the activity from this field.
        mActivity = this;
        // initContent must run before showPrivacy: the accept path ends in loadSplashAd, whose
        // listener writes into mSplashContainer and removes mHandler messages, and both are
        // created by initContent.
        SDKWrapper.getInstance().init(mActivity);
         
        //---------------------------- 初始化 when onCreate
        initContent();
        // 展示隐私协议，用户接受之后再初始化SDK
        showPrivacy();
    }

     // 隐私协议展示
    private void showPrivacy() {
        // The accept callback is the only path to initSdk in this class. On reject nothing is
        // initialised; the fallback timer still fires, but no ad, channel login or analytics runs.
        UnionSdkUtils.registerCallback(new UnionSdkUtils.Callback() {
            @Override
            public void onPrivacyAccept() {
                initSdk();
            }

            @Override
            public void onPrivacyReject() {

            }
        });
        // The callback is registered first so that the choice made in the prompt reaches it.
        UnionSdkUtils.showPrivacy();
    }

    private void initContent() {
        // Bound to the main looper, so handleMsg and the delayed fallback run on the UI thread
        // whichever thread posts.
        mHandler = new WeakHandler(Looper.getMainLooper(), this);
        // android.R.id.content is the FrameLayout holding the activity's content, so both
        // containers are layered over the game view.
        root = this.getWindow().getDecorView().findViewById(android.R.id.content);
        mBannerContainer = new RelativeLayout(MApplication.getInstance());
        mSplashContainer = new FrameLayout(MApplication.getInstance());
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams splashLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        // Bottom gravity with match-parent width and wrap-content height pins the banner strip to
        // the bottom edge.
        bannerLayoutParams.gravity = Gravity.BOTTOM;
        mBannerContainer.setLayoutParams(bannerLayoutParams);
        root.addView(mBannerContainer);
        mSplashContainer.setLayoutParams(splashLayoutParams);
        // Added after the banner container, so inside the FrameLayout the splash layer is drawn on
        // top of the banner.
        root.addView(mSplashContainer);
        mSplashContainer.setVisibility(View.INVISIBLE);
        // Fallback timer: if no splash ad has loaded 3000 ms after onCreate, handleMsg clears the
        // splash layer. It starts before the privacy prompt, so time spent reading the prompt
        // counts against it.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
    }
    
    /**
     * Initialises the channel SDK at once only if both phone-state and storage permissions are
     * already granted. Otherwise it requests both with request code 1 and leaves the init to
     * onRequestPermissionsResult.
     */
    private void initQIY_Sdk(){
        // 检查权限后初始化
        try {
            if (ActivityCompat.checkSelfPermission(this,
                    "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                // Notifiers are registered before Sdk.init so the InitNotifier is in place when
                // init reports success and triggers login.
                initQkNotifiers();
                Sdk.getInstance().init(this, "","");
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[] {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        } catch (Exception e) {
            // If the permission check throws, the same request is made, so the result callback
            // still decides whether init happens.
            ActivityCompat.requestPermissions(this, new String[] {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which is READ_PHONE_STATE in the requested order, and
        // the request code is not compared. An empty result array counts as denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Same init sequence as the already-granted path in initQIY_Sdk: notifiers first, then
            // init.
            initQkNotifiers();
            Sdk.getInstance().init(this, "","");
        } else {
            // On denial the whole process is terminated with status 0.
            System.exit(0);
            finish();
        }
    }

    /**
     * Runs only after privacy acceptance, and the order matters. initInfo creates mTTAdNative,
     * which loadSplashAd calls into, so the splash request has to come after it.
     */
    private void initSdk() {
        Log.v("", "initSdk" + "_" + "initSdk");
        
        // The channel SDK may still be waiting on a permission dialog at this point. The ad and
        // analytics setup below does not wait for it.
        initQIY_Sdk();
        //穿山甲
        initInfo();       
        loadSplashAd(m_splashId);               
     }

     /**
      * Sets up the ad client, analytics, the feed helper and the vibrator. The static methods
      * later read everything assigned here.
      */
     private void initInfo(){

        //Toutiao  
        TTAdManagerHolder.init(mActivity);
        // TTAdManagerHolder.init must run before get(), which supplies the manager that creates
        // the ad client.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
        TTAdManagerHolder.get().requestPermissionIfNecessary(mActivity);

        //友盟
        UMConfigure.init(mActivity, "","", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);

        //信息流广告
        FeedUtils.getInstance().setActivity(mActivity, m_feedAdId);

        //震动
        vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
     }

    /**
     * Registers one listener per channel SDK event. Init success starts login and exit success
     * finishes the activity; every other callback only logs.
     */
    private void initQkNotifiers() {
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier() {
                    @Override
                    public void onSuccess() {
                        // Login starts as soon as the channel SDK reports init success, with this
                        // activity as the host.
                        Log.v("", "");
                        //初始化成功后调用登录
                        User.getInstance().login(AppActivity.this);
                    }
                    @Override
                    public void onFailed(String message, String debugMessage) {
                        Log.v("", "" + message);
                    }
                }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Login and account-switch results only log the user ID and name; no state in this
                // class is updated.
                if (userInfo != null) {
                    Log.v("",
                            "initQkNotifiers" + "_" + "登陆成功\n\rUserID:  "
                                    + userInfo.getUID()
                                    + "\n\rUserName:  "
                                    + userInfo.getUserName()
                                    );
                }
            }
            @Override
            public void onCancel() {
                Log.v("", "initQkNotifiers" + "_" + "取消登陆:");
            }
            @Override
            public void onFailed(String message, String debugMessage) {
                Log.v("", "initQkNotifiers" + "_" + "登陆失败:" + message);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.v("", "initQkNotifiers" + "_" + "注销成功:");
            }
            @Override
            public void onFailed(String message, String debugMessage) {
                Log.v("", "initQkNotifiers" + "_" + "注销失败:" + message);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
                                        @Override
                                        public void onSuccess(UserInfo userInfo) {
                                            if (userInfo != null) {
                                                Log.v("",
                                                        "initQkNotifiers"+"_"+"切换账号成功\n\rUserID:  "
                                                                + userInfo.getUID()
                                                                + "\n\rUserName:  "
                                                                + userInfo.getUserName());
                                            }
						    }
							@Override
							public void onFailed(String message, String debugMessage) {
                                Log.v("",""+message);
                            }
                            
                            @Override
                            public void onCancel() {
                                Log.v("","");
                            }
						}).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID,
                                  String extrasParams) {
                Log.v("","initQkNotifiers"+"_"+"支付成功，sdkOrderID:"+sdkOrderID+""+cpOrderID);
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.v("",
                        "initQkNotifiers"+"_"+"支付取消，cpOrderID:"
                                + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String message,
                                 String extrasParams) {
                Log.v("","initQkNotifiers"+"_"+"支付失败:pay failed,cpOrderID:" + cpOrderID
                        + ",message:" + message);
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // Completes the flow started in exit(): the activity finishes only after the
                // channel SDK confirms the exit.
                AppActivity.this.finish();
            }
            @Override
            public void onFailed(String message, String debugMessage) {
                Log.v("","initQkNotifiers"+"_"+"退出失败");
            }
        });
    }
    
    public static void vibrate(){
        // Vibrates for 500 ms. The vibrator is assigned in initInfo, so this requires the privacy
        // prompt to have been accepted.
        vibrator.vibrate(500);
    }

    private static void showTopRightButton(){
        Log.d("","showTopRightButton");
    }

    /**
     * Reveals the splash layer on the UI thread, but only once a splash ad has loaded; before that
     * the call has no visible effect.
     */
    private static void showSplashAd(String codeId){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mHasLoaded){
                    mSplashContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // 信息流广告
    public static void showFeedAd(){
        FeedUtils.getInstance().callDisplayFeed();
    }

    public static void hideFeedAd(){
        FeedUtils.getInstance().callRemoveFeed();
    }

    private static void addBanner(String code) {
        Log.e("","addBanner,code = " + code);
        // Clears the hidden flag first so the next onRenderSuccess will attach the new view. The
        // code argument is only logged, and the request uses m_bannerAdId.
        bannerHasHideByPlayer = false;
         loadBannerAd(m_bannerAdId);
    }

    private static void hideBanner() {
        System.out.println("## hideBanner");
        // The flag is set before the UI-thread removal so that a render finishing after this call
        // is kept out of the container.
        bannerHasHideByPlayer = true;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run(){
                // Removal is skipped until a banner has rendered at least once.
                if(mBannerview != null){
                    mBannerContainer.removeAllViews();
                }
            }
        });

    }

    private static void loadBannerAd(String codeId) {
        System.out.println("## loadBannerAd  codeId: " + codeId);
        Log.v("","----loadbanner-----" + codeId);
        // Requests a single express banner with an accepted size of 600x60 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位ID
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(600, 60) //期望模板广告view的大小,单位dp

                .setImageAcceptedSize(600, 60)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                System.out.println("## onNativeExpressAdLoad");
                Log.v("","----banner onNativeExpressAdLoad-----");
                // An empty result returns without notifying the script layer, unlike onError
                // below.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // The interaction, dislike and download listeners are attached before render() so
                // the render outcome reaches them.
                bindAdListener(mTTAd);
                mTTAd.render();
            }

            @Override
            public void onError(int code, String message) {
                System.out.println("## loadBannerExpressAd   onError " + message + "   CODE:" + code);
                Log.v("","----err-----" + message + "CODE:" + code);
                // Script callbacks are evaluated on the GL thread, where the Cocos2d-x JavaScript
                // engine runs.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.bannerShow_err(\"\");");
                    }
                });
            }
        });
    }

    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.v("","----banner onAdClicked-----");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.v("","----banner onAdShow-----");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.v("","----banner onRenderFail-----" + msg + "CODE:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.v("","----banner onRenderSuccess-----");
                // Stored so that hideBanner knows a banner exists.
                mBannerview = view;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 200);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                // The script layer is told the banner is shown even when the hidden flag is set
                // and the view is not attached below.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.bannerShow(\"\");");
                    }
                });

                // Respects hideBanner: while the flag is true the rendered view is dropped.
                // Otherwise any older banner is removed first, so the container holds one view.
                if(!bannerHasHideByPlayer){
                    mBannerContainer.removeAllViews();
                    mBannerContainer.addView(view);
                }
            }
        });
        //dislike设置
        bindDislike(ad, false);
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.v("","----banner onIdle-----");
            }
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.v("","----banner onDownloadActive-----");
                }
            }
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.v("","----banner onDownloadPaused-----");
            }
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.v("","----banner onDownloadFailed-----");
            }
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.v("","----banner onDownloadFinished-----");
            }
            @Override
            public void onInstalled(String fileName, String appName) {
                Log.v("","----banner onInstalled-----");
            }
        });
    }

    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle) {

        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                // Any dislike choice hides the banner and sets the hidden flag, so it stays off
                // until addBanner is called again.
                hideBanner();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests 5-6-5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // SDKWrapper receives the surface view and the activity before the view is returned to
        // Cocos2dxActivity.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    // Insert Ad
    public static void showInsertBanner(String s){
        // Requests a full-screen video through loadVideoAd2 with m_insertAdId; the argument is
        // unused.
        Log.v("","showInsert");
        loadVideoAd2(m_insertAdId);
    }

    public static void showVideo(String s){
        // Starts a rewarded video request with m_rewardVideoAdId. The argument is unused, and the
        // ad is shown as soon as it loads.
        loadVideoAd(m_rewardVideoAdId);
    }

    /**
     * Loads a rewarded video and shows it on the UI thread once loaded. The script layer gets
     * rewardVideoSuccess on show, then either videoFinish or videoClose on close. Worked example:
     * a video watched to the end runs onAdShow (flag false), onVideoComplete (flag true) and
     * onAdClose, giving videoFinish. A video closed before completion reaches onAdClose with the
     * flag still false, giving videoClose.
     */
    private static void loadVideoAd(String codeId) {
        Log.v("","loadVideoAd:" + codeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("")//用户id,必传参数
                .setOrientation(2)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.v("",message);
                // A failed load clears the reward flag and reports video_err.
                videoReward = false;
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.video_err(\"\");");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Log.v("","rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                Log.v("","rewardVideoAd loaded");
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {


                    @Override
                    public void onAdShow() {
                        Log.v("","rewardVideoAd show");
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.rewardVideoSuccess(\"\");");
                            }
                        });
                        // Resetting here means each shown video starts unrewarded, whatever an
                        // earlier ad's outcome was.
                        videoReward = false;
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.v("","rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.v("","rewardVideoAd close" + videoReward);
                        // The flag decides which single callback the script layer gets:
                        // videoFinish only after onVideoComplete, videoClose otherwise.
                        if(videoReward){
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString("window.videoFinish(\"\");");
                                }
                            });
                        }else{
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString("window.videoClose(\"\");");
                                }
                            });
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        Log.v("","rewardVideoAd complete");
                        videoReward = true;
                    }

                    @Override
                    public void onVideoError() {
                        Log.v("","rewardVideoAd error");
                        // Playback errors report video_err but leave videoReward as it was. A
                        // later onAdClose still reports according to the flag.
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.video_err(\"\");");
                            }
                        });
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                    }

                    @Override
                    public void onSkippedVideo() {


                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive_vedio = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive_vedio) {
                            mHasShowDownloadActive_vedio = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }
                });
                if (mttRewardVideoAd != null){
                    // The show call is posted to the UI thread rather than run on the thread that
                    // delivered the load callback.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mttRewardVideoAd.showRewardVideoAd(mActivity);
                        }
                    });
                }
            }
        });
    }


    /**
     * Loads a full-screen video and shows it as soon as it loads, without waiting for the cached
     * callback. Only the show is reported to the script layer, as insetVideoSuccess. A load error
     * is only logged, so the script gets no callback on failure, and close, skip and completion
     * are ignored.
     */
    private static void loadVideoAd2(String codeId) {
        System.out.println("dev loadVideoAd2  codeId： " + codeId);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(2)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        //step5:请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("",message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.v("","FullVideoAd loaded");
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {


                    @Override
                    public void onAdShow() {
                        Log.v("","FullVideoAd show");
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.insetVideoSuccess(\"\");");
                            }
                        });
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                if (mttFullVideoAd != null)
                {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mttFullVideoAd.showFullScreenVideoAd(mActivity);
                        }
                    });
                }
            }

            //视频广告的素材加载到本地后，此方法会被回调
            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    public static void sendMsg(String eventId){
        Log.v("","sendMsg1" + eventId);
        // Reports a custom analytics event named by eventId, attributed to mActivity; analytics is
        // configured in initInfo.
        MobclickAgent.onEvent(mActivity, eventId);
    }

    /**
     * Requests the splash ad with the SDK's own 3000 ms timeout. Error and timeout clear
     * mHasLoaded and remove the splash views. A successful load sets mHasLoaded, cancels the
     * fallback timer and puts the splash view into the still-invisible container.
     */
    private void loadSplashAd(String codeId ) {
        Log.d("","loadSplashAd:" + codeId);
        //step3:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

       //step5:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理 width=1080,height=1920
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("","loadSplashAdError:" + message);
                // Keeping mHasLoaded false keeps showSplashAd from revealing an empty layer.
                mHasLoaded = false;
                showToast(message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                mHasLoaded = false;
                Log.d("","loadSplashAdonTimeout");
                showToast("开屏广告加载超时");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("", "onSplashAdLoad");
                mHasLoaded = true;
                // Passing null removes every pending message, which cancels the MSG_GO_MAIN
                // fallback so handleMsg cannot clear the splash once an ad exists.
                mHandler.removeCallbacksAndMessages(null);
                // By this point mHasLoaded is true and the timer is cancelled, so a null ad leaves
                // the splash layer as it is.
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                if (view != null) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    // A loaded ad without a view is handled like a failure, and the splash layer
                    // is cleared.
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("","onAdClicked");
                        showToast("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("","");
                        showToast("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("","");
                        showToast("开屏广告跳过");
                        // Skip and countdown end both remove the splash view through the same path
                        // as a load failure.
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("","onAdTimeOver");
                        showToast("开屏广告倒计时结束");
                        goToMainActivity();
                    }
                });


                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // This is an instance field of the listener, so the active-download toast
                        // fires once per splash ad, unlike the static banner flag.
                        boolean hasShownActive = false;
                        @Override
                        public void onIdle() {
                        }

                         @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShownActive) {
                                showToast("");
                                hasShownActive = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    @Override
    public void handleMsg(Message msg) {
        // Only MSG_GO_MAIN is handled, and only while no splash ad has loaded. onSplashAdLoad
        // removes the message, so this branch covers loads that had not finished within 3000 ms of
        // onCreate.
        if (msg.what == MSG_GO_MAIN) {
            if (!mHasLoaded) {
                showToast("广告已超时，跳到主页面");
                goToMainActivity();
            }
        }
    }

    /**
     * 将角色信息提交到QuickSDK
     */
    public void setUserInfo() {
        // Every role field is a fixed literal here rather than a value read from game state.
        GameRoleInfo gameRole = new GameRoleInfo();
        gameRole.setServerID("1");        //可选字段
        gameRole.setServerName("");   //可选字段
        gameRole.setGameRoleName("");      //可选字段
        gameRole.setGameRoleID("");        //可选字段
        gameRole.setGameUserLevel("12");        //可选字段
        gameRole.setVipLevel("9");      //可选字段
        gameRole.setGameBalance("5000");        //可选字段
        gameRole.setGameUserLevel("12");        //可选字段
        gameRole.setPartyName("");      //可选字段
        gameRole.setRoleCreateTime("");     //可选字段，10位数时间戳(单位:秒) 。
        gameRole.setPartyId("1100");                     //可选字段
        gameRole.setGameRoleGender(""); //可选字段
        gameRole.setGameRolePower("38");                     //可选字段
        gameRole.setPartyRoleId("11");                   //可选字段
        gameRole.setPartyRoleName("");                     //可选字段
        gameRole.setProfessionId("38");                     //可选字段
        gameRole.setProfession("");                     //可选字段
        gameRole.setFriendlist("");                     //可选字段
        User.getInstance().setGameRoleInfo(this, gameRole, true);
    }

    private void exit() {

        // If the channel SDK provides its own exit dialog, the exit is handed to it directly.
        // Otherwise this activity asks first, and only the positive button calls Sdk.exit. In both
        // cases finishing happens in ExitNotifier.onSuccess.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(this);
        } else {
            // The negative button has no listener, so it only dismisses the dialog.
            new AlertDialog.Builder(this).setTitle("")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(AppActivity.this);
                        }
                    })
                    .setNegativeButton("", null)
                    .show();
        }
    }
 

    private static void share(String shareCode) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume is forwarded with mActivity, the instance stored in onCreate.
        Sdk.getInstance().onResume(mActivity);
        SDKWrapper.getInstance().onResume();

        MobclickAgent.onResume(mActivity);

        // Set by onStop, so any resume after the activity was stopped cancels the fallback timer
        // and clears the splash layer instead of showing the splash again.
        if (mForceGoMain){
            mHandler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }                
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(this);
        SDKWrapper.getInstance().onPause();

        MobclickAgent.onPause(mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
        // Marks that the activity has been in the background; onResume reads it.
        mForceGoMain = true;
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // The wrapper is notified before super, which may finish the activity.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The wrapper sees the new configuration before the activity applies it.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // State is offered to the wrapper before super saves the activity's own state.
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // The wrapper sees onStart before the activity does, and the channel SDK after it.
        SDKWrapper.getInstance().onStart();
        super.onStart();
        Sdk.getInstance().onStart(mActivity);
    }

    private void showToast(String content) {
    }

    // 移除开屏广告视图，回到主页面
    private void goToMainActivity() {
        // Only empties the splash container; no activity is started, and the container stays in
        // the layout. Repeated calls from error, timeout, skip or resume just find it empty.
        mSplashContainer.removeAllViews();
    }
}
