package com.mivorio.dev540689.app544048.AdManager.InterfaceAd.Facebook;

/**
 * Reward video results of the Facebook network.
 */
public interface OnRewardFacebookListener {
    void onAdRewardLoaded();

    /**
     * Only this call marks the reward as earned; loaded means ready.
     */
    void onEarnedReward();

    void onVideoSkipped();

    void onAdRewardFailed(String msg);
}
