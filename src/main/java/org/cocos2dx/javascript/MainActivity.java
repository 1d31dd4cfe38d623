/*
 * Connects the QuickSDK and TapAd SDKs to the game's script side through QuickSDKTool's static
 * state and helpers. onCreate first publishes the activity, then registers one notifier per SDK
 * event, and only after that starts SDK init, because init reports back through the init notifier.
 * The init, login, account-switch and logout notifiers update QuickSDKTool's flags and cached
 * data, while payment failures are only logged. showAd loads one rewarded video per call and
 * passes its verdict to the script as videoCallback.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapRewardVideoAd;

public class MainActivity extends HandsomeAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before any SDK call, so that QuickSDKTool's static helpers can reach the
        // activity when the notifiers below fire.
        QuickSDKTool.mainActivity = this;
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // With Extend reporting channel type 1, this stores {"channelType":1}, which the
                // script later receives as the argument of initCallback.
                QuickSDKTool.initData = new JSONObject().fluentPut("channelType", Extend.getInstance().getChannelType()).toJSONString();
                QuickSDKTool.hasInit = true;
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                QuickSDKTool.loginCallBack(userInfo);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Clearing the flag makes the next sdkLogin show the sign-in dialog again instead
                // of answering from the cache.
                QuickSDKTool.hasLogin = false;
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                QuickSDKTool.switchCallBack(userInfo);
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                // Only the order id and the message are logged and trace is dropped, for example
                // "pay failed cpOrderID:B1 message:unpaid, amount 6".
                Log.d("QUICKSDK", "pay failed cpOrderID:" + cpOrderID + " message:" + message);
            }
        });
        Sdk.getInstance().init(this, Constant.ProductCode, Constant.ProductKey);
    }

    public void showAd(String param) {
        // param travels as the request's extra1. The reward callback below forwards only
        // rewardVerify, as "true" or "false", and ignores the amount, name, code and msg.
        AdRequest request = new AdRequest.Builder().withSpaceId(Constant.AdSpaceId).withExtra1(param).build();
        TapAdManager.get().createAdNative(this).loadRewardVideoAd(request, new TapAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(TapRewardVideoAd ad) {
                // The listener is set before the ad is shown, so the verdict has a receiver when
                // the video ends.
                ad.setRewardAdInteractionListener(new TapRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        QuickSDKTool.CallJs("videoCallback", String.valueOf(rewardVerify));
                    }
                });
                ad.showRewardVideoAd(MainActivity.this);
            }
        });
    }
}
