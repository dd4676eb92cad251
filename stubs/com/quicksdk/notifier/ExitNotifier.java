// Stand-in for the channel SDK's exit callback (see QuickSDK).
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String debugMessage);
}
