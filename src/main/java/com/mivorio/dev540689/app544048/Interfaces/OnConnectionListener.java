/*
 * Callback pair for a connection result: success delivers three audio model lists and one apps
 * list, and failure delivers a message string.
 */
package com.mivorio.dev540689.app544048.Interfaces;

import com.mivorio.dev540689.app544048.Models.AppsModels;
import com.mivorio.dev540689.app544048.Models.AudioModels;

import java.util.List;

public interface OnConnectionListener {
    void onConnectionSuccessful(List<AudioModels> trendingTracks, List<AudioModels> popularTracks,
                                List<AudioModels> trendingTracks2, List<AppsModels> apps);

    void onConnectionFailed(String exc);
}
