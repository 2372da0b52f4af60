/*
 * Click and remove callbacks for favourite list items, each receiving the view, five track name
 * strings, the track path and the item position.
 */
package com.mivorio.dev540689.app544048.Interfaces;

import android.view.View;

public interface OnListFavouriteListener {
    void onFavouriteItemsClick(View view, String trackName, String trackName1,String trackName2,String trackName3,String trackName4, String trackPath, int position);

    void onFavouriteItemsRemove(View view, String trackName, String trackName1,String trackName2,String trackName3,String trackName4, String trackPath, int position);
}
