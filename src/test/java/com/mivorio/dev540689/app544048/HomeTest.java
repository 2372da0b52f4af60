/*
 * Robolectric checks of the home screen, reached through the full splash run against the stub
 * served on loopback. One test clicks each home button in turn and opens the intent it starts,
 * checking the screen class. The other adds a deep_link to the served settings so that the launch
 * brings up UpdateActivity. It then tries the update button with and without an app able to view
 * the link, and the close button.
 */
package com.mivorio.dev540689.app544048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.mivorio.dev540689.app544048.Activities.ActivityApps;
import com.mivorio.dev540689.app544048.Activities.ActivityFavourite;
import com.mivorio.dev540689.app544048.Activities.ActivitySettings;
import com.mivorio.dev540689.app544048.Activities.ActivityWebsite;
import com.mivorio.dev540689.app544048.Activities.MenuNit;
import com.mivorio.dev540689.app544048.Activities.UpdateActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * The home screen's buttons, and the update prompt that a stored deep link brings up.
 */
public class HomeTest extends AppHost {

    @Test
    public void eachHomeButtonOpensItsScreen() throws Exception {
        Activity home = home();
        // Home starts nothing when it opens, so each later intent comes from its button.
        assertNull(shadowOf(home).getNextStartedActivity());
        int[] buttons = {R.id.home_playlists, R.id.home_favourites, R.id.home_apps, R.id.home_settings, R.id.home_website};
        // Paired with buttons by index, so both arrays must keep the same length and order.
        Class<?>[] screens = {MenuNit.class, ActivityFavourite.class, ActivityApps.class, ActivitySettings.class, ActivityWebsite.class};
        for (int i = 0; i < buttons.length; i++) {
            Activity screen = open(click(home, buttons[i]));
            assertEquals(screens[i], screen.getClass());
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void aDeepLinkBringsUpTheUpdatePromptThatOpensIt() throws Exception {
        JSONObject json = stub();
        json.getJSONObject("settings").put("deep_link", "https://apps.example/update");
        Config.ONLINE_LINK = serve(json.toString().getBytes(StandardCharsets.UTF_8));
        // With a deep link set, the screen the splash opens starts the update prompt at once.
        Intent prompt = shadowOf(open(launch())).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), prompt.getComponent().getClassName());

        Activity update = open(prompt);
        // No app resolves the link yet, so nothing starts and a toast is shown instead.
        assertNull(click(update, R.id.update));
        assertEquals("There is no app available", ShadowToast.getTextOfLatestToast());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/update"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser for exactly this view intent, so the same click now starts it.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(view, browser);
        assertEquals(Uri.parse("https://apps.example/update"), click(update, R.id.update).getData());

        // Close finishes the prompt and starts nothing.
        click(update, R.id.close);
        assertTrue(update.isFinishing());
    }
}
