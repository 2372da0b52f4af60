/*
 * Shows an online track list and routes its taps. An open entry plays after the interstitial step.
 * A locked entry opens a dialog whose reward video, once earned, records the unlock in
 * PrefSettings and rebuilds the list. The list comes from a static field set by the splash. When
 * it is empty the screen fetches the JSON itself, showing a shimmer while waiting and a retry
 * panel on failure. Subclasses change only the title, the list and the adapter, through three
 * protected hooks.
 */
package com.mivorio.dev540689.app544048.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.AdManager.AdManager;
import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.OnRewardAdapter;
import com.mivorio.dev540689.app544048.Adapaters.AdapterList;
import com.mivorio.dev540689.app544048.Config;
import com.mivorio.dev540689.app544048.Helper.ConnectionHelper;
import com.mivorio.dev540689.app544048.Helper.PrefSettings;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.Interfaces.OnConnectionListener;
import com.mivorio.dev540689.app544048.Interfaces.OnPlayListListener;
import com.mivorio.dev540689.app544048.Models.AppsModels;
import com.mivorio.dev540689.app544048.Models.AudioModels;
import com.mivorio.dev540689.app544048.R;

import java.util.List;
import java.util.Objects;

/**
 * The first online playlist, ActivitySplash.onlinePlayList, on mList2's pattern: fetched again when
 * the splash left it empty, played behind an interstitial, unlocked through a reward video.
 * mList1 shows the second playlist through this screen.
 */
