package com.mivorio.dev540689.app544048.AdManager.InterfaceAd.AdMob;

/**
 * Reward video results of the AdMob network.
 */
public interface OnRewardMobListener {
    void onAdRewardLoaded();

    /**
     * Only this call marks the reward as earned; loaded means ready.
     */
    void onEarnedReward();

    void onVideoSkipped();

    void onAdRewardFailed(String msg);
}
