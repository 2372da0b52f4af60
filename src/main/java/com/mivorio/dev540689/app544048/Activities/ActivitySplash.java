/*
 * Launch screen that fetches remote content, stores it in static lists other screens read, and
 * then moves to the main screen, with consent handling when an ad slot uses AdMob. onCreate starts
 * the fetch and the retry view repeats it; makeConnectionAds shows the loading view and registers
 * the result listener. Success and failure both lead to startHomeActivity, which runs the consent
 * flow only when at least one of the four ad networks is admob. Either consent outcome ends in
 * startAppActivities, which opens the main screen after Config.SPLASH_TIME seconds.
 */
package com.mivorio.dev540689.app544048.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mivorio.dev540689.app544048.AdManager.ConsentManager.ConsentManager;
import com.mivorio.dev540689.app544048.AdManager.ConsentManager.ConsentStatus;
import com.mivorio.dev540689.app544048.Config;
import com.mivorio.dev540689.app544048.Helper.ApplicationPrefs;
import com.mivorio.dev540689.app544048.Helper.ConnectionHelper;
import com.mivorio.dev540689.app544048.Helper.PrefSettings;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.Interfaces.OnConnectionListener;
import com.mivorio.dev540689.app544048.Models.AppsModels;
import com.mivorio.dev540689.app544048.Models.AudioModels;
import com.mivorio.dev540689.app544048.R;

import java.util.ArrayList;
import java.util.List;

public class ActivitySplash extends AppCompatActivity {
    private PrefSettings prefSettings;
    private LinearLayout loading;
    private LinearLayout failed;
    private ApplicationPrefs applicationPrefs;
    protected String link;

    /**
     * Process-wide lists filled by a successful fetch; they start empty, so readers get an empty
     * list rather than null when the fetch fails or returns nulls.
     */
    public static List<AudioModels> onlinePlayList = new ArrayList<>();
    public static List<AudioModels> onlinePlayList2 = new ArrayList<>();
    public static List<AudioModels> playList = new ArrayList<>();
    public static List<AppsModels> moreApps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Utils.setFullScreen(this);
        loading = findViewById(R.id.loading);
        failed = findViewById(R.id.failed);
        prefSettings = new PrefSettings(getApplicationContext());
        applicationPrefs = new ApplicationPrefs(getApplicationContext());
        makeConnectionAds(Config.ONLINE_LINK);
        View retry = findViewById(R.id.reconnect);
        retry.setOnClickListener(view -> makeConnectionAds(Config.ONLINE_LINK));
    }

    private void makeConnectionAds(String onlineLink) {
        loading.setVisibility(View.VISIBLE);
        // Hidden on each attempt, and neither listener outcome here shows it again, since both
        // continue to the main screen.
        failed.setVisibility(View.GONE);
        link = onlineLink;
        ConnectionHelper connectionHelper;
        // onlineLink must not be null; a non-empty value builds the helper with Config.ONLINE_LINK
        // itself, an empty one passes null.
        if (!link.isEmpty()) {
            connectionHelper = new ConnectionHelper(this, Config.ONLINE_LINK);
        } else {
            connectionHelper = new ConnectionHelper(this, null);
        }
        connectionHelper.setOnConnectionListener(new OnConnectionListener() {
            @Override
            public void onConnectionSuccessful(List<AudioModels> playList_0, List<AudioModels> playList_1, List<AudioModels> playList_2, List<AppsModels> moreApps) {
                if (playList_0 != null) {
                    ActivitySplash.onlinePlayList = playList_0;
                }
                if (playList_1 != null) {
                    ActivitySplash.playList = playList_1;
                }
                if (playList_2 != null) {
                    ActivitySplash.onlinePlayList2 = playList_2;
                }
                if (moreApps != null) {
                    ActivitySplash.moreApps = moreApps;
                }
                startHomeActivity();
            }

            @Override
            public void onConnectionFailed(String message) {
                startHomeActivity();
            }
        });
    }

    private void startHomeActivity() {
        if (isAdMobNetwork()) {
            buildConsentPrivacy();
        } else {
            startAppActivities();
        }

    }

    private void buildConsentPrivacy() {
        ConsentManager consentManager = new ConsentManager(this);
        consentManager.setConsentStatus(new ConsentStatus() {
            @Override
            public void ConsentSuccessfully(String message) {
                startAppActivities();
            }

            @Override
            public void ConsentError(String message) {
                startAppActivities();
            }
        });
    }

    private void startAppActivities() {
        // Config.SPLASH_TIME is in seconds; multiplying by 1000L gives long milliseconds, for
        // example 3 becomes 3000 ms.
        new Handler().postDelayed(() -> {
            Intent i = new Intent(getApplicationContext(), ActivityMain.class);
            startActivity(i);
            finish();
        }, Config.SPLASH_TIME * 1000L);
    }

    /**
     * True if any of the banner, interstitial, native or reward networks equals admob ignoring
     * case, so a stored "AdMob" also matches.
     */
    private boolean isAdMobNetwork() {
        return applicationPrefs.getBannerNetwork().equalsIgnoreCase("admob")
                || applicationPrefs.getInterstitialNetwork().equalsIgnoreCase("admob")
                || applicationPrefs.getNativeNetwork().equalsIgnoreCase("admob")
                || applicationPrefs.getRewardNetwork().equalsIgnoreCase("admob");
    }

    /**
     * Empty body: back presses do nothing, so the splash leaves only through startAppActivities.
     */
    @Override
    public void onBackPressed() {
    }
}
