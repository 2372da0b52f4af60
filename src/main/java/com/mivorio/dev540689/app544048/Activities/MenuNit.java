/*
 * Menu with three rows that open mList, mList1 or mList2, each intent carrying true under
 * mList2.EXTRA_LIST_STATUS. The interstitial is prepared on create, and each row tap passes its
 * startActivity call to showInterstitial as a callback instead of starting the screen directly.
 * Banner and native ads are built on each resume and the banner is destroyed in onDestroy, with
 * any exception from those calls ignored.
 */
package com.mivorio.dev540689.app544048.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivorio.dev540689.app544048.AdManager.AdManager;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.R;

public class MenuNit extends AppCompatActivity {
    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_nit);
        adManager = new AdManager(this);
        adManager.buildInterstitial();
        RelativeLayout online = findViewById(R.id.playList_online);
        RelativeLayout online1 = findViewById(R.id.playList_online1);
        RelativeLayout online2 = findViewById(R.id.playList_online2);
        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(view -> {
            finish();
            Utils.setAnimationViews(view);
        });
        TextView tv_title = findViewById(R.id.toolbar_title);
        tv_title.setText(R.string.player_title1);
        online.setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            Intent intent = new Intent(getApplicationContext(), mList.class);
            // The key constant comes from mList2 for all three rows, so every intent carries the
            // same extra name.
            intent.putExtra(mList2.EXTRA_LIST_STATUS, true);
            if (adManager != null) {
                // The intent is started inside the callback, so the list screen opens only when
                // showInterstitial runs it.
                adManager.showInterstitial(view, () -> startActivity(intent));
            } else {
                startActivity(intent);
            }
        });
        online1.setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            Intent intent = new Intent(getApplicationContext(), mList1.class);
            intent.putExtra(mList2.EXTRA_LIST_STATUS, true);
            if (adManager != null) {
                adManager.showInterstitial(view, () -> startActivity(intent));
            } else {
                startActivity(intent);
            }
        });
        online2.setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            Intent intent = new Intent(getApplicationContext(), mList2.class);
            intent.putExtra(mList2.EXTRA_LIST_STATUS, true);
            if (adManager != null) {
                adManager.showInterstitial(view, () -> startActivity(intent));
            } else {
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exceptions from building ads are swallowed so the screen still resumes; if buildBanner
        // throws, buildNative is skipped for that resume.
        try {
            adManager.buildBanner();
            adManager.buildNative();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same silent catch as in onResume.
        try {
            adManager.onDestroyBanner();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
