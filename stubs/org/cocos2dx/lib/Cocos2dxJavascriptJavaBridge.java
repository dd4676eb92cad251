// Stand-in for the Cocos2d-x engine's Java-to-JS bridge (see Cocos2dxActivity): there is no JS engine,
// so the script is logged, and each call to the game can be seen.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
