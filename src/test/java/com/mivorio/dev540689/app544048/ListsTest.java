/*
 * Robolectric checks of the playlist menu and the list screens mList, mList1 and mList2, run
 * against the stub or a copy served on loopback with changed tracks or settings. A list is reached
 * either through the menu, where the third tap's interstitial holds the intent back for 2000 ms,
 * or by opening the list class after home() or launch() has run the splash that fills the shared
 * track lists. Favourites are checked directly in the two databases, locks through the reward
 * dialog, and native ad rows through the adapter's view types.
 */
package com.mivorio.dev540689.app544048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.Activities.ActivityPlayer2;
import com.mivorio.dev540689.app544048.Activities.mList;
import com.mivorio.dev540689.app544048.Activities.mList1;
import com.mivorio.dev540689.app544048.Activities.mList2;
import com.mivorio.dev540689.app544048.AdManager.DialogAd;
import com.mivorio.dev540689.app544048.Helper.DatabaseHelper;
import com.mivorio.dev540689.app544048.Helper.DatabaseHelperFav;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * The playlist menu and its three track lists: showing, favouriting, playing and unlocking tracks.
 */
public class ListsTest extends AppHost {

    @Test
    public void theMenuOpensEachOfItsListsBehindEveryThirdTapsInterstitial() throws Exception {
        Activity menu = open(click(home(), R.id.home_playlists));
        // The first two taps open their lists straight away.
        Intent first = click(menu, R.id.playList_online);
        Intent second = click(menu, R.id.playList_online1);
        // The third tap shows a DialogAd and returns no intent; the intent comes only after the
        // main clock moves 2000 ms.
        assertNull(click(menu, R.id.playList_online2));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAd);
        idle(2000);
        Intent third = shadowOf(menu).getNextStartedActivity();

