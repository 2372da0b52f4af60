/*
 * Each setOnConnectionListener call starts a new background thread that downloads the link as text
 * and parses it as one JSON object. It saves the settings object through ApplicationPrefs and
 * turns the arrays list0, list1, list2 and apps into model lists. Exactly one callback is then
 * posted to the main looper: success with the four lists, or failure with the exception's message.
 */
package com.mivorio.dev540689.app544048.Helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mivorio.dev540689.app544048.Interfaces.OnConnectionListener;
import com.mivorio.dev540689.app544048.Models.AppsModels;
import com.mivorio.dev540689.app544048.Models.AudioModels;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the online JSON off the main thread, stores its settings and answers on the main thread
 * with its three track lists and its apps list. The format is described in the README.
 */
public class ConnectionHelper {
    private final Context context;
    private final String link;

    public ConnectionHelper(Context context, String link) {
        // The application context is kept, so the worker thread does not hold an activity that may
        // close in the meantime.
        this.context = context.getApplicationContext();
        this.link = link;
    }

    public void setOnConnectionListener(OnConnectionListener onConnectionListener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                if (link == null) {
                    throw new IllegalArgumentException("No link to load");
                }
                JSONObject json = new JSONObject(read(link));
                // Settings are saved before the arrays are read, so a later parse error still
                // leaves the new settings stored while the listener hears of a failure.
                new ApplicationPrefs(context).setSettings(json.getJSONObject("settings"));
                List<AudioModels> list0 = readTracks(json.getJSONArray("list0"));
                List<AudioModels> list1 = readTracks(json.getJSONArray("list1"));
                List<AudioModels> list2 = readTracks(json.getJSONArray("list2"));
                List<AppsModels> apps = readApps(json.getJSONArray("apps"));
                main.post(() -> onConnectionListener.onConnectionSuccessful(list0, list1, list2, apps));
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null", so the listener never
                // receives null.
                main.post(() -> onConnectionListener.onConnectionFailed(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private static String read(String link) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
        // Ten seconds each to connect and to read; a timeout throws and ends up in
        // onConnectionFailed.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Bytes are gathered first and decoded once, so a UTF-8 character split across two
            // buffer reads is not broken.
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }

    private static List<AudioModels> readTracks(JSONArray array) throws Exception {
        List<AudioModels> tracks = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject t = array.getJSONObject(i);
            // name and audio are required, and a missing one throws, failing the whole load; the
            // other text fields default to "" and the flags to false.
            tracks.add(new AudioModels(t.getString("name"), t.optString("name1"), t.optString("name2"),
                    t.optString("name3"), t.optString("image"), t.getString("audio"),
                    t.optBoolean("locked"), t.optBoolean("new")));
        }
        return tracks;
    }

    private static List<AppsModels> readApps(JSONArray array) throws Exception {
        List<AppsModels> apps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject a = array.getJSONObject(i);
            // Only name is required; a missing rate becomes 0.
            apps.add(new AppsModels(a.getString("name"), a.optString("download"), a.optString("icon"),
                    (float) a.optDouble("rate", 0), a.optString("package")));
        }
        return apps;
    }
}
