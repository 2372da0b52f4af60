/*
 * View holder for a native ad row inflated from shimmer_native.
 */
package com.mivorio.dev540689.app544048.Adapaters.Holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.AdManager.NativeTemplates.TemplateView;
import com.mivorio.dev540689.app544048.R;

public class HolderNative extends RecyclerView.ViewHolder {
    public RelativeLayout shimmer, bodyNative;
    /**
     * AdapterList1 hands templateView, frameLayout, shimmer and bodyNative to
     * AdManager.buildNativeRecyclerview to place the ad.
     */
    public TemplateView templateView;
    public FrameLayout frameLayout;

    public HolderNative(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to the parent, because the RecyclerView attaches the row.
        super(inflater.inflate(R.layout.shimmer_native, parent, false));

        bodyNative = itemView.findViewById(R.id.bodyNative);
        templateView = itemView.findViewById(R.id.native_view);
        frameLayout = itemView.findViewById(R.id.native_ad_layout);
        shimmer = itemView.findViewById(R.id.shimmerNative);
    }
}
