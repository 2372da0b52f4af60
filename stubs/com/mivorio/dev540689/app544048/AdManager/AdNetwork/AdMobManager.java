/*
 * Stand-in for the AdMob SDK (see StandInNetwork): no SDK and no network.
 */
package com.mivorio.dev540689.app544048.AdManager.AdNetwork;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.AdMob.OnRewardMobListener;
import com.mivorio.dev540689.app544048.AdManager.NativeTemplates.TemplateView;
import com.mivorio.dev540689.app544048.R;

public class AdMobManager extends StandInNetwork {
    private OnRewardMobListener listener;

    public AdMobManager(Activity activity) {
        super(activity);
    }

    public void buildBannerAd(String unitId) {
        showContainer(R.id.bodyBanner, unitId);
    }

    public void buildNativeAd(String unitId) {
        showContainer(R.id.bodyNative, unitId);
    }

    public void buildNativeAdItemViews(String unitId, TemplateView adView, RelativeLayout shimmer) {
        showNativeRow(unitId, adView, shimmer);
    }

    public void buildInterstitialAd(String unitId) {
        loadInterstitial(unitId);
    }

    public void buildRewardVideoAd(String unitId) {
        loadReward(unitId, () -> listener.onAdRewardLoaded(), message -> listener.onAdRewardFailed(message));
    }

    public void setOnRewardMobListener(OnRewardMobListener listener) {
        this.listener = listener;
    }

    public void showRewardVideo() {
        listener.onEarnedReward();
    }

    public void destroyBannerAd() {
        destroy();
    }
}
