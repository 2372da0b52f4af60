/*
 * Checks a given track list and answers at once, on the calling thread, with either the list or a
 * failure message.
 */
package com.mivorio.dev540689.app544048.Helper;

import android.content.Context;

import com.mivorio.dev540689.app544048.Interfaces.OnAssetReaderListener;
import com.mivorio.dev540689.app544048.Models.AudioModels;

import java.util.List;

/**
 * Hands a loaded track list to its reader, or reports that the list is empty.
 */
public class AssetReader33 {
    private final List<AudioModels> audioModels;

    public AssetReader33(Context context, List<AudioModels> audioModels) {
        this.audioModels = audioModels;
    }

    public void setOnAssetsHandleListener(OnAssetReaderListener onAssetReaderListener) {
        // A null list counts as empty, so the reader gets exactly one of the two callbacks.
        if (audioModels == null || audioModels.isEmpty()) {
            onAssetReaderListener.onListFailed("The list is empty");
        } else {
            onAssetReaderListener.onAssetsHandleListener(audioModels);
        }
    }
}
