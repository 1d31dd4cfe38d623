// Stand-in for TapAd (not rebuilt): every rewarded video loads.
package com.tapsdk.tapad;

public class TapAdNative {

    public interface RewardVideoAdListener {

        void onRewardVideoAdLoad(TapRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
        // The TapAd SDK fetches the ad over the network and calls back later, but this stub calls
        // the load callback before returning.
        listener.onRewardVideoAdLoad(new TapRewardVideoAd(request));
    }
}
