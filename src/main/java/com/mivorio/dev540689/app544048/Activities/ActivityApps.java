/*
 * Lists the ActivitySplash.moreApps entries in a vertical RecyclerView through AdapterAd, or shows
 * an empty-state layout when that list has no items. The list is read once in onCreate, so it must
 * be non-null and filled before this screen starts. Both the toolbar back control and the home
 * menu item close the screen.
 */
package com.mivorio.dev540689.app544048.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.Adapaters.AdapterAd;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.R;

public class ActivityApps extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(v -> {
            finish();
            Utils.setAnimationViews(v);
        });
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.more_apps);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayout empty = findViewById(R.id.empty);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only one of the list and the empty layout ends up visible, and the adapter is attached
        // only when there are entries.
        if (!ActivitySplash.moreApps.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            recyclerView.setAdapter(new AdapterAd(getApplicationContext(), ActivitySplash.moreApps));
        } else {
            recyclerView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After the home check, every item, home included, still goes to the superclass handler.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
