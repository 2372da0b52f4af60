package com.mivorio.dev540689.app544048.Helper;

import android.content.Context;

/**
 * The second favourites store, used by the second track list, in a database of its own.
 */
public class DatabaseHelperFav extends DatabaseHelper {

    public DatabaseHelperFav(Context context) {
        // A separate file, so the two stores never share rows.
        super(context, "favourite1.db");
    }
}
