/*
 * Adapter for a RecyclerView list of audio tracks that can also hold native ad rows.
 * getItemViewType marks a position as an ad row when the ad manager reports its network available
 * and the model at that position is flagged with isHasNative. onCreateViewHolder and
 * onBindViewHolder switch on that type, building a HolderNative or a HolderList. A track row shows
 * as locked or playable depending on its model's lock flag and a value from PrefSettings. Clicks
 * go to an optional OnPlayListListener, and the favourite button reads and writes
 * DatabaseHelperFav directly.
 */
package com.mivorio.dev540689.app544048.Adapaters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.AdManager.AdManager;
import com.mivorio.dev540689.app544048.Adapaters.Holder.HolderList;
import com.mivorio.dev540689.app544048.Adapaters.Holder.HolderNative;
import com.mivorio.dev540689.app544048.Helper.ApplicationPrefs;
import com.mivorio.dev540689.app544048.Helper.DatabaseHelperFav;
import com.mivorio.dev540689.app544048.Helper.PrefSettings;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.Interfaces.OnPlayListListener;
import com.mivorio.dev540689.app544048.Models.AudioFavourite;
import com.mivorio.dev540689.app544048.Models.AudioModels;
import com.mivorio.dev540689.app544048.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdapterList1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both the row count and each row's data come from this list, indexed by adapter position, so
     * ad rows occupy model entries too.
     */
    private final List<AudioModels> audioModels;
    private final Activity context;
    private OnPlayListListener onPlayListListener;
    /**
     * The favourites are loaded once in the constructor, but isBookmarked reloads them on every
     * check, so this list only reflects the database as of the last reload.
     */
    private List<AudioFavourite> favouriteList1;
    private final DatabaseHelperFav databaseHelperFav;
    private final PrefSettings prefSettings;
    private ApplicationPrefs applicationPrefs;

    /**
     * Returned by getItemViewType and switched on in both onCreateViewHolder and onBindViewHolder.
     */
    private static final int CONTENT_TYPE = 0;
    private static final int AD_TYPE = 1;
    private final AdManager adManager;

    /**
     * Builds its own database and preference helpers from the activity, and reads the favourites
     * once so the list is filled before the first bind.
     */
    public AdapterList1(Activity activity, List<AudioModels> audioModels, AdManager adManager) {
        this.context = activity;
        this.audioModels = audioModels;
        this.adManager = adManager;
        databaseHelperFav = new DatabaseHelperFav(context);
        favouriteList1 = databaseHelperFav.getFavouriteList();
        prefSettings = new PrefSettings(activity);
        applicationPrefs = new ApplicationPrefs(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than AD_TYPE, including CONTENT_TYPE, gets a track row holder.
        return switch (viewType) {
            case AD_TYPE ->
                    new HolderNative(LayoutInflater.from(parent.getContext()), parent);
            default ->
                    new HolderList(LayoutInflater.from(parent.getContext()), parent);
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's type is the one fixed when it was created, so the cast below matches the
        // layout that was inflated.
        switch (holder.getItemViewType()) {
            case AD_TYPE:
                HolderNative bannerNativeHolder = (HolderNative) holder;
                // When no ad network is available at bind time, the ad holder is left as inflated
                // and nothing is requested.
                if (adManager.isNativeNetworkAvailable()) {
                    adManager.buildNativeRecyclerview(bannerNativeHolder.templateView, bannerNativeHolder.frameLayout, bannerNativeHolder.shimmer, bannerNativeHolder.bodyNative);
                }
                break;
            case CONTENT_TYPE:
                HolderList contentHolder = (HolderList) holder;
                // All the names, the path and the lock flag are read from the model at this
                // position and captured by the click lambdas below.
                String trackName = audioModels.get(position).getTrackName();
                String trackName1 = audioModels.get(position).getTrackName1();
                String trackName2 = audioModels.get(position).getTrackName2();
                String trackName3 = audioModels.get(position).getTrackName3();
                String trackName4 = audioModels.get(position).getTrackName4();
                String trackPath = audioModels.get(position).getTrackPath();
                boolean isLocked = audioModels.get(position).isLocked();

                contentHolder.trackTitle.setText(trackName);
                contentHolder.trackTitle1.setText(trackName1);
                contentHolder.trackTitle2.setText(trackName2);
                contentHolder.trackTitle3.setText(trackName3);

                // The fifth name is used as an image source and loaded into the ImageView. The
                // progress drawable is shown if loading fails, and DiskCacheStrategy.ALL caches
                // both the fetched and the transformed image.
                Glide.with(context).load(trackName4).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.progress)
                        .into(contentHolder.trackTitle4);

                // A row counts as locked only when its model is locked and the stored value for it
                // differs from its position. For example, at position 3 a stored value of 3
                // unlocks the row, while any other value keeps it locked.
                boolean trackPremium = prefSettings.getAudioRewardVideo(trackName, trackName1, trackName2, trackName3, trackName4, position) != position && isLocked;

                if (trackPremium) {
                    contentHolder.trackLocked.setVisibility(View.VISIBLE);
                    contentHolder.trackFavourite.setVisibility(View.GONE);
                    contentHolder.trackPlay.setVisibility(View.GONE);
                    // On locked rows the play and favourite views are hidden, and a tap anywhere
                    // on the row goes to onPlayListLocked without the track path.
                    contentHolder.itemView.setOnClickListener(view -> {
                        Utils.setAnimationViews(view);
                        if (onPlayListListener != null) {
                            onPlayListListener.onPlayListLocked(view, trackName, trackName1, trackName2, trackName3, trackName4, position);
                        }
                    });
                } else {
                    contentHolder.trackLocked.setVisibility(View.GONE);
                    contentHolder.trackFavourite.setVisibility(View.VISIBLE);
                    contentHolder.trackPlay.setVisibility(View.VISIBLE);
                    // Listeners are set again on every bind because holders are recycled and the
                    // captured names and position belong to the current row; a row recycled from
                    // a locked one drops its locked-click listener.
                    contentHolder.itemView.setOnClickListener(null);
                    // Only the play area starts playback, and it also passes the track path.
                    contentHolder.trackPlay.setOnClickListener(view -> {
                        Utils.setAnimationViews(view);
                        if (onPlayListListener != null) {
                            onPlayListListener.onPlayListItemsClick(view, trackName, trackName1, trackName2, trackName3, trackName4, trackPath, position);
                        }
                    });

                    contentHolder.trackFavourite.setOnClickListener(view -> {
                        Utils.setAnimationViews(view);
                        // The state is checked against the database at click time, not at bind
                        // time, so the toggle follows the stored state even if it changed after
                        // the row was bound.
                        if (isBookmarked(trackName, trackPath)) {
                            contentHolder.trackFavourite.setImageResource(R.drawable.ic_favorite_border);
                            favouriteList1 = databaseHelperFav.getFavouriteList();
                            databaseHelperFav.deleteFavourite(trackName, trackName1, trackName2, trackName3, trackName4, trackPath);
                            Toast.makeText(context, context.getString(R.string.remove_favourite) + " " + trackName + " " + context.getString(R.string.remove_favourite_from), Toast.LENGTH_SHORT).show();
                        } else {
                            favouriteList1 = databaseHelperFav.getFavouriteList();
                            contentHolder.trackFavourite.setImageResource(R.drawable.ic_favorite);
                            databaseHelperFav.addFavourite(trackName, trackName1, trackName2, trackName3, trackName4, trackPath);
                            Toast.makeText(context, context.getString(R.string.add_favourite) + " " + trackName + " " + context.getString(R.string.add_favourite_to), Toast.LENGTH_SHORT).show();
                        }
                    });

                    // The initial heart icon comes from the database on every bind, because a
                    // recycled holder may still show another track's icon.
                    if (isBookmarked(trackName, trackPath)) {
                        contentHolder.trackFavourite.setImageResource(R.drawable.ic_favorite);
                    } else {
                        contentHolder.trackFavourite.setImageResource(R.drawable.ic_favorite_border);
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Includes the entries shown as ad rows, since each position maps to exactly one model
        // entry.
        return audioModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A flagged entry becomes an ad row only while the network is available. Otherwise it
        // binds as an ordinary track row using its model fields.
        return adManager.isNativeNetworkAvailable() && audioModels.get(position).isHasNative() ? AD_TYPE : CONTENT_TYPE;
    }

    /**
     * Reloads the favourites from the database on each call and scans all of them. A track matches
     * when getAllFavourite equals the name joined directly to the path, for example "Rain" and
     * "/a.mp3" give "Rain/a.mp3". A null list gives false.
     */
    private boolean isBookmarked(String trackName, String trackPath) {
        boolean isFavorite = false;
        favouriteList1 = databaseHelperFav.getFavouriteList();
        if (favouriteList1 != null) {
            for (int i = 0; i < favouriteList1.size(); i++) {
                if (favouriteList1.get(i).getAllFavourite().equals(trackName + trackPath)) {
                    isFavorite = true;
                }
            }
        }
        return isFavorite;
    }

    /**
     * Optional: until a listener is set, the null checks in the click handlers make taps do
     * nothing beyond the animation.
     */
    public void setOnPlayListListener(OnPlayListListener onPlayListListener) {
        this.onPlayListListener = onPlayListListener;
    }
}
