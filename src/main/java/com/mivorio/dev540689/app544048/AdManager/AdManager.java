/*
 * Chooses among the AdMob, Facebook and AppLovin managers for each ad format by comparing a
 * network name stored in ApplicationPrefs with "ad", "fan" or "app", ignoring case. All three
 * network managers are created in the constructor. Each build or show call forwards to the manager
 * whose code matches, and the build calls other than the reward video also require a non-empty
 * unit id. Reward events from whichever network is chosen are funneled into one OnRewardAdapter,
 * and an event that arrives while none is set is dropped. Interstitials are rate-limited by a
 * static counter shared by every instance.
 */
package com.mivorio.dev540689.app544048.AdManager;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mivorio.dev540689.app544048.AdManager.AdNetwork.AdMobManager;
import com.mivorio.dev540689.app544048.AdManager.AdNetwork.ApplovinManager;
import com.mivorio.dev540689.app544048.AdManager.AdNetwork.FacebookManager;
import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.AdMob.OnRewardMobListener;
import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.AppLovin.OnRewardApplovinEarned;
import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.Facebook.OnRewardFacebookListener;
import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.OnAdClosed;
import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.OnRewardAdapter;
import com.mivorio.dev540689.app544048.AdManager.NativeTemplates.TemplateView;
import com.mivorio.dev540689.app544048.Helper.ApplicationPrefs;
import com.mivorio.dev540689.app544048.R;

public class AdManager {

    /**
     * Static, so taps counted in one activity carry over to the next; it is reset to 0 each time
     * an interstitial is shown.
     */
    public static int counterAdServing;

    /**
     * Read once in the constructor; 0 means every showInterstitial call shows an ad.
     */
    private final int interval;

    /**
     * The single receiver for reward events from any network; while it is null those events are
     * dropped.
     */
    private OnRewardAdapter onRewardAdapter;

    private final Activity activity;

    private final ApplicationPrefs applicationPrefs;

    private AdMobManager adMobManager;
    private FacebookManager facebookManager;
    private ApplovinManager applovinManager;

    /**
     * These codes are compared, ignoring case, with the network names stored in prefs; any other
     * stored value selects no network.
     */
    private final String ADMOB = "ad";
    private final String FACEBOOK = "fan";
    private final String APPLOVIN = "app";


    /**
     * Reads the interval, then creates all three network managers whatever network is configured.
     */
    public AdManager(Activity activity) {
        this.activity = activity;
        applicationPrefs = new ApplicationPrefs(activity.getApplicationContext());
        interval = applicationPrefs.getAdInterval();
        initializeNetwork();
    }


    private void initializeNetwork() {
        adMobManager = new AdMobManager(activity);
        facebookManager = new FacebookManager(activity);
        applovinManager = new ApplovinManager(activity);
    }


