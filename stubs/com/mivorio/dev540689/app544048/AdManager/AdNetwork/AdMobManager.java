/*
 * Stand-in for the AdMob SDK (see StandInNetwork): no SDK and no network.
 */
package com.mivorio.dev540689.app544048.AdManager.AdNetwork;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.AdMob.OnRewardMobListener;
import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.OnAdClosed;
import com.mivorio.dev540689.app544048.AdManager.NativeTemplates.TemplateView;
import com.mivorio.dev540689.app544048.R;

public class AdMobManager {
    private final StandInNetwork network;

    public AdMobManager(Activity activity) {
        network = new StandInNetwork(activity);
    }

    public void buildBannerAd(String unitId) {
        network.showContainer(R.id.bodyBanner, unitId);
    }

    public void buildNativeAd(String unitId) {
        network.showContainer(R.id.bodyNative, unitId);
    }

    public void buildNativeAdItemViews(String unitId, TemplateView templateView, RelativeLayout shimmer) {
        network.showNativeRow(unitId, templateView, shimmer);
    }

    public void buildInterstitialAd(String unitId) {
        network.loadInterstitial(unitId);
    }

    public void showInterstitial(View view, OnAdClosed onAdClosed) {
        network.showInterstitial(onAdClosed);
    }

    public void buildRewardVideoAd(String unitId) {
        network.loadReward(unitId);
    }

    public void setOnRewardMobListener(OnRewardMobListener listener) {
        network.setRewardListener(new StandInNetwork.RewardListener() {
            @Override
            public void onLoaded() {
                listener.onAdRewardLoaded();
            }

            @Override
            public void onEarned() {
                listener.onEarnedReward();
            }

            @Override
            public void onFailed(String message) {
                listener.onAdRewardFailed(message);
            }
        });
    }

    public void showRewardVideo() {
        network.showReward();
    }

    public void destroyBannerAd() {
        network.destroy();
    }
}
