// Stand-in for QuickSDK (not rebuilt): init succeeds; privacy is a plain dialog.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class Sdk {

    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        // Ignores productCode and productKey and reports success at once, unlike the real SDK
        // initialisation, which can fail.
        QuickSDK.getInstance().getInitNotifier().onSuccess();
    }

    public void showPrivace(Activity activity, final BaseCallBack callBack) {
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    callBack.onSuccess();
                } else {
                    callBack.onFailed();
                }
            }
        };
        new AlertDialog.Builder(activity).setMessage("Accept the privacy terms?")
                .setPositiveButton("Agree", answer).setNegativeButton("Refuse", answer).show();
    }
}