    /**
     * Loads a banner from the configured network when its unit id is non-empty. With no matching
     * network, the activity's bodyBanner view is hidden, and an exception from a layout without
     * that view is swallowed. A matching network with an empty id leaves the banner area
     * untouched.
     */
    public void buildBanner() {
        if (isBannerNetwork(ADMOB)) {
            if (!applicationPrefs.getAdMobBanner().isEmpty()) {
                adMobManager.buildBannerAd(applicationPrefs.getAdMobBanner());
            }
        } else if (isBannerNetwork(FACEBOOK)) {
            if (!applicationPrefs.getFacebookBanner().isEmpty()) {
                facebookManager.buildBannerFacebook(applicationPrefs.getFacebookBanner());
            }
        } else if (isBannerNetwork(APPLOVIN)) {
            if (!applicationPrefs.getApplovinBanner().isEmpty()) {
                applovinManager.buildBannerMAX(applicationPrefs.getApplovinBanner());
            }
        } else {
            try {
                activity.findViewById(R.id.bodyBanner).setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Same selection as buildBanner, for a native ad in the activity's own layout; with no
     * matching network, bodyNative is hidden.
     */
    public void buildNative() {
        if (isNativeNetwork(ADMOB)) {
            if (!applicationPrefs.getAdMobNative().isEmpty()) {
                adMobManager.buildNativeAd(applicationPrefs.getAdMobNative());
            }
        } else if (isNativeNetwork(FACEBOOK)) {
            if (!applicationPrefs.getFacebookNative().isEmpty()) {
                facebookManager.buildNativeFacebook(applicationPrefs.getFacebookNative());
            }
        } else if (isNativeNetwork(APPLOVIN)) {
            if (!applicationPrefs.getApplovinNative().isEmpty()) {
                applovinManager.buildNativeAd(applicationPrefs.getApplovinNative());
            }
        } else {
            try {
                activity.findViewById(R.id.bodyNative).setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Per-row variant used by list adapters. AdMob fills the TemplateView, while Facebook and
     * AppLovin fill the FrameLayout, and the shimmer is passed on in every case. With no matching
     * network, the row's bodyNative is hidden.
     */
    public void buildNativeRecyclerview(TemplateView templateView, FrameLayout frameLayout,
                                        RelativeLayout shimmer, RelativeLayout bodyNative) {
        if (isNativeNetwork(ADMOB)) {
            if (!applicationPrefs.getAdMobNative().isEmpty()) {
                adMobManager.buildNativeAdItemViews(applicationPrefs.getAdMobNative(), templateView, shimmer);
            }
        } else if (isNativeNetwork(FACEBOOK)) {
            if (!applicationPrefs.getFacebookNative().isEmpty()) {
                facebookManager.buildNativeFacebookItemViews(applicationPrefs.getFacebookNative(), frameLayout, shimmer);
            }
        } else if (isNativeNetwork(APPLOVIN)) {
            if (!applicationPrefs.getApplovinNative().isEmpty()) {
                applovinManager.buildNativeAdItemViews(applicationPrefs.getApplovinNative(), frameLayout, shimmer);
            }
        } else {
            try {
                bodyNative.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    }


    /**
     * True whenever the stored native network name is non-empty, even if it matches none of the
     * three codes. mList2 uses this result to decide whether to insert native placeholder rows.
     */
    public boolean isNativeNetworkAvailable() {
        return !applicationPrefs.getNativeNetwork().isEmpty() || isNativeNetwork(ADMOB)
                || isNativeNetwork(FACEBOOK) || isNativeNetwork(APPLOVIN);
    }


    /**
     * Preloads an interstitial. With no matching network nothing is loaded, and showInterstitialAd
     * later calls the close callback directly.
     */
    public void buildInterstitial() {
        if (isInterstitialNetwork(ADMOB)) {
            if (!applicationPrefs.getAdMobInterstitial().isEmpty()) {
                adMobManager.buildInterstitialAd(applicationPrefs.getAdMobInterstitial());
            }
        } else if (isInterstitialNetwork(FACEBOOK)) {
            if (!applicationPrefs.getFacebookInterstitial().isEmpty()) {
                facebookManager.buildInterstitialFacebook(applicationPrefs.getFacebookInterstitial());
            }
        } else if (isInterstitialNetwork(APPLOVIN)) {
            if (!applicationPrefs.getApplovinInterstitial().isEmpty()) {
                applovinManager.buildInterstitialMAX(applicationPrefs.getApplovinInterstitial());
            }
        }
    }


    /**
     * Starts loading a reward video on the configured network and attaches a listener that
     * forwards loaded, earned, skipped and failed events to onRewardAdapter. With no matching
     * network nothing loads and no event follows.
     */
    public void buildRewardVideo() {
        if (isRewardNetwork(ADMOB)) {
            adMobManager.buildRewardVideoAd(applicationPrefs.getAdMobReward());

            adMobManager.setOnRewardMobListener(new OnRewardMobListener() {
                @Override
                public void onAdRewardLoaded() {
                    if (onRewardAdapter != null) {
                        onRewardAdapter.onAdapterRewardLoaded();
                    }
                }

                @Override
                public void onEarnedReward() {
                    if (onRewardAdapter != null) {
                        onRewardAdapter.onAdapterEarnedReward();
                    }
                }

                @Override
                public void onVideoSkipped() {
                    if (onRewardAdapter != null) {
                        onRewardAdapter.onAdapterVideoSkipped();
                    }
                }

                @Override
                public void onAdRewardFailed(String msg) {
                    if (onRewardAdapter != null) {
                        onRewardAdapter.onAdapterRewardFailed(msg);
                    }
                }
            });

        } else if (isRewardNetwork(FACEBOOK)) {
            facebookManager.buildRewardFacebook(applicationPrefs.getFacebookReward());
            facebookManager.setOnRewardFacebookListener(new OnRewardFacebookListener() {
                @Override
                public void onAdRewardLoaded() {
                    if (onRewardAdapter != null) {
                        onRewardAdapter.onAdapterRewardLoaded();
                    }
                }

                @Override
                public void onEarnedReward() {
                    if (onRewardAdapter != null) {
                        onRewardAdapter.onAdapterEarnedReward();
                    }
                }

                @Override
                public void onVideoSkipped() {
                    if (onRewardAdapter != null) {
                        onRewardAdapter.onAdapterVideoSkipped();
                    }
                }

                @Override
                public void onAdRewardFailed(String msg) {
                    if (onRewardAdapter != null) {
                        onRewardAdapter.onAdapterRewardFailed(msg);
                    }
                }
            });
        } else if (isRewardNetwork(APPLOVIN)) {
            applovinManager.buildRewardVideoAd(applicationPrefs.getApplovinReward());
            applovinManager.setOnRewardApplovinEarned(new OnRewardApplovinEarned() {
                @Override
                public void onApplovinRewardLoaded() {
                    if (onRewardAdapter != null) {
                        onRewardAdapter.onAdapterRewardLoaded();
                    }
                }

                @Override
                public void onApplovinEarnedReward() {
                    if (onRewardAdapter != null) {
                        onRewardAdapter.onAdapterEarnedReward();
                    }
                }

                @Override
                public void onApplovinVideoSkipped() {
                    if (onRewardAdapter != null) {
                        onRewardAdapter.onAdapterVideoSkipped();
                    }
                }

                @Override
                public void onApplovinRewardFailed(String msg) {
                    if (onRewardAdapter != null) {
                        onRewardAdapter.onAdapterRewardFailed(msg);
                    }
                }
            });
        }
    }


    /**
     * With interval 3, the first two calls run the callback at once. On the third call the counter
     * reaches 3, and since 3 % 3 == 0 the counter is reset and the ad is shown.
     */
    public void showInterstitial(View mView, OnAdClosed mOnAdClosed) {
        if (interval != 0) {
            counterAdServing += 1;
            if (counterAdServing % interval == 0) {
                counterAdServing = 0;
                showInterstitialAd(mView, mOnAdClosed);
            } else {
                mOnAdClosed.onAdClosed();
            }
        } else {
            showInterstitialAd(mView, mOnAdClosed);
        }
    }


    /**
     * Dispatches to the interstitial network; with none configured, the callback runs directly so
     * the caller still goes on.
     */
    private void showInterstitialAd(View mView, OnAdClosed mOnAdClosed) {
        if (isInterstitialNetwork(ADMOB)) {
            adMobManager.showInterstitial(mView, mOnAdClosed);
        } else if (isInterstitialNetwork(FACEBOOK)) {
            facebookManager.showInterstitial(mView, mOnAdClosed);
        } else if (isInterstitialNetwork(APPLOVIN)) {
            applovinManager.showInterstitial(mView, mOnAdClosed);
        } else {
            mOnAdClosed.onAdClosed();
        }
    }


    /**
     * Meant to follow onAdapterRewardLoaded; with no matching reward network it does nothing.
     */
    public void showRewardVideo() {
        if (isRewardNetwork(ADMOB)) {
            adMobManager.showRewardVideo();
        } else if (isRewardNetwork(FACEBOOK)) {
            facebookManager.showRewardVideo();
        } else if (isRewardNetwork(APPLOVIN)) {
            applovinManager.showRewardVideo();
        }
    }


    /**
     * Releases the banner only on the network currently configured for banners.
     */
    public void onDestroyBanner() {
        if (isBannerNetwork(ADMOB)) {
            if (adMobManager != null) {
                adMobManager.destroyBannerAd();
            }
        } else if (isBannerNetwork(FACEBOOK)) {
            if (facebookManager != null) {
                facebookManager.onBannerDestroy();
            }
        } else if (isBannerNetwork(APPLOVIN)) {
            if (applovinManager != null) {
                applovinManager.onDestroyBanner();
            }
        }
    }


    /**
     * Each helper compares one stored per-format network name with a code, ignoring case, so
     * different formats can use different networks.
     */
    private boolean isBannerNetwork(String network) {
        return applicationPrefs.getBannerNetwork().equalsIgnoreCase(network);
    }

    private boolean isInterstitialNetwork(String network) {
        return applicationPrefs.getInterstitialNetwork().equalsIgnoreCase(network);
    }

    private boolean isNativeNetwork(String network) {
        return applicationPrefs.getNativeNetwork().equalsIgnoreCase(network);
    }

    private boolean isRewardNetwork(String network) {
        return applicationPrefs.getRewardNetwork().equalsIgnoreCase(network);
    }


    /**
     * Replaces any earlier adapter; the last caller receives events from every network.
     */
    public void setOnRewardAdapter(OnRewardAdapter onRewardAdapter) {
        this.onRewardAdapter = onRewardAdapter;
    }


}
