/*
 * Shows the favourite tracks stored through DatabaseHelper, with four text fields, an image and a
 * remove button per row. Each bind reloads the whole favourite list from the database and replaces
 * the list given to the constructor, and getItemCount then reports the size of the reloaded list.
 * Row taps and remove taps go to an OnListFavouriteListener set through
 * setOnListFavouriteListener; until one is set, taps do nothing. The class also holds timer dialog
 * views and animation helpers that slide a view in from below or out of sight and fade it.
 */
package com.mivorio.dev540689.app544048.Adapaters;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.Adapaters.Holder.HolderListFavourite;
import com.mivorio.dev540689.app544048.Helper.DatabaseHelper;
import com.mivorio.dev540689.app544048.Interfaces.OnListFavouriteListener;
import com.mivorio.dev540689.app544048.Models.AudioFavourite;
import com.mivorio.dev540689.app544048.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdapterFavourite extends RecyclerView.Adapter<HolderListFavourite> {
    private final Activity activity;
    private OnListFavouriteListener onListFavouriteListener;
    /**
     * Static, so every instance shares one value and it can be read without an instance.
     */
    public static long minutes = 1;
    LinearLayout lytPanelDialogTimer, lytSeekbarTimer;
    LinearLayout btnSetTimer, btnStopTimer;
    CountDownTimer mCountDownTimer;
    TextView txtMinutes, txtTimer;
    View lytDialogTimer;
    private List<AudioFavourite> favouriteList;
    private final DatabaseHelper databaseHelper;
    LinearLayout lytPanelViewTimer;


    public AdapterFavourite(Activity activity, List<AudioFavourite> favouriteList) {
        this.activity = activity;
        this.favouriteList = favouriteList;

        // Built from the application context, so the helper is not tied to the activity's
        // lifecycle.
        databaseHelper = new DatabaseHelper(activity.getApplicationContext());
    }

    @Override
    public HolderListFavourite onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderListFavourite(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderListFavourite holder, int position) {
        // Reloading here means an add or a delete elsewhere is reflected once a row binds, but the
        // position still indexes the new list, so that list has to match the count RecyclerView
        // last saw.
        favouriteList = databaseHelper.getFavouriteList();

        // The fields are copied into locals so the click lambdas below capture this row's values
        // and position as they were at bind time.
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

        // The fifth field holds an image source rather than a title; Glide loads it into the row's
        // image view and falls back to the progress drawable.
        Glide.with(activity)
                .load(track4)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.progress).into(holder.trackTitle4);

        // The listener gets every field, the path and the bound position, so it can play or remove
        // the track without looking it up again.
        holder.itemView.setOnClickListener(view -> {
            if (onListFavouriteListener != null) {
                onListFavouriteListener.onFavouriteItemsClick(view, track, track1, track2, track3, track4, trackPath, position);
            }

        });

        holder.trackRemove.setOnClickListener(view -> {
            if (onListFavouriteListener != null) {
                onListFavouriteListener.onFavouriteItemsRemove(view, track, track1, track2, track3, track4, trackPath, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return favouriteList.size();
    }

    /**
     * Showing makes the dialog visible, slides the card up and fades it in from 0.1 to 1.0 alpha
     * over 300 ms. Hiding slides the card down and fades it out, and sets the dialog to GONE only
     * afterwards.
     */
    private void showTimerDialog(boolean show) {

        Activity ac = new Activity();
        if (show) {
            lytDialogTimer.setVisibility(View.VISIBLE);
            slideUp(ac.findViewById(R.id.dialog_card_view_timer));
            ObjectAnimator.ofFloat(lytDialogTimer, View.ALPHA, 0.1f, 1.0f).setDuration(300).start();
        } else {

            slideDown(ac.findViewById(R.id.dialog_card_view_timer));
            ObjectAnimator.ofFloat(lytDialogTimer, View.ALPHA, 1.0f, 0.1f).setDuration(300).start();
            // The 300 ms delay matches the fade, so the view disappears only after the animation
            // has finished.
            new Handler(Looper.getMainLooper()).postDelayed(() -> lytDialogTimer.setVisibility(View.GONE), 300);
        }
    }

    /**
     * The view starts shifted down by the height of its main_content1 child and moves back to its
     * place; with a height of 400 px it starts 400 px below. Visibility is set first so the
     * movement can be seen.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                view.findViewById(R.id.main_content1).getHeight(),
                0);
        animate.setDuration(300);
        // setFillAfter keeps the end position after the animation, so the view does not jump back.
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * The reverse of slideUp: the view moves down by the child's height and stays there, and its
     * visibility is left for the caller to change.
     */
    public void slideDown(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                view.findViewById(R.id.main_content1).getHeight());
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    public void setOnListFavouriteListener(OnListFavouriteListener mItemListener) {
        this.onListFavouriteListener = mItemListener;
    }
}
