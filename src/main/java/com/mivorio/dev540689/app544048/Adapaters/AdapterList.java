/*
 * Shows a list of audio tracks in which some positions are native ad rows. getItemViewType marks a
 * position as an ad when the ad network is available and the model at that position has its native
 * flag set, and onCreateViewHolder and onBindViewHolder then switch on that type. A track row is
 * either locked, with a lock icon and a tap forwarded as a locked event, or open, with play and
 * favourite buttons. The favourite button adds or deletes the track through DatabaseHelper, and
 * isBookmarked re-reads the database each time it checks.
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
import com.mivorio.dev540689.app544048.Helper.DatabaseHelper;
import com.mivorio.dev540689.app544048.Helper.PrefSettings;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.Interfaces.OnPlayListListener;
import com.mivorio.dev540689.app544048.Models.AudioFavourite;
import com.mivorio.dev540689.app544048.Models.AudioModels;
import com.mivorio.dev540689.app544048.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdapterList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The values returned by getItemViewType; the content type is 0, and every other type falls
     * back to the content holder when rows are created.
     */
    private static final int AD_TYPE = 1;
    private static final int CONTENT_TYPE = 0;
    private final Activity context;
    private final List<AudioModels> audioModels;
    private final AdManager adManager;
    private OnPlayListListener onPlayListListener;
    private final DatabaseHelper databaseHelper;
    private final PrefSettings prefSettings;
    private List<AudioFavourite> favouriteList;
    private ApplicationPrefs applicationPrefs;


    public AdapterList(Activity context, List<AudioModels> audioModels, AdManager adManager) {
        this.context = context;
        this.audioModels = audioModels;
        this.adManager = adManager;

        databaseHelper = new DatabaseHelper(context);
        // The favourites are loaded once here, and the list is replaced each time isBookmarked or
        // a favourite tap reads the database again.
        favouriteList = databaseHelper.getFavouriteList();

        prefSettings = new PrefSettings(context);
        this.applicationPrefs = new ApplicationPrefs(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case AD_TYPE:
                return new HolderNative(LayoutInflater.from(parent.getContext()), parent);
            default:
                return new HolderList(LayoutInflater.from(parent.getContext()), parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder's type is the one getItemViewType gave when the holder was created, so each
        // cast below matches the holder class.
        switch (holder.getItemViewType()) {

            case AD_TYPE:

                HolderNative holderNative = (HolderNative) holder;

                // The ad is built only while the network reports it is available; otherwise the ad
                // holder stays as inflated. An ad row still takes up one entry of audioModels, so
                // that entry's track is not shown.
                if (adManager.isNativeNetworkAvailable()) {
                    adManager.buildNativeRecyclerview(holderNative.templateView, holderNative.frameLayout, holderNative.shimmer, holderNative.bodyNative);
                }

                break;
            case CONTENT_TYPE:

                HolderList holderList = (HolderList) holder;

                String track = audioModels.get(position).getTrackName();
                String track1 = audioModels.get(position).getTrackName1();
                String track2 = audioModels.get(position).getTrackName2();
                String track3 = audioModels.get(position).getTrackName3();
                String track4 = audioModels.get(position).getTrackName4();
                String trackPath = audioModels.get(position).getTrackPath();
                boolean isLocked = audioModels.get(position).isLocked();


                holderList.trackTitle.setText(track);
                holderList.trackTitle1.setText(track1);
                holderList.trackTitle2.setText(track2);
                holderList.trackTitle3.setText(track3);

                Glide.with(context)
                        .load(track4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.progress).into(holderList.trackTitle4);
                // A row counts as locked only if the model is locked and the stored reward value
                // for this track differs from the position. A locked model at position 5 opens
                // when the stored value is 5 and stays locked for any other value, while an
                // unlocked model is never locked here.
                isLocked = prefSettings.getAudioRewardVideo(track, track1, track2, track3, track4, position) != position && isLocked;
                if (isLocked) {

                    holderList.trackLocked.setVisibility(View.VISIBLE);
                    holderList.trackFavourite.setVisibility(View.GONE);
                    holderList.trackPlay.setVisibility(View.GONE);

                    // The whole locked row is clickable, and the locked callback gets no track
                    // path.
                    holderList.itemView.setOnClickListener(v -> {
                        Utils.setAnimationViews(v);

                        if (onPlayListListener != null) {
                            onPlayListListener.onPlayListLocked(v, track, track1, track2, track3, track4, position);
                        }

                    });

                } else {
                    holderList.trackLocked.setVisibility(View.GONE);
                    holderList.trackFavourite.setVisibility(View.VISIBLE);
                    holderList.trackPlay.setVisibility(View.VISIBLE);
                    // Holders are recycled, so the row click set while the holder was bound as
                    // locked has to be cleared, or an open row would still send locked events.
                    holderList.itemView.setOnClickListener(null);

                    holderList.trackPlay.setOnClickListener(v -> {
                        Utils.setAnimationViews(v);

                        if (onPlayListListener != null) {
                            onPlayListListener.onPlayListItemsClick(v, track, track1, track2, track3, track4, trackPath, position);
                        }

                    });
                    holderList.trackFavourite.setOnClickListener(v -> {
                        Utils.setAnimationViews(v);
                        // The choice between adding and removing comes from a fresh database check
                        // made at tap time, not from the icon set at bind time, and the icon is
                        // swapped right away without rebinding.
                        if (isBookmarked(track, trackPath)) {

                            holderList.trackFavourite.setImageResource(R.drawable.ic_favorite_border);
                            favouriteList = databaseHelper.getFavouriteList();
                            databaseHelper.deleteFavourite(track, track1, track2, track3, track4, trackPath);

                            Toast.makeText(context, context.getString(R.string.remove_favourite) + " " + track + " " + context.getString(R.string.remove_favourite_from), Toast.LENGTH_SHORT).show();

                        } else {
                            favouriteList = databaseHelper.getFavouriteList();
                            holderList.trackFavourite.setImageResource(R.drawable.ic_favorite);
                            databaseHelper.addFavourite(track, track1, track2, track3, track4, trackPath);
                            Toast.makeText(context, context.getString(R.string.add_favourite) + " " + track + " " + context.getString(R.string.add_favourite_to), Toast.LENGTH_SHORT).show();

                        }

                    });

                    //this is for existing arraylist (database set)
                    if (isBookmarked(track, trackPath)) {
                        holderList.trackFavourite.setImageResource(R.drawable.ic_favorite);
                    } else {
                        holderList.trackFavourite.setImageResource(R.drawable.ic_favorite_border);
                    }
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        return audioModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both checks must pass; while the network is unavailable, models flagged for a native ad
        // are shown as ordinary track rows.
        if (adManager.isNativeNetworkAvailable() && audioModels.get(position).isHasNative()) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    /**
     * Returns true when any stored favourite's combined value equals the track name followed by
     * the path; a track "Rain" with path "rain.mp3" matches "Rainrain.mp3". The whole list is
     * scanned without stopping early, and a null or empty list gives false.
     */
    private boolean isBookmarked(String track, String trackPath) {

        boolean isbookmark = false;
        favouriteList = databaseHelper.getFavouriteList();
        if (favouriteList != null) {
            for (int i = 0; i < favouriteList.size(); i++) {
                if (favouriteList.get(i).getAllFavourite().equals(track + trackPath)) {
                    isbookmark = true;
                }
            }
        }
        return isbookmark;

    }

    /**
     * Without a listener, play and locked taps only run the view animation.
     */
    public void setOnPlayListListener(OnPlayListListener mItemListener) {
        this.onPlayListListener = mItemListener;
    }
}
