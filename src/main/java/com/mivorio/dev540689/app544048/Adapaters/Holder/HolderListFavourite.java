/*
 * View holder for a favourite track row inflated from item_favourite, with four text fields, an
 * image and a remove icon.
 */
package com.mivorio.dev540689.app544048.Adapaters.Holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.R;

public class HolderListFavourite extends RecyclerView.ViewHolder {

    public TextView trackTitle, trackTitle1, trackTitle2, trackTitle3;
    /**
     * trackRemove is bound to the view with id trash.
     */
    public ImageView trackTitle4, trackRemove;

    public HolderListFavourite(LayoutInflater inflater, ViewGroup parent) {
        // Not attached to the parent here, because the RecyclerView attaches the row.
        super(inflater.inflate(R.layout.item_favourite, parent, false));

        trackTitle = itemView.findViewById(R.id.trackTitle);
        trackTitle1 = itemView.findViewById(R.id.trackTitle1);
        trackTitle4 = itemView.findViewById(R.id.trackTitle4);
        trackTitle2 = itemView.findViewById(R.id.trackTitle2);
        trackTitle3 = itemView.findViewById(R.id.trackTitle3);
        trackRemove = itemView.findViewById(R.id.trash);
    }
}
