/*
 * View holder for one track row in item_list. It exposes the text fields, the image, the favourite
 * icon and the play and locked areas that AdapterList1 fills and shows or hides by lock state.
 */
package com.mivorio.dev540689.app544048.Adapaters.Holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.R;

public class HolderList extends RecyclerView.ViewHolder {

    public TextView trackTitle, trackTitle1, trackTitle2, trackTitle3, newTrack;
    /**
     * trackTitle4 is an ImageView: AdapterList1 loads the fifth track name into it as an image
     * with Glide.
     */
    public ImageView trackFavourite, trackTitle4;
    /**
     * Layouts rather than buttons. AdapterList1 shows exactly one of them and sets a click
     * listener on trackPlay.
     */
    public ConstraintLayout trackPlay, trackLocked;

    public HolderList(LayoutInflater inflater, ViewGroup parent) {
        // The attach flag is false because the RecyclerView attaches the row itself.
        super(inflater.inflate(R.layout.item_list, parent, false));

        trackTitle = itemView.findViewById(R.id.trackTitle);
        trackTitle1 = itemView.findViewById(R.id.trackTitle1);
        trackTitle2 = itemView.findViewById(R.id.trackTitle2);
        trackTitle3 = itemView.findViewById(R.id.trackTitle3);
        trackTitle4 = itemView.findViewById(R.id.trackTitle4);
        trackFavourite = itemView.findViewById(R.id.trackFavourite);
        trackPlay = itemView.findViewById(R.id.trackPlay);
        trackLocked = itemView.findViewById(R.id.trackLocked);
    }
}
