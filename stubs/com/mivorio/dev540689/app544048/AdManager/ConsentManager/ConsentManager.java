/*
 * Stand-in for the ad consent service (user messaging platform): no SDK and no network; consent is
 * reported as gathered.
 */
package com.mivorio.dev540689.app544048.AdManager.ConsentManager;

import android.app.Activity;

public class ConsentManager {

    public ConsentManager(Activity activity) {
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        consentStatus.ConsentSuccessfully("Consent gathered");
    }
}
