package com.mivorio.dev540689.app544048.AdManager.InterfaceAd;

/**
 * Called once an interstitial step is over, whether an ad was shown or not.
 */
public interface OnAdClosed {
    /**
     * Callers continue their own step here, e.g. mList opens the player.
     */
    void onAdClosed();
}
