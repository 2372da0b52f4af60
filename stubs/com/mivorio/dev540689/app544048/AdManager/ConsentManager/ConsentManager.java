/*
 * Stand-in for the ad consent service (user messaging platform): no SDK and no network; consent is
 * reported as gathered.
 */
package com.mivorio.dev540689.app544048.AdManager.ConsentManager;

import android.app.Activity;
import android.util.Log;

public class ConsentManager {

    public ConsentManager(Activity activity) {
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        Log.i("ConsentManager", "Consent gathered");
        consentStatus.ConsentSuccessfully("Consent gathered");
    }
}