public class mList extends AppCompatActivity {
    /**
     * The screen switches visibility between this loaded list, the failure panel and the loading
     * shimmer.
     */
    private RecyclerView recyclerView;
    private LinearLayout failed;
    private RelativeLayout recyclerShimmer;
    private PrefSettings prefSettings;
    /**
     * Protected so subclasses can hand it to their own adapter in buildAdapter.
     */
    protected AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        prefSettings = new PrefSettings(getApplicationContext());
        // The interstitial is requested while the screen opens, before any tap reaches
        // showInterstitial.
        adManager = new AdManager(this);
        adManager.buildInterstitial();
        failed = findViewById(R.id.failed);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerShimmer = findViewById(R.id.item_list_shimmer);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(view -> {
            finish();
            Utils.setAnimationViews(view);
        });
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getListTitle());
        RelativeLayout reconnect = findViewById(R.id.reconnect);
        reconnect.setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            readOnlineData();
        });
        // An empty list means the splash had nothing for this screen, so the list is fetched
        // again; otherwise the stored list is shown with no network call.
        if (getPlayList().isEmpty()) {
            readOnlineData();
        } else {
            buildingListTracks();
        }
    }

    /**
     * Hook for subclasses: the toolbar title resource.
     */
    protected int getListTitle() {
        return R.string.text_Player;
    }

    /**
     * Hook for subclasses: the list to show. It is read on each call, so a fetch that replaced the
     * static field is picked up.
     */
    protected List<AudioModels> getPlayList() {
        return ActivitySplash.onlinePlayList;
    }

    protected RecyclerView.Adapter<?> buildAdapter(List<AudioModels> playList, OnPlayListListener listener) {
        AdapterList adapterList = new AdapterList(this, playList, adManager);
        adapterList.setOnPlayListListener(listener);
        return adapterList;
    }

    /**
     * Each call starts a fresh request, so the retry button can call it again after a failure. On
     * success both static lists are replaced, whichever screen asked; the third list and the apps
     * are not used here.
     */
    private void readOnlineData() {
        recyclerView.setVisibility(View.GONE);
        recyclerShimmer.setVisibility(View.VISIBLE);
        failed.setVisibility(View.GONE);
        new ConnectionHelper(this, Config.ONLINE_LINK).setOnConnectionListener(new OnConnectionListener() {
            @Override
            public void onConnectionSuccessful(List<AudioModels> playList_0, List<AudioModels> playList_1,
                                               List<AudioModels> playList_2, List<AppsModels> moreApps) {
                ActivitySplash.onlinePlayList = playList_0;
                ActivitySplash.playList = playList_1;
                buildingListTracks();
            }

            @Override
            public void onConnectionFailed(String msg) {
                recyclerShimmer.setVisibility(View.GONE);
                failed.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a new adapter from the current list on each call; the reward path calls it again
     * after storing an unlock.
     */
    private void buildingListTracks() {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerShimmer.setVisibility(View.GONE);
        recyclerView.setAdapter(buildAdapter(getPlayList(), new OnPlayListListener() {
            @Override
            public void onPlayListItemsClick(View view, String trackName, String trackName1, String trackName2,
                                             String trackName3, String trackName4, String trackPath, int position) {
                Intent mIntent = new Intent(getApplicationContext(), ActivityPlayer2.class);
                mIntent.putExtra("EXTRA_AUDIO_TITLE", trackName);
                mIntent.putExtra("EXTRA_AUDIO_TITLE1", trackName1);
                mIntent.putExtra("EXTRA_AUDIO_TITLE2", trackName2);
                mIntent.putExtra("EXTRA_AUDIO_TITLE3", trackName3);
                mIntent.putExtra("EXTRA_AUDIO_TITLE4", trackName4);
                mIntent.putExtra("EXTRA_AUDIO", trackPath);
                mIntent.putExtra("EXTRA_POSITION", position);
                mIntent.putExtra("EXTRA", true);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a player is already in this task, everything
                // above it is finished and the player is launched with this intent, so players do
                // not pile up.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // startActivity runs from the callback, so the player opens only once the
                // interstitial step ends.
                adManager.showInterstitial(view, () -> startActivity(mIntent));
            }

            @Override
            public void onPlayListLocked(View view, String trackName, String trackName1, String trackName2,
                                         String trackName3, String trackName4, int position) {
                buildLockedDialog(trackName, trackName1, trackName2, trackName3, trackName4, position);
            }
        }));
    }

    private void buildLockedDialog(String trackName, String trackName1, String trackName2, String trackName3,
                                   String trackName4, int position) {
        // The dialog cannot be cancelled by back or an outside tap. It closes through the close
        // button, an earned reward or a failed load.
        View view = getLayoutInflater().inflate(R.layout.dialog_video, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.popAlert).setView(view).setCancelable(false).create();
        alertDialog.show();
        // The window exists once show has run; its transparent background lets the layout's own
        // shape show.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout lnrWatch = view.findViewById(R.id.lnr_watch);
        // The button hides itself, shows the loading view and stops taking clicks, so only one
        // reward video is requested per dialog.
        lnrWatch.setOnClickListener(v -> {
            lnrWatch.setVisibility(View.GONE);
            view.findViewById(R.id.lnr_loading).setVisibility(View.VISIBLE);
            lnrWatch.setClickable(false);
            adManager.buildRewardVideo();
        });
        view.findViewById(R.id.close).setOnClickListener(v -> alertDialog.dismiss());
        // Each dialog replaces the reward listener, so the answer goes to the latest dialog's
        // track names and position.
        adManager.setOnRewardAdapter(new OnRewardAdapter() {
            @Override
            public void onAdapterRewardLoaded() {
                // The video is shown as soon as it has loaded, with no further tap.
                adManager.showRewardVideo();
            }

            @Override
            public void onAdapterEarnedReward() {
                // The unlock is keyed by the five names and stores the position. Rebuilding then
                // hands the list to a new adapter before the dialog closes.
                prefSettings.setAudioRewardVideo(trackName, trackName1, trackName2, trackName3, trackName4, position);
                buildingListTracks();
                alertDialog.dismiss();
            }

            // A skipped video stores nothing and leaves the dialog open on its loading view.
            @Override
            public void onAdapterVideoSkipped() {
            }

            @Override
            public void onAdapterRewardFailed(String message) {
                Toast.makeText(getApplicationContext(), "Failed to load reward video, try again !", Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Banner errors are swallowed, so an ad failure cannot crash the list screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            adManager.buildBanner();
        } catch (Exception ignore) {
        }
    }

    /**
     * The same guard applies when the banner is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            adManager.onDestroyBanner();
        } catch (Exception ignore) {
        }
    }
}
