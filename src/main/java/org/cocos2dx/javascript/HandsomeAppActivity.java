/*
 * Cocos2d-x activity that records itself in Constant.gameAppActivity on creation so the static
 * helpers here can reach a live Context, which means onCreate must run before any of them. The
 * helpers vibrate the device, copy text to the clipboard and report the package name, SDK name and
 * native version. Each of them ignores its String param except setClipData.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Vibrator;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HandsomeAppActivity extends Cocos2dxActivity {
    Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.gameAppActivity = this;
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    static void Vibrator() {
        // Vibrates for 100 milliseconds using the service fetched in onCreate.
        Constant.gameAppActivity.vibrator.vibrate(100);
    }
    static String getSdkName(String param){
        return Constant.SdkName;
    }
    static String nativeVersion(String param){
        return Constant.NativeVersion;
    }
    static String setClipData(String param){
        ClipboardManager clipboardManager=(ClipboardManager)Constant.gameAppActivity.getSystemService(CLIPBOARD_SERVICE);  //获得剪贴板
        ClipData clipData=ClipData.newPlainText("Label",param);  //将复制文字设置到剪贴板
        clipboardManager.setPrimaryClip(clipData);
        // Returns an empty string either way, so the caller learns nothing about whether the copy
        // succeeded.
        return "";
    }

    public static String getPackName(String param){
        return Constant.gameAppActivity.getPackageName();
    }

    private String getVersionName(String param) throws Exception {
        // 获取 PackageManager
        android.content.pm.PackageManager packageManager = getPackageManager();
        // 获取 PackageInfo
        android.content.pm.PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);

        return packageInfo.versionName;
    }
}
