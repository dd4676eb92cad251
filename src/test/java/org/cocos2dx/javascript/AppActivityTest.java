/*
 * Robolectric tests that launch AppActivity and check the game's Android shell against the stub ad
 * and channel SDKs. Each test builds the activity, answers the privacy dialog through its buttons,
 * then acts as the game by invoking AppActivity's static methods reflectively. Results are read
 * from ShadowLog and from the content frame's children, by position: child 0 is the GL surface,
 * child 1 the banner holder, child 2 the splash holder, and a feed ad is added as a fourth. Calls
 * into the game's JS are checked as the strings logged under the bridge's tag, in call order.
 */
package org.cocos2dx.javascript;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.quicksdk.User;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * The two permissions the tests expect AppActivity to request. assertArrayEquals compares
     * order too.
     */
    private static final String[] PERMISSIONS = {
            "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * setup() runs create, start, postCreate, resume and visible, so the privacy dialog is already
     * showing when this returns.
     */
    private static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Clicks a button on the newest dialog, then idles the main looper so that work posted by the
     * click runs before the test checks anything.
     */
    private static void answerPrivacy(boolean accept) {
        AlertDialog privacy = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        privacy.getButton(accept ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The game's JS reaches AppActivity's static methods, private ones too, through the engine's reflection.
    private static void js(String method, String... args) throws Exception {
        // Every argument is a String, so the parameter types are that many String.class entries.
        // For example, js("hideBanner") looks up a method with no parameters, and js("addBanner",
        // "") looks up one taking a single String.
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method m = AppActivity.class.getDeclaredMethod(method, types);
        // setAccessible is needed because some target methods are private. invoke gets null as the
        // receiver because the methods are static.
        m.setAccessible(true);
        m.invoke(null, (Object[]) args);
    }

    /**
     * Keeps only each entry's message text, in the order the entries were logged under the tag.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> jsCalls() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    private static FrameLayout content(AppActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * The cast relies on the banner holder being child 1 of the content frame, and fails if
     * AppActivity adds its views in another order.
     */
    private static RelativeLayout banner(AppActivity activity) {
        return (RelativeLayout) content(activity).getChildAt(1);
    }

    /**
     * The cast relies on the splash holder being child 2 of the content frame.
     */
    private static FrameLayout splash(AppActivity activity) {
        return (FrameLayout) content(activity).getChildAt(2);
    }

    @Test
    public void startShowsGameViewContainersAndPrivacy() {
        // A first activity goes through to destroy before the one under test starts, so the checks
        // below apply to a second launch in the same process.
        Robolectric.buildActivity(AppActivity.class).setup().pause().stop().destroy();
        AppActivity activity = start();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MApplication);
        assertNull(activity.getActionBar());
        // Expects three children: the GL surface, the banner holder anchored at the bottom, and
        // the hidden splash holder.
        assertEquals(3, content(activity).getChildCount());
        assertTrue(content(activity).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner(activity).getLayoutParams()).gravity);
        assertEquals(View.INVISIBLE, splash(activity).getVisibility());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void acceptingPrivacyInitialisesSdksAndShowsLoadedSplashOnRequest() throws Exception {
        AppActivity activity = start();
        answerPrivacy(true);

        // After acceptance, the splash ad is already loaded into its holder but stays hidden until
        // the game asks for it.
        assertEquals(1, splash(activity).getChildCount());
        assertEquals(View.INVISIBLE, splash(activity).getVisibility());
        js("showSplashAd", "");
        assertEquals(View.VISIBLE, splash(activity).getVisibility());
    }

    @Test
    public void rejectingPrivacyInitialisesNothing() {
        AppActivity activity = start();
        answerPrivacy(false);

        // Rejection must leave no permission request, no splash ad, and no log under the empty
        // tag, which is the tag FeedUtils errors and the login message checked below are logged
        // under.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(0, splash(activity).getChildCount());
        assertTrue(logs("").isEmpty());
    }

    @Test
    public void missingPermissionsAreAskedAndGrantingStartsChannelSdkAndLogin() {
        AppActivity activity = start();
        answerPrivacy(true);

        // With neither permission granted, acceptance requests both, and channel sign-in has not
        // been tried yet.
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(logs("").contains("initQkNotifiers_登陆失败:no account"));
        // Request code 1 with both permissions granted starts the channel SDK. Its sign-in then
        // fails and logs the message checked next.
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertTrue(logs("").contains("initQkNotifiers_登陆失败:no account"));
    }

    @Test
    public void grantedPermissionsStartChannelSdkAtOnce() {
        // Because both permissions are granted beforehand, acceptance makes no request and sign-in
        // is tried straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        AppActivity activity = start();
        answerPrivacy(true);

        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(logs("").contains("initQkNotifiers_登陆失败:no account"));
    }

    @Test
    public void offlineAdRequestsReportErrorsToTheGame() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the stub ad loader answer every request with onError.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppActivity activity = start();
        answerPrivacy(true);

        js("showSplashAd", "");
        // Offline, no splash ad was loaded, so the request leaves the holder hidden.
        assertEquals(View.INVISIBLE, splash(activity).getVisibility());
        js("addBanner", "");
        js("showVideo", "");
        // Only the banner and video errors reach JS, in that order; the splash request sends
        // nothing.
        assertEquals(Arrays.asList("window.bannerShow_err(\"\");", "window.video_err(\"\");"), jsCalls());
    }

    @Test
    public void bannerShowsAndHideOrDislikeRemovesIt() throws Exception {
        AppActivity activity = start();
        answerPrivacy(true);

        js("addBanner", "");
        // Exactly one JS call is expected: the banner reporting that it is shown.
        assertEquals(Arrays.asList("window.bannerShow(\"\");"), jsCalls());
        assertEquals(1, banner(activity).getChildCount());
        // hideBanner takes no arguments, so js looks up the overload with no parameters.
        js("hideBanner");
        assertEquals(0, banner(activity).getChildCount());

        js("addBanner", "");
        // The second banner is closed through the dislike path, via a long press, instead of
        // hideBanner, and must be removed as well.
        banner(activity).getChildAt(0).performLongClick();
        assertEquals(0, banner(activity).getChildCount());
    }

    @Test
    public void rewardVideoReportsShowThenFinish() throws Exception {
        start();
        answerPrivacy(true);

        js("showVideo", "");
        // Both the show and the finish are expected, in this order, before js returns.
        assertEquals(Arrays.asList("window.rewardVideoSuccess(\"\");", "window.videoFinish(\"\");"), jsCalls());
    }

    @Test
    public void fullScreenVideoReportsShow() throws Exception {
        start();
        answerPrivacy(true);

        js("showInsertBanner", "");
        // Only the show is reported to JS for the full-screen video.
        assertEquals(Arrays.asList("window.insetVideoSuccess(\"\");"), jsCalls());
    }

    @Test
    public void feedAdShowsAndHides() throws Exception {
        AppActivity activity = start();
        answerPrivacy(true);

        js("showFeedAd");
        // The feed ad becomes a fourth child of the content frame, and hiding it brings the count
        // back to three.
        assertEquals(4, content(activity).getChildCount());
        js("hideFeedAd");
        assertEquals(3, content(activity).getChildCount());
    }

    @Test
    public void vibrateRunsTheVibratorForHalfASecond() {
        AppActivity activity = start();
        answerPrivacy(true);

        // vibrate is static. The check reads the vibrator service the activity sees and expects
        // 500 ms.
        AppActivity.vibrate();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void sendMsgHandsTheEventToUmeng() {
        // Turns on the analytics SDK's logging so that its rejection message reaches ShadowLog.
        UMConfigure.setLogEnabled(true);
        start();
        answerPrivacy(true);

        // new char[129] is all '\0', and replace turns each into 'e', giving a 129-character key.
        // The rejection logged for it proves the event reached the analytics SDK.
        String tooLong = new String(new char[129]).replace('\0', 'e');
        AppActivity.sendMsg(tooLong);
        assertTrue(logs("MobclickAgent").contains("key is " + tooLong + ", please check key, illegal"));
    }

    @Test
    public void setUserInfoHandsTheRoleToTheChannelSdk() {
        // No privacy answer is given here; setUserInfo is called directly on the fresh activity.
        start().setUserInfo();

        // The first line logged under the channel SDK's user tag must hold the role's fields.
        // Passing role as the message shows that line if the check fails.
        String role = logs(User.TAG).get(0);
        assertTrue(role, role.contains("serverID=1") && role.contains("vipLevel=9") && role.contains("partyId=1100"));
    }

    @Test
    public void wholeLifecycleRunsAndComingBackRemovesSplash() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        answerPrivacy(true);
        assertEquals(1, splash(activity).getChildCount());

        // Leaving and coming back through restart and resume is expected to take the splash ad out
        // of its holder.
        controller.pause().stop().restart().start().resume();
        assertEquals(0, splash(activity).getChildCount());

        // The remaining lifecycle and result hooks run only to show that none of them throw. The
        // last check expects the activity to be finishing after the back press and destroy.
        controller.newIntent(new Intent());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        activity.onRestoreInstanceState(state);
        activity.onActivityResult(1, 0, null);
        activity.onBackPressed();
        controller.pause().stop().destroy();
        assertTrue(activity.isFinishing());
    }
}
