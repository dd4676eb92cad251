// Stand-in for the QuickSDK channel SDK (init, sign-in, pay, exit), which no registry serves: it only lets
// the project's code run. Init succeeds; there are no accounts here, so sign-in fails; nothing is ever paid.
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {

    private static final QuickSDK instance = new QuickSDK();

    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    ExitNotifier exitNotifier;

    public static QuickSDK getInstance() {
        return instance;
    }

    public void setIsLandScape(boolean landscape) {
    }

    public QuickSDK setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public QuickSDK setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    // The stand-in never signs in, so there is no logout or account switch to report.
    public QuickSDK setLogoutNotifier(LogoutNotifier notifier) {
        return this;
    }

    public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        return this;
    }

    // Nothing is ever paid here.
    public QuickSDK setPayNotifier(PayNotifier notifier) {
        return this;
    }

    public QuickSDK setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    // The stand-in has no exit dialog of its own.
    public boolean isShowExitDialog() {
        return false;
    }
}
