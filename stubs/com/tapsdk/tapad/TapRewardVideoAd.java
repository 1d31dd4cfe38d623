// Stand-in for TapAd (not rebuilt): a plain dialog stands for the video; watched earns the reward.
package com.tapsdk.tapad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class TapRewardVideoAd {

    public interface RewardAdInteractionListener {

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);
    }

    private final AdRequest request;
    private RewardAdInteractionListener listener;

    TapRewardVideoAd(AdRequest request) {
        this.request = request;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        DialogInterface.OnClickListener end = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean watched = which == DialogInterface.BUTTON_POSITIVE;
                // The reward name is the request's extra1, the amount is 1 when watched and 0 when
                // skipped, and the code is always 0.
                listener.onRewardVerify(watched, watched ? 1 : 0, request.extra1, 0, watched ? "watched" : "skipped");
            }
        };
        new AlertDialog.Builder(activity).setMessage("Rewarded video, ad space " + request.spaceId)
                .setPositiveButton("Watched", end).setNegativeButton("Skip", end).show();
    }
}
