/*
 * Robolectric checks of the more-apps screen, fed either by the stub through the splash run or by
 * writing ActivitySplash.moreApps just before ActivityApps opens. Rows are laid out on a
 * phone-sized screen so their views exist. Their labels are then read through text, and their
 * install buttons are clicked to capture the view intent each one starts, which is matched against
 * a store link or a direct link.
 */
package com.mivorio.dev540689.app544048;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.Activities.ActivityApps;
import com.mivorio.dev540689.app544048.Activities.ActivitySplash;
import com.mivorio.dev540689.app544048.Models.AppsModels;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * More apps: the promoted apps with their labels and install buttons, or the empty view.
 */
public class AppsTest extends AppHost {

    @Test
    public void moreAppsShowTheAppsAndInstallByPackageOrByLink() throws Exception {
        // home() serves the stub and runs the splash, which fills the app list this screen shows.
        Activity apps = open(click(home(), R.id.home_apps));
        assertEquals(View.GONE, apps.findViewById(R.id.empty).getVisibility());
        RecyclerView list = list(apps, R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        View reader = row(list, 0);
        assertEquals("Audio Reader", text(reader, R.id.app_name));
        assertEquals("10K Downloads", text(reader, R.id.app_download));
        // One rating, 4.5, appears both as the label "(4.5)" and on the RatingBar; the delta of 0
        // demands the exact float.
        assertEquals("(4.5)", text(reader, R.id.ratingCount_ad));
        assertEquals(4.5f, ((RatingBar) reader.findViewById(R.id.ratingBar)).getRating(), 0);
        // The second app's label keeps its own lowercase spelling, so the download text is shown
        // as given.
        assertEquals("5K downloads", text(row(list, 1), R.id.app_download));

        // A package name is turned into a store details link.
        Intent byPackage = click(apps, reader.findViewById(R.id.install));
        assertEquals(Intent.ACTION_VIEW, byPackage.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.reader"), byPackage.getData());
        Intent byLink = click(apps, row(list, 1).findViewById(R.id.install));
        // A value that is already a link is opened as it stands.
        assertEquals(Uri.parse("https://apps.example/daily"), byLink.getData());
    }

    @Test
    public void anAppWithoutPackageRatesThisAppAndNoAppsShowTheEmptyView() throws Exception {
        List<AppsModels> apps = new ArrayList<>();
        // An empty package name makes the install button fall back to this app's own store page.
        apps.add(new AppsModels("Unnamed", "1M", "", 3f, ""));
        // Set after the per-test reset and before opening, so the screen lists exactly this entry.
        ActivitySplash.moreApps = apps;
        Activity screen = open(new Intent(app(), ActivityApps.class));
        Intent rate = click(screen, row(list(screen, R.id.recyclerView), 0).findViewById(R.id.install));
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + Config.PACKAGE_NAME), rate.getData());

        // An empty list hides the recycler view and shows the empty view instead.
        ActivitySplash.moreApps = new ArrayList<>();
        Activity empty = open(new Intent(app(), ActivityApps.class));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerView).getVisibility());
    }

    /**
     * Throws ClassCastException if the id isn't a TextView, and NullPointerException if the row
     * has no such view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
