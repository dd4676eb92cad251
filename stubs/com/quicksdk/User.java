// Stand-in for the channel SDK's user service (see QuickSDK): there are no accounts here, so login
// reports failure; the role info is logged.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

public class User {

    public static final String TAG = "QuickSDK";

    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        if (QuickSDK.getInstance().loginNotifier != null) {
            QuickSDK.getInstance().loginNotifier.onFailed("no account", "the stand-in has no accounts");
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i(TAG, "setGameRoleInfo " + roleInfo + " isCreateRole=" + isCreateRole);
    }
}
