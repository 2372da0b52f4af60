/*
 * Lists the favourites of both track lists on one screen, one RecyclerView per store, and rebuilds
 * each list from its database whenever the screen resumes. The activity listens to both adapters.
 * A tap on either list opens ActivityPlayer2 with the entry's five names and path. A removal
 * deletes the row from the store it came from and rebuilds only that list. The two stores never
 * share rows, since DatabaseHelperFav keeps its own database file.
 */
package com.mivorio.dev540689.app544048.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.Adapaters.AdapterFavourite;
import com.mivorio.dev540689.app544048.Adapaters.AdapterFavourite1;
import com.mivorio.dev540689.app544048.Helper.DatabaseHelper;
import com.mivorio.dev540689.app544048.Helper.DatabaseHelperFav;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.Interfaces.OnListFavouriteListener;
import com.mivorio.dev540689.app544048.Interfaces.OnListFavouriteListener1;
import com.mivorio.dev540689.app544048.R;

/**
 * Both favourite stores: the first list's (DatabaseHelper) and the second list's
 * (DatabaseHelperFav). A tap plays the entry, the trash icon removes it.
 */
public class ActivityFavourite extends AppCompatActivity implements OnListFavouriteListener, OnListFavouriteListener1 {
    /**
     * Shows the rows of databaseHelper; recyclerView1 shows those of databaseHelperFav.
     */
    private RecyclerView recyclerView;
    private RecyclerView recyclerView1;
    private DatabaseHelper databaseHelper;
    private DatabaseHelperFav databaseHelperFav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
            Utils.setAnimationViews(view);
        });
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.favourites);
        // The helpers take the application context, so the databases do not keep a reference to
        // this activity.
        databaseHelper = new DatabaseHelper(getApplicationContext());
        databaseHelperFav = new DatabaseHelperFav(getApplicationContext());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1 = findViewById(R.id.recyclerView1);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Rebuilding here rather than in onCreate means a favourite added or removed while another
     * screen was in front shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        buildFavourites();
        buildFavourites1();
    }

    /**
     * Reads the whole first store afresh and sets a new adapter on each call, so the list matches
     * the table at the moment of the call.
     */
    private void buildFavourites() {
        AdapterFavourite adapter = new AdapterFavourite(this, databaseHelper.getFavouriteList());
        adapter.setOnListFavouriteListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void buildFavourites1() {
        AdapterFavourite1 adapter = new AdapterFavourite1(this, databaseHelperFav.getFavouriteList());
        adapter.setOnListFavouriteListener1(this);
        recyclerView1.setAdapter(adapter);
    }

    /**
     * position is not used; the player needs only the names and the path.
     */
    @Override
    public void onFavouriteItemsClick(View view, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath, int position) {
        openPlayer(trackName, trackName1, trackName2, trackName3, trackName4, trackPath);
    }

    /**
     * The delete matches on all six values, so identical rows go together; the list is then
     * rebuilt from the table rather than patched by position.
     */
    @Override
    public void onFavouriteItemsRemove(View view, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath, int position) {
        databaseHelper.deleteFavourite(trackName, trackName1, trackName2, trackName3, trackName4, trackPath);
        buildFavourites();
    }

    @Override
    public void onFavouriteItemsClick1(View view, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath, int position) {
        openPlayer(trackName, trackName1, trackName2, trackName3, trackName4, trackPath);
    }

    /**
     * Same as onFavouriteItemsRemove, but against the second store and its list.
     */
    @Override
    public void onFavouriteItemsRemove1(View view, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath, int position) {
        databaseHelperFav.deleteFavourite(trackName, trackName1, trackName2, trackName3, trackName4, trackPath);
        buildFavourites1();
    }

    /**
     * Both lists share this. The extra keys match the ones ActivityPlayer2 reads:
     * EXTRA_AUDIO_TITLE4 holds the image address it loads and EXTRA_AUDIO the audio source.
     */
    private void openPlayer(String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath) {
        Intent intent = new Intent(getApplicationContext(), ActivityPlayer2.class);
        intent.putExtra("EXTRA_AUDIO_TITLE", trackName);
        intent.putExtra("EXTRA_AUDIO_TITLE1", trackName1);
        intent.putExtra("EXTRA_AUDIO_TITLE2", trackName2);
        intent.putExtra("EXTRA_AUDIO_TITLE3", trackName3);
        intent.putExtra("EXTRA_AUDIO_TITLE4", trackName4);
        intent.putExtra("EXTRA_AUDIO", trackPath);
        startActivity(intent);
    }
}
