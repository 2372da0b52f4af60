package com.mivorio.dev540689.app544048.AdManager.InterfaceAd;

/**
 * Reward video results as AdManager hands them on, whichever network served the video.
 */
public interface OnRewardAdapter {
    void onAdapterRewardLoaded();

    /**
     * Only this one grants anything; mList unlocks the track here.
     */
    void onAdapterEarnedReward();

    void onAdapterVideoSkipped();

    void onAdapterRewardFailed(String message);
}
