package com.mivorio.dev540689.app544048.AdManager.InterfaceAd.AppLovin;

/**
 * Reward video results of the AppLovin network.
 */
public interface OnRewardApplovinEarned {
    void onApplovinRewardLoaded();

    /**
     * Only this call marks the reward as earned; loaded means ready.
     */
    void onApplovinEarnedReward();

    void onApplovinVideoSkipped();

    void onApplovinRewardFailed(String msg);
}
