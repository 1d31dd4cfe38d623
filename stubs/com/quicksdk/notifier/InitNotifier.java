// Stand-in for QuickSDK (not rebuilt).
package com.quicksdk.notifier;

public interface InitNotifier {

    void onSuccess();
}
