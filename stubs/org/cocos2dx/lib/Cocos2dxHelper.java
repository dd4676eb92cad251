// Stand-in for the Cocos2d-x engine's helper (see Cocos2dxActivity): there is no GL thread, so the
// Runnable runs at once on the caller's thread.
package org.cocos2dx.lib;

public class Cocos2dxHelper {

    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
