/*
 * Callback pair that reports either a loaded list of audio models or a failure message.
 */
package com.mivorio.dev540689.app544048.Interfaces;

import com.mivorio.dev540689.app544048.Models.AudioModels;

import java.util.List;

public interface OnAssetReaderListener {
    void onAssetsHandleListener(List<AudioModels> models);

    void onListFailed(String exc);
}
