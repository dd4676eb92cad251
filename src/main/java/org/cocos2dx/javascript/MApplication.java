/*
 * An Application that keeps a static handle to itself and tracks the activity most recently
 * created or resumed, for code that needs a page without being passed one. Both values are set
 * only in onCreate, so getInstance returns null until the application has been created. The
 * tracked activity is cleared only when that same activity is destroyed.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class MApplication extends Application {

    private static MApplication instance;
    // 当前运行的页面，隐私协议弹窗显示在它上面
    private Activity currentActivity;

    public static MApplication getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Comparing first keeps a newer page current when an older one is destroyed later.
                // For example, A resumed, then B resumed, then A destroyed leaves B as current.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }
}
