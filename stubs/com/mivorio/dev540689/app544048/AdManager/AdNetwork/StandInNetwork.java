/*
 * Stand-in for an ad network SDK: no SDK and no network. The three network managers hand their
 * calls to it. A request with a unit id shows its container, an interstitial is shown as the
 * app's DialogAd, and a reward video is earned as soon as it is shown.
 */
package com.mivorio.dev540689.app544048.AdManager.AdNetwork;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivorio.dev540689.app544048.AdManager.DialogAd;
import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.OnAdClosed;
import com.mivorio.dev540689.app544048.R;

class StandInNetwork {
    /**
     * What a reward request answers: loaded, earned or failed, each told in the network's own words.
     */
    interface RewardListener {
        void onLoaded();

        void onEarned();

        void onFailed(String message);
    }

    private final Activity activity;
    private boolean interstitialReady;
    private DialogAd dialogAd;
    private RewardListener rewardListener;

    StandInNetwork(Activity activity) {
        this.activity = activity;
    }

    void showContainer(int id, String unitId) {
        View container = activity.findViewById(id);
        if (container != null && !unitId.isEmpty()) {
            container.setVisibility(View.VISIBLE);
        }
    }

    void hideContainer(int id) {
        View container = activity.findViewById(id);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    void showNativeRow(String unitId, View adView, RelativeLayout shimmer) {
        if (!unitId.isEmpty()) {
            adView.setVisibility(View.VISIBLE);
            shimmer.setVisibility(View.GONE);
        }
    }

    void loadInterstitial(String unitId) {
        interstitialReady = !unitId.isEmpty();
    }

    void showInterstitial(OnAdClosed onAdClosed) {
        if (!interstitialReady) {
            onAdClosed.onAdClosed();
            return;
        }
        dialogAd = new DialogAd(activity);
        dialogAd.setOnDialogAdFinish(() -> {
            dialogAd.dismiss();
            onAdClosed.onAdClosed();
        });
    }

    /**
     * Answers after the caller returns, since the caller sets its listener just after this call.
     */
    void loadReward(String unitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (rewardListener == null) {
                return;
            }
            if (unitId != null && !unitId.isEmpty()) {
                rewardListener.onLoaded();
            } else {
                rewardListener.onFailed("No reward unit id");
            }
        });
    }

    void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    void showReward() {
        if (rewardListener != null) {
            rewardListener.onEarned();
        }
    }

    void destroy() {
        hideContainer(R.id.bodyBanner);
        if (dialogAd != null) {
            dialogAd.dismiss();
        }
    }
}
