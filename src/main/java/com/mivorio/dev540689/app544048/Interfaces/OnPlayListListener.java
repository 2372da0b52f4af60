package com.mivorio.dev540689.app544048.Interfaces;

import android.view.View;

/**
 * Item click and locked-item callbacks; the locked variant carries no track image argument.
 */
public interface OnPlayListListener {

    void onPlayListItemsClick(View view, String position, String nameV, String language, String track, String trackImage, String trackPath, int trackId);

    void onPlayListLocked(View view, String position, String nameV, String language, String track, String trackPath, int trackId);

}
