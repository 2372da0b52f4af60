package com.mivorio.dev540689.app544048.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The settings of the online JSON (ad networks, unit ids, interval, deep link and web url), kept in
 * SharedPreferences. A missing text reads as "", so a missing network means no ads.
 */
public class ApplicationPrefs {
    private final SharedPreferences preferences;

    public ApplicationPrefs(Context context) {
        preferences = context.getSharedPreferences("application_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Replaces the stored settings with the given ones, every value kept as text.
     */
    public void setSettings(JSONObject settings) {
        // Cleared first, so keys left out of the new settings do not linger from an earlier fetch.
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns every value into text, e.g. the number 3 is stored as "3", and
            // getAdInterval parses it back.
            editor.putString(key, settings.optString(key));
        }
        editor.apply();
    }

    private String get(String key) {
        // "" stands for absent everywhere. For a network, it means no ads of that kind.
        return preferences.getString(key, "");
    }

    public String getBannerNetwork() {
        return get("banner_network");
    }

    public String getInterstitialNetwork() {
        return get("interstitial_network");
    }

    public String getNativeNetwork() {
        return get("native_network");
    }

    public String getRewardNetwork() {
        return get("reward_network");
    }

    /**
     * An interstitial shows on every Nth tap; a missing or unreadable value gives 0, every tap.
     */
    public int getAdInterval() {
        // E.g. "3" gives 3, while "" or "three" give 0.
        try {
            return Integer.parseInt(get("ad_interval"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getAdMobBanner() {
        return get("admob_banner");
    }

    public String getAdMobNative() {
        return get("admob_native");
    }

    public String getAdMobInterstitial() {
        return get("admob_interstitial");
    }

    public String getAdMobReward() {
        return get("admob_reward");
    }

    public String getFacebookBanner() {
        return get("facebook_banner");
    }

    public String getFacebookNative() {
        return get("facebook_native");
    }

    public String getFacebookInterstitial() {
        return get("facebook_interstitial");
    }

    public String getFacebookReward() {
        return get("facebook_reward");
    }

    public String getApplovinBanner() {
        return get("applovin_banner");
    }

    public String getApplovinNative() {
        return get("applovin_native");
    }

    public String getApplovinInterstitial() {
        return get("applovin_interstitial");
    }

    public String getApplovinReward() {
        return get("applovin_reward");
    }

    /**
     * "" means no deep link, and ActivityMain then skips the update prompt.
     */
    public String getDeepLink() {
        return get("deep_link");
    }

    public String getWEBUrl() {
        return get("web_url");
    }
}
