/*
 * Robolectric checks of the player screen and of the favourites screen. The first test registers
 * the track's media info with ShadowMediaPlayer and catches the created MediaPlayer through a
 * create listener, so playback state can be read after the list's play button opens the player.
 * The second favourites tracks from mList and mList1, then opens favourites from home. It checks
 * both stores' lists, the intent a row tap starts, and removal through the trash icon.
 */
package com.mivorio.dev540689.app544048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.Activities.mList;
import com.mivorio.dev540689.app544048.Activities.mList1;
import com.mivorio.dev540689.app544048.Helper.DatabaseHelper;
import com.mivorio.dev540689.app544048.Helper.DatabaseHelperFav;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The player, and the favourites screen that plays and removes favourited tracks.
 */
public class PlayerTest extends AppHost {

    @Test
    public void thePlayerPlaysTheTrackItIsHandedAndPausesOnTheControl() throws Exception {
        String url = "https://apps.example/audio/1.mp3";
        // Without media info for this exact URL the shadow player can't prepare it; here the
        // duration is 1000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer[] created = new MediaPlayer[1];
        // The one-slot array lets the lambda hand back the player that the activity creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
        home();
        Activity list = open(new Intent(app(), mList.class));
        Activity player = open(click(list, row(list(list, R.id.recyclerView), 0).findViewById(R.id.trackPlay)));
        assertTrue(created[0].isPlaying());
        assertEquals("Morning Song", ((TextView) player.findViewById(R.id.trackTitle)).getText().toString());
        // "3:12" can't come from the 1000 ms media duration, which would be 0:01.
        assertEquals("3:12", ((TextView) player.findViewById(R.id.trackTitle3)).getText().toString());

        // One control toggles playback: a first tap pauses and labels it Play, and a second tap
        // resumes.
        click(player, R.id.play_pause);
        assertFalse(created[0].isPlaying());
        assertEquals("Play", ((TextView) player.findViewById(R.id.play_pause)).getText().toString());
        click(player, R.id.play_pause);
        assertTrue(created[0].isPlaying());
        click(player, R.id.back);
        assertTrue(player.isFinishing());
    }

    @Test
    public void favouritesShowBothStoresPlayOnATapAndGoOnTheTrashIcon() throws Exception {
        Activity home = home();
        Activity list = open(new Intent(app(), mList.class));
        click(list, row(list(list, R.id.recyclerView), 0).findViewById(R.id.trackFavourite));
        Activity list1 = open(new Intent(app(), mList1.class));
        click(list1, row(list(list1, R.id.recyclerView), 1).findViewById(R.id.trackFavourite));
        // Favouriting mList1's row 1 leaves DatabaseHelperFav empty, while row 0 just after is
        // stored.
        assertTrue(new DatabaseHelperFav(app()).getFavouriteList().isEmpty());
        click(list1, row(list(list1, R.id.recyclerView), 0).findViewById(R.id.trackFavourite));

        Activity favourites = open(click(home, R.id.home_favourites));
        RecyclerView first = list(favourites, R.id.recyclerView);
        // The two stores appear in separate lists, DatabaseHelper's in recyclerView and
        // DatabaseHelperFav's in recyclerView1.
        RecyclerView second = list(favourites, R.id.recyclerView1);
        assertEquals("Morning Song", ((TextView) row(first, 0).findViewById(R.id.trackTitle)).getText().toString());
        assertEquals("River", ((TextView) row(second, 0).findViewById(R.id.trackTitle)).getText().toString());

        // Tapping a whole row starts playback, with the audio link and the EXTRA_AUDIO_TITLE1 text
        // as extras.
        Intent play = click(favourites, row(second, 0));
        assertEquals("https://apps.example/audio/3.mp3", play.getStringExtra("EXTRA_AUDIO"));
        assertEquals("Nour Ensemble", play.getStringExtra("EXTRA_AUDIO_TITLE1"));

        // The trash icon removes the track from both the first list and DatabaseHelper and leaves
        // the second list as it was.
        click(favourites, row(first, 0).findViewById(R.id.trash));
        assertEquals(0, list(favourites, R.id.recyclerView).getAdapter().getItemCount());
        assertTrue(new DatabaseHelper(app()).getFavouriteList().isEmpty());
        assertEquals(1, list(favourites, R.id.recyclerView1).getAdapter().getItemCount());
    }
}
