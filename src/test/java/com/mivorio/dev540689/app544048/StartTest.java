/*
 * Tests the start sequence against JSON served locally through AppHost's serve and serveStub. Each
 * test sets Config.ONLINE_LINK before launch(), since the splash loads from that link and fills
 * the static lists on ActivitySplash and the values in ApplicationPrefs. fetch drives
 * ConnectionHelper directly and turns its listener callback into a short string. The consent test
 * relies on the ConsentManager stub logging once per call under its tag.
 */
package com.mivorio.dev540689.app544048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mivorio.dev540689.app544048.Activities.ActivityMain;
import com.mivorio.dev540689.app544048.Activities.ActivitySplash;
import com.mivorio.dev540689.app544048.Helper.ApplicationPrefs;
import com.mivorio.dev540689.app544048.Helper.ConnectionHelper;
import com.mivorio.dev540689.app544048.Interfaces.OnConnectionListener;
import com.mivorio.dev540689.app544048.Models.AppsModels;
import com.mivorio.dev540689.app544048.Models.AudioModels;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The start: the splash loads the online JSON, keeps its lists and settings, and opens the home
 * screen, also when the load fails; consent is gathered for AdMob only.
 */
public class StartTest extends AppHost {

    @Test
    public void splashLoadsTheListsAndSettingsThenOpensHome() throws Exception {
        Config.ONLINE_LINK = serveStub();
        Intent next = launch();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        // Index 1 of the first list is a locked track in the stub JSON.
        assertEquals("Evening Song", ActivitySplash.onlinePlayList.get(1).getTrackName());
        assertTrue(ActivitySplash.onlinePlayList.get(1).isLocked());
        assertEquals("https://apps.example/audio/3.mp3", ActivitySplash.playList.get(0).getTrackPath());
        // For this list, getTrackName4 holds a cover image URL.
        assertEquals("https://apps.example/covers/7.png", ActivitySplash.onlinePlayList2.get(2).getTrackName4());
        assertEquals(4.5f, ActivitySplash.moreApps.get(0).getRate(), 0);
        ApplicationPrefs prefs = new ApplicationPrefs(app());
        assertEquals("fan", prefs.getInterstitialNetwork());
        assertEquals("facebook-interstitial-unit", prefs.getFacebookInterstitial());
        assertEquals(3, prefs.getAdInterval());
        assertEquals("https://apps.example/web/", prefs.getWEBUrl());
    }

    @Test
    public void aFailedLoadStillOpensHomeWithTheListsItHad() throws Exception {
        // serve(null) gives a server with no usable answer, so the load fails, yet the splash must
        // still move on to ActivityMain.
        Config.ONLINE_LINK = serve(null);
        assertEquals(ActivityMain.class.getName(), launch().getComponent().getClassName());
        assertTrue(ActivitySplash.onlinePlayList.isEmpty());
        // No settings were saved, so the banner network reads back as an empty string.
        assertEquals("", new ApplicationPrefs(app()).getBannerNetwork());
    }

    @Test
    public void connectionFailsWithoutALinkAnAnswerOrTheFormat() throws Exception {
        // A null link, no answer, a body that is not JSON, a missing apps array and a track
        // without audio each make the whole load fail instead of giving partial lists.
        assertEquals("failed", fetch(null));
        assertEquals("failed", fetch(serve(null)));
        assertEquals("failed", fetch(serve("not json".getBytes(StandardCharsets.UTF_8))));
        JSONObject noApps = stub();
        noApps.remove("apps");
        assertEquals("failed", fetch(serve(noApps.toString().getBytes(StandardCharsets.UTF_8))));
        JSONObject trackWithoutAudio = stub();
        trackWithoutAudio.getJSONArray("list1").getJSONObject(0).remove("audio");
        assertEquals("failed", fetch(serve(trackWithoutAudio.toString().getBytes(StandardCharsets.UTF_8))));
        // The stub JSON answers with list sizes 2, 2 and 3 and 2 apps.
        assertEquals("2 2 3 2", fetch(serveStub()));
    }

    @Test
    public void consentIsGatheredOnlyWhenANetworkIsAdMob() throws Exception {
        Config.ONLINE_LINK = serveStub();
        launch();
        // The stub settings name no AdMob network, so consent is never asked.
        assertTrue(ShadowLog.getLogsForTag("ConsentManager").isEmpty());

        JSONObject admob = stub();
        admob.getJSONObject("settings").put("banner_network", "admob");
        Config.ONLINE_LINK = serve(admob.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(ActivityMain.class.getName(), launch().getComponent().getClassName());
        // Setting only banner_network to admob is enough to ask for consent exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("ConsentManager").size());
    }

    /** Runs a ConnectionHelper and tells "failed" or the sizes of the lists it answered. */
    private static String fetch(String link) throws InterruptedException {
        // A one-element array lets the anonymous listener write its result, since captured locals
        // must be effectively final.
        String[] answer = new String[1];
        new ConnectionHelper(app(), link).setOnConnectionListener(new OnConnectionListener() {
            @Override
            public void onConnectionSuccessful(List<AudioModels> list0, List<AudioModels> list1,
                                               List<AudioModels> list2, List<AppsModels> apps) {
                answer[0] = list0.size() + " " + list1.size() + " " + list2.size() + " " + apps.size();
            }

            @Override
            public void onConnectionFailed(String message) {
                answer[0] = "failed";
            }
        });
        // No answer may arrive while the listener is being set, so the test requires the callback
        // to come later and waits for it.
        assertNull(answer[0]);
        waitFor(() -> answer[0] != null);
        return answer[0];
    }
}
