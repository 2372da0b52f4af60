package com.mivorio.dev540689.app544048.AdManager.ConsentManager;

/**
 * The outcome of gathering ad consent.
 */
public interface ConsentStatus {
    /**
     * Called once consent gathering ends well; the message carries its detail.
     */
    void ConsentSuccessfully(String message);

    void ConsentError(String message);
}
