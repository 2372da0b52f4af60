/*
 * Stand-in for the Facebook Audience Network SDK (see StandInNetwork): no SDK and no network.
 */
package com.mivorio.dev540689.app544048.AdManager.AdNetwork;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.Facebook.OnRewardFacebookListener;
import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.OnAdClosed;
import com.mivorio.dev540689.app544048.R;

public class FacebookManager {
    private final StandInNetwork network;

    public FacebookManager(Activity activity) {
        network = new StandInNetwork(activity);
    }

    public void buildBannerFacebook(String unitId) {
        network.showContainer(R.id.bodyBanner, unitId);
    }

    public void buildNativeFacebook(String unitId) {
        network.showContainer(R.id.bodyNative, unitId);
    }

    public void buildNativeFacebookItemViews(String unitId, FrameLayout frameLayout, RelativeLayout shimmer) {
        network.showNativeRow(unitId, frameLayout, shimmer);
    }

    public void buildInterstitialFacebook(String unitId) {
        network.loadInterstitial(unitId);
    }

    public void showInterstitial(View view, OnAdClosed onAdClosed) {
        network.showInterstitial(onAdClosed);
    }

    public void buildRewardFacebook(String unitId) {
        network.loadReward(unitId);
    }

    public void setOnRewardFacebookListener(OnRewardFacebookListener listener) {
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

    public void onBannerDestroy() {
        network.destroy();
    }
}
