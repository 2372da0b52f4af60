package com.mivorio.dev540689.app544048.Interfaces;

import android.view.View;

/**
 * Item click and locked-item callbacks; the locked variant carries no track path argument.
 */
public interface OnPlayListListener {

    void onPlayListItemsClick(View view, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath, int position);

    void onPlayListLocked(View view, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, int position);

}