        assertEquals("Morning Song", title(open(first), 0));
        assertEquals("River", title(open(second), 0));
        Activity list2 = open(third);
        // mList2 fills its rows only after a further 3000 ms on the main clock, so the clock runs
        // before the title is read.
        idle(3000);
        assertEquals("Stars", title(list2, 0));
    }

    @Test
    public void aTrackIsFavouritedPlayedAndUnlockedByItsReward() throws Exception {
        Activity list = openList2();
        View stars = row(list(list, R.id.recyclerView), 0);
        // A first tap on the heart stores the track in DatabaseHelperFav, and a second tap removes
        // it again.
        click(list, stars.findViewById(R.id.trackFavourite));
        assertEquals("Stars", new DatabaseHelperFav(app()).getFavouriteList().get(0).getTrackName());
        click(list, stars.findViewById(R.id.trackFavourite));
        assertTrue(new DatabaseHelperFav(app()).getFavouriteList().isEmpty());

        // The play intent carries the audio link in EXTRA_AUDIO and the cover link in
        // EXTRA_AUDIO_TITLE4.
        Intent play = click(list, stars.findViewById(R.id.trackPlay));
        assertEquals(ActivityPlayer2.class.getName(), play.getComponent().getClassName());
        assertEquals("https://apps.example/audio/5.mp3", play.getStringExtra("EXTRA_AUDIO"));
        assertEquals("https://apps.example/covers/5.png", play.getStringExtra("EXTRA_AUDIO_TITLE4"));

        View moon = row(list(list, R.id.recyclerView), 1);
        // A locked track shows the lock instead of the play button, and tapping its row opens the
        // reward dialog.
        assertEquals(View.VISIBLE, moon.findViewById(R.id.trackLocked).getVisibility());
        assertEquals(View.GONE, moon.findViewById(R.id.trackPlay).getVisibility());
        click(list, moon);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A reward that loads closes the dialog and unlocks the track. The row is looked up again
        // because the adapter rebinds it.
        click(list, dialog.findViewById(R.id.lnr_watch));
        assertFalse(dialog.isShowing());
        moon = row(list(list, R.id.recyclerView), 1);
        assertEquals(View.VISIBLE, moon.findViewById(R.id.trackPlay).getVisibility());
    }

    @Test
    public void aFailedRewardLeavesTheTrackLocked() throws Exception {
        JSONObject json = stub();
        // Blanking the AdMob reward unit makes the reward fail to load.
        json.getJSONObject("settings").put("admob_reward", "");
        Config.ONLINE_LINK = serve(json.toString().getBytes(StandardCharsets.UTF_8));
        Activity list = open(launch());
        // After the splash has filled the lists, mList2 is opened directly with EXTRA_LIST_STATUS
        // set to true.
        list = open(new Intent(app(), mList2.class).putExtra("EXTRA_LIST_STATUS", true));
        idle(3000);
        click(list, row(list(list, R.id.recyclerView), 1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(list, dialog.findViewById(R.id.lnr_watch));
        assertFalse(dialog.isShowing());
        // A failed reward still closes the dialog, but it shows a toast and keeps the lock.
        assertEquals("Failed to load reward video, try again !", ShadowToast.getTextOfLatestToast());
        View moon = row(list(list, R.id.recyclerView), 1);
        assertEquals(View.VISIBLE, moon.findViewById(R.id.trackLocked).getVisibility());
    }

    @Test
    public void aRewardUnlocksThatTrackOnly() throws Exception {
        // home() here only runs the splash; the lists are then opened directly, so no interstitial
        // is involved.
        home();
        Activity list = open(new Intent(app(), mList.class));
        click(list, row(list(list, R.id.recyclerView), 1));
        click(list, ShadowDialog.getLatestDialog().findViewById(R.id.lnr_watch));
        assertEquals(View.VISIBLE, row(list(list, R.id.recyclerView), 1).findViewById(R.id.trackPlay).getVisibility());

        Activity list1 = open(new Intent(app(), mList1.class));
        // The same position in mList1 stays locked, so an unlock belongs to its own list.
        assertEquals(View.VISIBLE, row(list(list1, R.id.recyclerView), 1).findViewById(R.id.trackLocked).getVisibility());
    }

    @Test
    public void aRowRecycledFromALockedTrackOpensNoRewardDialogOnceUnlocked() throws Exception {
        JSONObject json = stub();
        JSONArray tracks = new JSONArray();
        for (int i = 0; i < 25; i++) {
            // Tracks 0 to 11 are locked and 12 to 24 are open, so rows recycled from locked tracks
            // get rebound to open ones further down.
            tracks.put(new JSONObject().put("name", "Track " + i).put("audio", "https://apps.example/" + i + ".mp3").put("locked", i < 12));
        }
        Config.ONLINE_LINK = serve(json.put("list0", tracks).put("list1", tracks).toString().getBytes(StandardCharsets.UTF_8));
        open(launch());
        for (Class<?> screen : new Class<?>[]{mList.class, mList1.class}) {
            Activity list = open(new Intent(app(), screen));
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            // An 800-pixel list keeps only a few rows alive; scrolling 4000 pixels down rebinds
            // them to the open tracks at the end.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 800);
            rows.scrollBy(0, 4000);
            for (int i = 0; i < rows.getChildCount(); i++) {
                click(list, rows.getChildAt(i));
            }
            // No dialog after clicking every visible row means no recycled row kept a locked
            // track's click; the message names the list that failed.
            assertNull(screen.getName(), ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void eachListFavouritesIntoItsOwnStore() throws Exception {
        home();
        Activity list = open(new Intent(app(), mList.class));
        click(list, row(list(list, R.id.recyclerView), 0).findViewById(R.id.trackFavourite));
        Activity list1 = open(new Intent(app(), mList1.class));
        click(list1, row(list(list1, R.id.recyclerView), 0).findViewById(R.id.trackFavourite));
        // mList favourites go into DatabaseHelper and mList1 favourites into DatabaseHelperFav,
        // one entry each.
        assertEquals("Morning Song", new DatabaseHelper(app()).getFavouriteList().get(0).getTrackName());
        assertEquals(1, new DatabaseHelper(app()).getFavouriteList().size());
        assertEquals("River", new DatabaseHelperFav(app()).getFavouriteList().get(0).getTrackName());
        assertEquals(1, new DatabaseHelperFav(app()).getFavouriteList().size());
    }

    @Test
    public void aListThatTheSplashLeftEmptyIsFetchedAgainOnReconnect() throws Exception {
        // A 404 for the feed leaves this list empty. The screen then fetches on its own, shows the
        // failure view and hides the shimmer.
        Config.ONLINE_LINK = serve(null);
        Activity list = open(new Intent(app(), mList1.class));
        waitFor(() -> list.findViewById(R.id.failed).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.failed).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.item_list_shimmer).getVisibility());

        // A new link is served before reconnecting, and the retry picks it up.
        Config.ONLINE_LINK = serveStub();
        click(list, R.id.reconnect);
        waitFor(() -> list.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        assertEquals("River", title(list, 0));
    }

    @Test
    public void nativeRowsStandBeforeEveryTenTracksWhenANativeNetworkIsSet() throws Exception {
        // With native network "app", 25 tracks give 27 entries: an ad row at position 10, and one
        // at 21 because the first ad shifts every later track down by one.
        assertEquals(27, itemsOfList2("app"));
        RecyclerView.Adapter<?> adapter = ((RecyclerView) lastList2.findViewById(R.id.recyclerView)).getAdapter();
        for (int i = 0; i < 27; i++) {
            // View type 1 is a native row and 0 is a track.
            assertEquals("position " + i, i == 10 || i == 21 ? 1 : 0, adapter.getItemViewType(i));
        }
        View nativeRow = row(list(lastList2, R.id.recyclerView), 10);
        // A loaded native row shows the ad layout and hides its shimmer.
        assertEquals(View.VISIBLE, nativeRow.findViewById(R.id.native_ad_layout).getVisibility());
        assertEquals(View.GONE, nativeRow.findViewById(R.id.shimmerNative).getVisibility());

        // An empty native network adds no rows, leaving just the 25 tracks.
        assertEquals(25, itemsOfList2(""));
    }

    /**
     * Holds the mList2 that itemsOfList2 last opened, for the test to inspect its rows.
     */
    private Activity lastList2;

    /** mList2's entry count for 25 tracks under the given native network. */
    private int itemsOfList2(String nativeNetwork) throws Exception {
        // Called again because this helper runs twice in one test, and the static lists would
        // otherwise carry over.
        resetStatics();
        JSONObject json = stub();
        json.getJSONObject("settings").put("native_network", nativeNetwork);
        JSONArray tracks = new JSONArray();
        for (int i = 0; i < 25; i++) {
            // None of these tracks has a locked key.
            tracks.put(new JSONObject().put("name", "Track " + i).put("audio", "https://apps.example/" + i + ".mp3"));
        }
        json.put("list2", tracks);
        Config.ONLINE_LINK = serve(json.toString().getBytes(StandardCharsets.UTF_8));
        open(launch());
        lastList2 = open(new Intent(app(), mList2.class).putExtra("EXTRA_LIST_STATUS", true));
        // mList2 fills its adapter only after 3000 ms on the main clock.
        idle(3000);
        return ((RecyclerView) lastList2.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static Activity openList2() throws Exception {
        Activity menu = open(click(home(), R.id.home_playlists));
        // All three menu entries are tapped so that the third brings up the interstitial. Each
        // click already takes the intent it started, so the first two lists are never opened.
        click(menu, R.id.playList_online);
        click(menu, R.id.playList_online1);
        click(menu, R.id.playList_online2);
        // The interstitial releases mList2's intent after 2000 ms.
        idle(2000);
        Activity list = open(shadowOf(menu).getNextStartedActivity());
        idle(3000);
        return list;
    }

    private static String title(Activity list, int position) {
        // Lays the list out first, so the row at that position exists before its title is read.
        return ((TextView) row(list(list, R.id.recyclerView), position).findViewById(R.id.trackTitle)).getText().toString();
    }
}
