// Stand-in for QuickSDK billing (not rebuilt): the stand-in only ever fails.
package com.quicksdk.notifier;

public interface PayNotifier {

    void onFailed(String cpOrderID, String message, String trace);
}
