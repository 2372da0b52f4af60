/*
 * Stand-in for the Facebook Audience Network SDK (see StandInNetwork): no SDK and no network.
 */
package com.mivorio.dev540689.app544048.AdManager.AdNetwork;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.Facebook.OnRewardFacebookListener;
import com.mivorio.dev540689.app544048.R;

public class FacebookManager extends StandInNetwork {
    private OnRewardFacebookListener listener;

    public FacebookManager(Activity activity) {
        super(activity);
    }

    public void buildBannerFacebook(String unitId) {
        showContainer(R.id.bodyBanner, unitId);
    }

    public void buildNativeFacebook(String unitId) {
        showContainer(R.id.bodyNative, unitId);
    }

    public void buildNativeFacebookItemViews(String unitId, FrameLayout adView, RelativeLayout shimmer) {
        showNativeRow(unitId, adView, shimmer);
    }

    public void buildInterstitialFacebook(String unitId) {
        loadInterstitial(unitId);
    }

    public void buildRewardFacebook(String unitId) {
        loadReward(unitId, () -> listener.onAdRewardLoaded(), message -> listener.onAdRewardFailed(message));
    }

    public void setOnRewardFacebookListener(OnRewardFacebookListener listener) {
        this.listener = listener;
    }

    public void showRewardVideo() {
        listener.onEarnedReward();
    }

    public void onBannerDestroy() {
        destroy();
    }
}
