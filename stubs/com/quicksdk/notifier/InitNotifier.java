// Stand-in for the channel SDK's init callback (see QuickSDK).
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String debugMessage);
}
