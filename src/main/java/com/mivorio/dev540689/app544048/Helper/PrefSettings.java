package com.mivorio.dev540689.app544048.Helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which locked tracks were unlocked by a reward: the track's list position, stored under
 * its five names.
 */
public class PrefSettings {
    private final SharedPreferences preferences;

    public PrefSettings(Context context) {
        preferences = context.getSharedPreferences("reward_prefs", Context.MODE_PRIVATE);
    }

    public void setAudioRewardVideo(String trackName, String trackName1, String trackName2, String trackName3, String trackName4, int position) {
        // The same five names overwrite any position stored for them earlier.
        preferences.edit().putInt(key(trackName, trackName1, trackName2, trackName3, trackName4), position).apply();
    }

    /**
     * Returns the stored position, or -1, which no list position equals, when none is stored.
     */
    public int getAudioRewardVideo(String trackName, String trackName1, String trackName2, String trackName3, String trackName4, int position) {
        // The lookup is keyed by the five names alone.
        return preferences.getInt(key(trackName, trackName1, trackName2, trackName3, trackName4), -1);
    }

    private static String key(String... names) {
        // Joined with newlines, e.g. "A", "B", "", "", "img" gives "A\nB\n\n\nimg". Tracks with
        // equal names share one entry.
        return String.join("\n", names);
    }
}
