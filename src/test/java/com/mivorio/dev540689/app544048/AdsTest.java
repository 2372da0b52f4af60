/*
 * Robolectric checks of AdManager on the playlist menu, made by opening MenuNit under changed
 * copies of the stub settings and reading container visibility, shown dialogs and started intents.
 * The menu helper writes the settings into ApplicationPrefs before the screen starts, so no server
 * is involved. Because the tap counter is reset before each test, an interval of "0" makes the
 * very first tap an interstitial tap.
 */
package com.mivorio.dev540689.app544048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mivorio.dev540689.app544048.Activities.MenuNit;
import com.mivorio.dev540689.app544048.Helper.ApplicationPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * AdManager's routing on the playlist menu: each ad type goes to the network named for it, an
 * unknown network hides its container, and interstitials follow the interval.
 */
public class AdsTest extends AppHost {

    @Test
    public void bannerAndNativeShowForTheirNetworkAndHideForAnUnknownOne() throws Exception {
        // Known network names keep both ad containers visible.
        Activity menu = menu("banner_network", "ad", "native_network", "fan");
        assertEquals(View.VISIBLE, menu.findViewById(R.id.bodyBanner).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.bodyNative).getVisibility());

        // An unknown name and an empty one both collapse their container to GONE.
        menu = menu("banner_network", "unknown", "native_network", "");
        assertEquals(View.GONE, menu.findViewById(R.id.bodyBanner).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.bodyNative).getVisibility());
    }

    @Test
    public void anIntervalOfZeroShowsTheInterstitialOnEveryTap() throws Exception {
        Activity menu = menu("ad_interval", "0");
        for (int tap = 1; tap <= 2; tap++) {
            // With an interstitial due, the click starts nothing at once. The dialog count grows
            // by one on each tap, and the list's intent appears only once the clock moves 2000 ms.
            assertNull(click(menu, R.id.playList_online));
            assertEquals(tap, ShadowDialog.getShownDialogs().size());
            idle(2000);
            assertNotNull(shadowOf(menu).getNextStartedActivity());
        }
    }

    @Test
    public void theInterstitialUsesTheUnitOfItsOwnNetworkOnly() throws Exception {
        // Under network "app" with the AppLovin unit blanked, the click returns the list intent
        // straight away and no dialog appears.
        Activity menu = menu("ad_interval", "0", "interstitial_network", "app", "applovin_interstitial", "");
        Intent opened = click(menu, R.id.playList_online);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertNotNull(opened);

        // An unknown interstitial network also opens the list directly, with no dialog.
        menu = menu("ad_interval", "0", "interstitial_network", "unknown");
        assertNotNull(click(menu, R.id.playList_online1));
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    /** The playlist menu under the stub settings with the given ones changed. */
    private static Activity menu(String... settings) throws Exception {
        JSONObject stub = stub().getJSONObject("settings");
        // Read as key, value pairs; an odd count reads past the end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < settings.length; i += 2) {
            stub.put(settings[i], settings[i + 1]);
        }
        // Stored before the activity is built, so the settings are in place when the menu is
        // created.
        new ApplicationPrefs(app()).setSettings(stub);
        return open(new Intent(app(), MenuNit.class));
    }
}
