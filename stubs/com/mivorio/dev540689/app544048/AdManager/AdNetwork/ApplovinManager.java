/*
 * Stand-in for the AppLovin MAX SDK (see StandInNetwork): no SDK and no network.
 */
package com.mivorio.dev540689.app544048.AdManager.AdNetwork;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.AppLovin.OnRewardApplovinEarned;
import com.mivorio.dev540689.app544048.R;

public class ApplovinManager extends StandInNetwork {
    private OnRewardApplovinEarned listener;

    public ApplovinManager(Activity activity) {
        super(activity);
    }

    public void buildBannerMAX(String unitId) {
        showContainer(R.id.bodyBanner, unitId);
    }

    public void buildNativeAd(String unitId) {
        showContainer(R.id.bodyNative, unitId);
    }

    public void buildNativeAdItemViews(String unitId, FrameLayout adView, RelativeLayout shimmer) {
        showNativeRow(unitId, adView, shimmer);
    }

    public void buildInterstitialMAX(String unitId) {
        loadInterstitial(unitId);
    }

    public void buildRewardVideoAd(String unitId) {
        loadReward(unitId, () -> listener.onApplovinRewardLoaded(), message -> listener.onApplovinRewardFailed(message));
    }

    public void setOnRewardApplovinEarned(OnRewardApplovinEarned listener) {
        this.listener = listener;
    }

    public void showRewardVideo() {
        listener.onApplovinEarnedReward();
    }

    public void onDestroyBanner() {
        destroy();
    }
}
