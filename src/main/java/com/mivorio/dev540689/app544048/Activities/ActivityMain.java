/*
 * Shows the home screen and wires each menu tile to start its activity. When the saved settings
 * hold a deep link, it opens UpdateActivity straight away.
 */
package com.mivorio.dev540689.app544048.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivorio.dev540689.app544048.Helper.ApplicationPrefs;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.R;

/**
 * Home screen with one button for each screen that nothing else opens. A stored deep link brings
 * up the update prompt on top of it.
 */
public class ActivityMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The home screen is the root, so the shared toolbar's back button is hidden.
        findViewById(R.id.back).setVisibility(View.GONE);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.app_name);
        openOnClick(R.id.home_playlists, MenuNit.class);
        openOnClick(R.id.home_favourites, ActivityFavourite.class);
        openOnClick(R.id.home_apps, ActivityApps.class);
        openOnClick(R.id.home_settings, ActivitySettings.class);
        openOnClick(R.id.home_website, ActivityWebsite.class);
        // getDeepLink reads "" when no setting is stored. So the prompt opens only after a fetch
        // has saved a non-empty link, and again each time this activity is created.
        if (!new ApplicationPrefs(getApplicationContext()).getDeepLink().isEmpty()) {
            startActivity(new Intent(getApplicationContext(), UpdateActivity.class));
        }
    }

    /**
     * The click plays the button animation and then starts the given screen; each id must exist in
     * activity_main, or findViewById returns null here.
     */
    private void openOnClick(int id, Class<?> screen) {
        findViewById(id).setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            startActivity(new Intent(getApplicationContext(), screen));
        });
    }
}
