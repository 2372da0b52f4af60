/*
 * Tests the website screen and the settings screen by tapping buttons on the home screen and
 * checking the intents, views and web view state that result. AppHost's click returns the Intent a
 * tap produced, and open turns such an Intent into a running Activity. Network state is faked
 * through the Robolectric ConnectivityManager shadow by setMobileConnected, which the offline part
 * of the first test toggles around its checks.
 */
package com.mivorio.dev540689.app544048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivorio.dev540689.app544048.Activities.ActivityPrivacy;
import com.mivorio.dev540689.app544048.Activities.ActivityWebsite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The website screen, online and offline, and the settings entries with the About overlay.
 */
public class SettingsTest extends AppHost {

    @Test
    public void theWebsiteLoadsItsPageDownloadsAndOffersARetryWhenOffline() throws Exception {
        // The website Intent is kept so the same launch can be rebuilt later as a recreated
        // activity.
        Activity home = home();
        Intent website = click(home, R.id.home_website);
        Activity web = open(website);
        WebView webView = web.findViewById(R.id.myWebView);
        // This URL is the web address that StartTest expects the stub settings to store.
        assertEquals("https://apps.example/web/", shadowOf(webView).getLastLoadedUrl());
        // relativeLayout is the no-connection panel: hidden while online, shown offline (see
        // below).
        assertEquals(View.GONE, web.findViewById(R.id.relativeLayout).getVisibility());

        // The storage permission is granted before the download starts, and the test expects the
        // toast with it in place.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The arguments are the URL, user agent, an empty content disposition, the MIME type and a
        // length of 10.
        shadowOf(webView).getDownloadListener().onDownloadStart("https://apps.example/web/a.mp3", "agent", "", "audio/mpeg", 10);
        // Queued main-thread work runs before the latest toast is read.
        idle(0);
        assertEquals("Downloading File..", ShadowToast.getTextOfLatestToast());

        // With mobile disconnected and no Wi-Fi entry, a newly opened website screen must find no
        // network.
        setMobileConnected(false);
        Activity offline = open(click(home, R.id.home_website));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.relativeLayout).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.myWebView).getVisibility());
        // Connectivity comes back before the retry tap, so the retry sees a network, shows the web
        // view and loads the same URL.
        setMobileConnected(true);
        click(offline, R.id.btnNoConnection);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.myWebView).getVisibility());
        assertEquals("https://apps.example/web/", shadowOf((WebView) offline.findViewById(R.id.myWebView)).getLastLoadedUrl());

        // recreate() destroys and rebuilds the activity as a configuration change does, and the
        // web view settings must be set again on the new instance.
        ActivityController<?> rotated = Robolectric.buildActivity(ActivityWebsite.class, website).setup().recreate();
        WebSettings settings = ((WebView) rotated.get().findViewById(R.id.myWebView)).getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
    }

    @Test
    public void eachSettingsEntryOpensItsTargetAndAboutShowsTheVersion() throws Exception {
        Activity settings = open(click(home(), R.id.home_settings));
        Intent mail = click(settings, R.id.contact);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:" + Config.Mail), mail.getData());
        // Rate opens the Play Store page built from the package name.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + Config.PACKAGE_NAME), click(settings, R.id.rate).getData());
        // Share wraps its ACTION_SEND in another Intent, so the inner one is read from
        // EXTRA_INTENT.
        Intent share = click(settings, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + Config.PACKAGE_NAME));
        assertTrue(click(settings, R.id.more_apps).getDataString().endsWith(Config.DeveloperStore));

        Activity privacy = open(click(settings, R.id.privacy));
        assertEquals(ActivityPrivacy.class, privacy.getClass());
        assertEquals(Config.PRIVACY_POLICY_URL, shadowOf((WebView) privacy.findViewById(R.id.privacyWebView)).getLastLoadedUrl());

        click(settings, R.id.btn_about);
        // btn_about shows the About overlay in the same activity, without starting a new screen.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.lyt_dialog_about).getVisibility());
        assertEquals("Version 3.0.0", ((TextView) settings.findViewById(R.id.txt_app_version)).getText().toString());
        click(settings, R.id.btn_exit);
        // The overlay is checked as gone only after idle(700), so it is not expected to hide at
        // once.
        idle(700);
        assertEquals(View.GONE, settings.findViewById(R.id.lyt_dialog_about).getVisibility());
    }

    /**
     * Replaces the mobile entry with a connected or disconnected one, with subtype 0 and marked
     * available. It also clears the Wi-Fi entry so that only the mobile state decides.
     */
    private static void setMobileConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detailed = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_MOBILE, 0, true, state);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // Without this, a Wi-Fi entry left in the shadow could still report a connection while the
        // test expects offline.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }
}
