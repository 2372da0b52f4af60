/*
 * Same parameters as the favourite listener but with suffixed method names, so one class can
 * implement both interfaces with separate handlers.
 */
package com.mivorio.dev540689.app544048.Interfaces;

import android.view.View;

public interface OnListFavouriteListener1 {
    void onFavouriteItemsClick1(View view, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath, int position);

    void onFavouriteItemsRemove1(View view, String trackName, String trackName1, String trackName2, String trackName3, String trackName4, String trackPath, int position);
}
