/*
 * Stand-in for the AppLovin MAX SDK (see StandInNetwork): no SDK and no network.
 */
package com.mivorio.dev540689.app544048.AdManager.AdNetwork;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.AppLovin.OnRewardApplovinEarned;
import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.OnAdClosed;
import com.mivorio.dev540689.app544048.R;

public class ApplovinManager {
    private final StandInNetwork network;

    public ApplovinManager(Activity activity) {
        network = new StandInNetwork(activity);
    }

    public void buildBannerMAX(String unitId) {
        network.showContainer(R.id.bodyBanner, unitId);
    }

    public void buildNativeAd(String unitId) {
        network.showContainer(R.id.bodyNative, unitId);
    }

    public void buildNativeAdItemViews(String unitId, FrameLayout frameLayout, RelativeLayout shimmer) {
        network.showNativeRow(unitId, frameLayout, shimmer);
    }

    public void buildInterstitialMAX(String unitId) {
        network.loadInterstitial(unitId);
    }

    public void showInterstitial(View view, OnAdClosed onAdClosed) {
        network.showInterstitial(onAdClosed);
    }

    public void buildRewardVideoAd(String unitId) {
        network.loadReward(unitId);
    }

    public void setOnRewardApplovinEarned(OnRewardApplovinEarned listener) {
        network.setRewardListener(new StandInNetwork.RewardListener() {
            @Override
            public void onLoaded() {
                listener.onApplovinRewardLoaded();
            }

            @Override
            public void onEarned() {
                listener.onApplovinEarnedReward();
            }

            @Override
            public void onFailed(String message) {
                listener.onApplovinRewardFailed(message);
            }
        });
    }

    public void showRewardVideo() {
        network.showReward();
    }

    public void onDestroyBanner() {
        network.destroy();
    }
}
