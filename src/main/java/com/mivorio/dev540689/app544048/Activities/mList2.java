/*
 * Shows a scrollable track list and opens the player for a chosen track. onCreate picks a path
 * from the EXTRA_LIST_STATUS flag. For an online list it downloads through ConnectionHelper when
 * the splash activity's online list is empty, and otherwise draws the static playList. For an
 * offline list it reads through AssetReader33. Every path ends in buildingListTracks, which
 * installs a new AdapterList1 and routes its clicks. onResume redraws from the static playList,
 * adding native ad rows when a connection is present, and locked tracks open a reward-video dialog
 * that records the unlock in PrefSettings.
 */
package com.mivorio.dev540689.app544048.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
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
import com.mivorio.dev540689.app544048.Adapaters.AdapterList1;
import com.mivorio.dev540689.app544048.Config;
import com.mivorio.dev540689.app544048.Helper.AssetReader33;
import com.mivorio.dev540689.app544048.Helper.ConnectionHelper;
import com.mivorio.dev540689.app544048.Helper.PrefSettings;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.Interfaces.OnAssetReaderListener;
import com.mivorio.dev540689.app544048.Interfaces.OnConnectionListener;
import com.mivorio.dev540689.app544048.Interfaces.OnPlayListListener;
import com.mivorio.dev540689.app544048.Models.AppsModels;
import com.mivorio.dev540689.app544048.Models.AudioModels;
import com.mivorio.dev540689.app544048.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class mList2 extends AppCompatActivity {

    /**
     * Static, so it outlives this activity and is shared by every instance. Each successful read
     * replaces it rather than merging into it, and it is what onResume and the reward path redraw.
     */
    public static List<AudioModels> playList = new ArrayList<>();

    /**
     * Set once from the intent extra. It chooses the online or asset path in onCreate and is
     * passed on to the player under the key "EXTRA".
     */
    private boolean isListOnline;

    /**
     * Intent key that callers set to true to ask for the online list; when it is absent the
     * activity takes the asset path.
     */
    public static final String EXTRA_LIST_STATUS = "EXTRA_LIST_STATUS";

    private RecyclerView recyclerView;
    private LinearLayout failed;
    private RelativeLayout reconnect;
    private RelativeLayout recyclerShimmer;

    private PrefSettings prefSettings;

    private List<AudioModels> currentPlayList = new ArrayList<>();

    /**
     * One AdManager per activity, built in onCreate. It serves the list's native rows, the
     * interstitial shown when a track is tapped, reward videos and the banner.
     */
    private AdManager adManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        isListOnline = getIntent().getBooleanExtra(EXTRA_LIST_STATUS, false);

        prefSettings = new PrefSettings(getApplicationContext());

        adManager = new AdManager(mList2.this);
        // Preloads the interstitial so it can be ready by the time a track is tapped.
        adManager.buildInterstitial();

        failed = findViewById(R.id.failed);
        reconnect = findViewById(R.id.reconnect);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerShimmer = findViewById(R.id.item_list_shimmer);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        RelativeLayout exitBack = findViewById(R.id.back);
        exitBack.setOnClickListener(view -> {
            finish();
            Utils.setAnimationViews(view);
        });

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.text2_Player);

        // Online path: the list is downloaded only when the splash activity has no online list
        // yet, and the retry button is wired only in that case.
        if (isListOnline) {
            if (ActivitySplash.onlinePlayList.isEmpty()) {
                readOnlineData();
                reconnect.setOnClickListener(view -> {
                    Utils.setAnimationViews(view);
                    recyclerView.setVisibility(View.GONE);
                    recyclerShimmer.setVisibility(View.VISIBLE);
                    failed.setVisibility(View.GONE);
                    // Retry shows the shimmer at once and waits 1.5 s before requesting again;
                    // each tap posts one more delayed request.
                    new Handler().postDelayed(this::readOnlineData,1500);
                });
            } else {
                currentPlayList.clear();
                currentPlayList = ActivitySplash.onlinePlayList;
                // Draws the static playList, not the splash list just stored in currentPlayList.
                buildingListTracks(playList);
            }
        } else {
            // Offline path: the retry button re-reads the assets after the same 1.5 s delay.
            readOfflineData();
            reconnect.setOnClickListener(view -> {
                Utils.setAnimationViews(view);
                recyclerView.setVisibility(View.GONE);
                recyclerShimmer.setVisibility(View.VISIBLE);
                failed.setVisibility(View.GONE);
                new Handler().postDelayed(this::readOfflineData,1500);
            });
        }

    }

    /**
     * Loads the tracks through AssetReader33, passing ActivitySplash.onlinePlayList2. After a
     * successful read the shimmer stays up for 3 s, then the list is drawn, with native ad rows
     * only if the device is connected. A null result draws nothing and leaves the shimmer showing.
     */
    private void readOfflineData() {
        recyclerView.setVisibility(View.GONE);
        recyclerShimmer.setVisibility(View.VISIBLE);
        failed.setVisibility(View.GONE);

        new AssetReader33(mList2.this, ActivitySplash.onlinePlayList2).setOnAssetsHandleListener(new OnAssetReaderListener() {
            @Override
            public void onAssetsHandleListener(List<AudioModels> mLists) {
                if (mLists != null) {
                    playList = mLists;
                    new Handler().postDelayed(() -> {
                        if (Utils.connectionChecker(getApplicationContext())) {
                            buildingListTracks(includeNativePlayList());
                        } else {
                            buildingListTracks(playList);
                        }
                    }, 3000);
                }
            }

            @Override
            public void onListFailed(String msg) {
                recyclerView.setVisibility(View.GONE);
                recyclerShimmer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Downloads from Config.ONLINE_LINK and uses only the first list; the other two track lists
     * and the app list are ignored. Success replaces the static playList and draws it. Failure
     * hides both the list and the shimmer and shows the failed panel.
     */
    private void readOnlineData() {
        recyclerView.setVisibility(View.GONE);
        recyclerShimmer.setVisibility(View.VISIBLE);
        failed.setVisibility(View.GONE);
        new ConnectionHelper(mList2.this, Config.ONLINE_LINK).setOnConnectionListener(new OnConnectionListener() {
            @Override
            public void onConnectionSuccessful(List<AudioModels> playLists, List<AudioModels> playList_1,
                                               List<AudioModels> playList_2, List<AppsModels> appList) {
                if (playLists != null) {
                    playList = playLists;
                    currentPlayList.clear();
                    currentPlayList = playLists;
                    buildingListTracks(playList);
                }
            }

            @Override
            public void onConnectionFailed(String msg) {
                recyclerView.setVisibility(View.GONE);
                recyclerShimmer.setVisibility(View.GONE);
                failed.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a fresh AdapterList1 on every call instead of updating the old one, so callers can
     * pass either the plain list or the one with native rows. Tapping an open track goes through
     * AdManager.showInterstitial, and ActivityPlayer2 starts only from its close callback. Tapping
     * a locked track opens the reward dialog instead.
     */
    private void buildingListTracks(List<AudioModels> mLists) {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerShimmer.setVisibility(View.GONE);
        AdapterList1 adapterList = new AdapterList1(mList2.this, mLists, adManager);
        recyclerView.setAdapter(adapterList);
        adapterList.notifyDataSetChanged();

        adapterList.setOnPlayListListener(new OnPlayListListener() {
            @Override
            public void onPlayListItemsClick(View view, String trackName, String trackName1,
                                             String trackName2, String trackName3, String trackName4,
                                             String trackPath, int position) {

                // The extras carry the five titles, the audio path, the adapter position and the
                // online flag; renaming a key changes what the receiving activity gets.
                Intent mIntent = new Intent(getApplicationContext(), ActivityPlayer2.class);
                mIntent.putExtra("EXTRA_AUDIO_TITLE", trackName);

                mIntent.putExtra("EXTRA_AUDIO_TITLE1", trackName1);
                mIntent.putExtra("EXTRA_AUDIO_TITLE2", trackName2);
                mIntent.putExtra("EXTRA_AUDIO_TITLE3", trackName3);
                mIntent.putExtra("EXTRA_AUDIO_TITLE4", trackName4);

                mIntent.putExtra("EXTRA_AUDIO", trackPath);
                mIntent.putExtra("EXTRA_POSITION", position);
                mIntent.putExtra("EXTRA", isListOnline);
                // If ActivityPlayer2 is already in the task, the activities above it are closed
                // rather than a second copy being stacked on top.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                if (adManager != null) {
                    // When the interval counter skips the ad, the callback runs at once and the
                    // player opens without delay.
                    adManager.showInterstitial(view, () -> startActivity(mIntent));
                } else {
                    startActivity(mIntent);
                }

            }

            @Override
            public void onPlayListLocked(View view, String trackName, String trackName1,
                                         String trackName2, String trackName3, String trackName4, int position) {
                buildLockedDialog(trackName, trackName1, trackName2, trackName3, trackName4, position);
            }
        });
    }

    /**
     * Returns a new list with a native-ad placeholder, AudioModels(true), inserted after every
     * Config.NATIVE_TIMER_LIST_ROWS tracks. For example, with a row count of 3, tracks A B C D E
     * become A B C ad D E, because the counter reaches 3 only as the fourth track is about to be
     * added. With no native network, the static list itself is returned, not a copy. An empty list
     * with a native network gives a new empty list, and any exception returns whatever was built
     * so far.
     */
    private List<AudioModels> includeNativePlayList() {
        List<AudioModels> mLists = new ArrayList<>();
        try {
            if (adManager.isNativeNetworkAvailable()) {
                if (playList.size() > 0) {
                    int counter = 0;
                    for (int i = 0; i < playList.size(); i++) {
                        // The check runs before each add, so a placeholder never follows the last
                        // track.
                        if (counter == Config.NATIVE_TIMER_LIST_ROWS) {
                            mLists.add(new AudioModels(true));
                            counter = 0;
                        }
                        mLists.add(playList.get(i));
                        counter++;
                    }
                }
            } else {
                mLists = playList;
            }
        } catch (Exception e) {
        }
        return mLists;
    }

    /**
     * Shows a non-cancelable dialog that offers a reward video for a locked track. Tapping watch
     * switches to the loading view and calls buildRewardVideo, and the listener set below shows
     * the video once it has loaded. Earning the reward stores the track's titles and position,
     * redraws the list (or rereads the assets if the static list is empty) and closes the dialog.
     * A failed load shows a toast and closes the dialog; a skipped video leaves the dialog as it
     * is.
     */
    private void buildLockedDialog(String trackName, String trackName1, String trackName2,
                                   String trackName3, String trackName4, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mList2.this, R.style.popAlert);
        View view = getLayoutInflater().inflate(R.layout.dialog_video, null);
        builder.setView(view).setCancelable(false);

        AlertDialog alertDialog = builder.create();
        // Showing is skipped while the activity is finishing; the window background is made
        // transparent so only the inflated layout is visible.
        if (!isFinishing()) {
            alertDialog.show();
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        LinearLayout lnrWatch = view.findViewById(R.id.lnr_watch);
        LinearLayout lnrLoading = view.findViewById(R.id.lnr_loading);
        lnrWatch.setVisibility(View.VISIBLE);
        lnrLoading.setVisibility(View.GONE);

        lnrWatch.setClickable(true);
        lnrWatch.setOnClickListener(v -> {
            lnrWatch.setVisibility(View.GONE);
            lnrLoading.setVisibility(View.VISIBLE);
            // Blocks repeat taps, so each dialog starts only one reward load.
            lnrWatch.setClickable(false);
            // Without an AdManager there is nothing to load, so the dialog simply closes.
            if (adManager != null) {
                adManager.buildRewardVideo();
            } else {
                if (!isFinishing()) {
                    alertDialog.dismiss();
                }
            }
        });

        View relative_close = view.findViewById(R.id.close);
        relative_close.setOnClickListener(v -> {
            try {
                if (!isFinishing()) {
                    alertDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        if (adManager != null) {
            // Replaces any earlier reward listener on this AdManager, so only the most recently
            // opened dialog receives reward callbacks.
            adManager.setOnRewardAdapter(new OnRewardAdapter() {
                @Override
                public void onAdapterRewardLoaded() {
                    adManager.showRewardVideo();
                }

                @Override
                public void onAdapterEarnedReward() {
                    // Records the unlock keyed by the five titles and the position; the storage
                    // format belongs to PrefSettings.
                    prefSettings.setAudioRewardVideo(trackName, trackName1, trackName2, trackName3, trackName4, position);

                    // Rebuilding creates a new adapter from the current static list, without
                    // native rows.
                    if (!playList.isEmpty()) {
                        buildingListTracks(playList);
                    } else {
                        readOfflineData();
                    }

                    if (!isFinishing()) {
                        alertDialog.dismiss();
                    }
                }

                @Override
                public void onAdapterVideoSkipped() {

                }

                @Override
                public void onAdapterRewardFailed(String message) {
                    Toast.makeText(getApplicationContext(), "Failed to load reward video, try again !", Toast.LENGTH_SHORT).show();
                    if (!isFinishing()) {
                        alertDialog.dismiss();
                    }
                }
            });
        }

    }

    /**
     * Finishes on the toolbar home action; any other item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!playList.isEmpty()) {
            if (Utils.connectionChecker(getApplicationContext())) {
                buildingListTracks(includeNativePlayList());
            } else {
                buildingListTracks(playList);
            }
        } else {
            readOfflineData();
        }

        try {
            adManager.buildBanner();
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            adManager.onDestroyBanner();
        } catch (Exception ignore) {
        }
    }


}
