/*
 * Shows the favourites stored through DatabaseHelperFav, laid out with the same row holder and
 * fields as the other favourites list. Each bind reloads the full list from that helper and
 * replaces the list given to the constructor, and getItemCount reports the size of whatever list
 * was loaded last. Row taps and remove taps are forwarded with the row's values to an
 * OnListFavouriteListener1 set through setOnListFavouriteListener1; until one is set, taps are
 * ignored.
 */
package com.mivorio.dev540689.app544048.Adapaters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.Adapaters.Holder.HolderListFavourite;
import com.mivorio.dev540689.app544048.Helper.DatabaseHelperFav;
import com.mivorio.dev540689.app544048.Interfaces.OnListFavouriteListener1;
import com.mivorio.dev540689.app544048.Models.AudioFavourite;
import com.mivorio.dev540689.app544048.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdapterFavourite1 extends RecyclerView.Adapter<HolderListFavourite> {
    private final Activity activity;
    private OnListFavouriteListener1 onListFavouriteListener1;
    private List<AudioFavourite> favouriteList;
    private final DatabaseHelperFav databaseHelperFav;

    public AdapterFavourite1(Activity activity, List<AudioFavourite> favouriteList) {
        this.activity = activity;
        this.favouriteList = favouriteList;

        // The application context keeps the helper independent of the activity's lifecycle.
        databaseHelperFav = new DatabaseHelperFav(activity.getApplicationContext());
    }

    @Override
    public HolderListFavourite onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderListFavourite(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderListFavourite holder, int position) {
        // The database is read again on every bind, so a removal becomes visible as soon as a row
        // binds again, while the position still has to fit the newly loaded list.
        favouriteList = databaseHelperFav.getFavouriteList();

        // The values are held in locals so each click lambda keeps this row's data and bind-time
        // position even after the list field is replaced.
        String track = favouriteList.get(position).getTrackName();
        String track1 = favouriteList.get(position).getTrackName1();
        String track2 = favouriteList.get(position).getTrackName2();
        String track3 = favouriteList.get(position).getTrackName3();
        String track4 = favouriteList.get(position).getTrackName4();
        String trackPath = favouriteList.get(position).getTrackPath();

        holder.trackTitle.setText(track);
        holder.trackTitle1.setText(track1);
        holder.trackTitle2.setText(track2);
        holder.trackTitle3.setText(track3);

        // The fifth field is an image source, loaded into the holder's image view, with the
        // progress drawable used when loading fails.
        Glide.with(activity)
                .load(track4)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.progress).into(holder.trackTitle4);

        // The listener receives all track fields, the path and the position, so it can act on the
        // row without reading the database.
        holder.itemView.setOnClickListener(view -> {
            if (onListFavouriteListener1 != null) {
                onListFavouriteListener1.onFavouriteItemsClick1(view, track, track1, track2, track3, track4, trackPath, position);
            }

        });

        // Removal is left entirely to the listener; the adapter neither deletes the entry nor
        // refreshes itself here.
        holder.trackRemove.setOnClickListener(view -> {
            if (onListFavouriteListener1 != null) {
                onListFavouriteListener1.onFavouriteItemsRemove1(view, track, track1, track2, track3, track4, trackPath, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes from the last list loaded, which is the constructor's list until the
        // first bind.
        return favouriteList.size();
    }

    /**
     * The listener must be set before taps are to do anything, since both click handlers check for
     * null.
     */
    public void setOnListFavouriteListener1(OnListFavouriteListener1 mItemListener) {
        this.onListFavouriteListener1 = mItemListener;
    }
}
