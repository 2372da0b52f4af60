/*
 * Shows a list of promoted apps, each row with a name, a download count, an icon, a star rating
 * and an install button. RecyclerView calls onCreateViewHolder to build a row and onBindViewHolder
 * to fill it from the AppsModels entry at that position. The install button hands the model's
 * package-name field to a Utils helper, which opens a link or a package, or asks the user to rate
 * this app when the field is empty.
 */
package com.mivorio.dev540689.app544048.Adapaters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.Adapaters.Holder.HolderAd;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.Models.AppsModels;
import com.mivorio.dev540689.app544048.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AdapterAd extends RecyclerView.Adapter<HolderAd> {
    private final Context context;
    private final List<AppsModels> appModels;

    public AdapterAd(Context context, List<AppsModels> appModels) {
        this.context = context;
        this.appModels = appModels;
    }

    @NonNull
    @Override
    public HolderAd onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // HolderAd inflates its own row layout from the inflater and the parent.
        return new HolderAd(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderAd holder, int position) {
        // Any exception thrown while binding, for example from calling toLowerCase on a null
        // download value, is caught and dropped, so the row keeps whatever had been set before the
        // failure.
        try {

            final AppsModels model = appModels.get(position);
            holder.nameAd.setText(model.getName());

            // A download value that already contains the word "download", in any case, is shown as
            // is; otherwise " Downloads" is appended, so "10K" becomes "10K Downloads".
            if (model.getDownload().toLowerCase().contains("download")) {
                holder.download.setText(model.getDownload());
            } else {
                holder.download.setText(model.getDownload() + " Downloads");
            }

            // DiskCacheStrategy.ALL lets Glide keep both the original and the resized icon on
            // disk; the progress drawable is shown when loading fails.
            Glide.with(context)
                    .load(model.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.progress).into(holder.iconAd);

            // The text label wraps the rate in parentheses, and the rating bar below shows the
            // same value as stars.
            holder.ratingAd.setText("(" + model.getRate() + ")");
            holder.ratingBarAd.setRating(model.getRate());

            holder.install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The package-name field picks the action: empty asks the user to rate this
                    // app, a value starting with "http" is opened as a link, and any other value
                    // is treated as a package name.
                    if (!model.getPackageName().isEmpty()) {

                        if (model.getPackageName().startsWith("http")) {
                            Utils.installAppByLink(context, model.getPackageName());
                        } else {
                            Utils.installAppByPackage(context, model.getPackageName());
                        }

                    } else {

                        Utils.setRateApplication(context);

                    }

                }
            });

        } catch (Exception ignored) {

        }

    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, so entries added to that list show up only after
        // the caller notifies the adapter.
        return appModels.size();
    }
}
