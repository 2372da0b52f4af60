/*
 * Reuses all of mList's loading, ad and reward flow and overrides only the title, the list source
 * and the adapter.
 */
package com.mivorio.dev540689.app544048.Activities;

import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.Adapaters.AdapterList1;
import com.mivorio.dev540689.app544048.Interfaces.OnPlayListListener;
import com.mivorio.dev540689.app544048.Models.AudioModels;
import com.mivorio.dev540689.app544048.R;

import java.util.List;

/**
 * The second online playlist, ActivitySplash.playList, through mList's screen, with AdapterList1 and
 * its own favourites store.
 */
public class mList1 extends mList {

    @Override
    protected int getListTitle() {
        return R.string.text1_Player;
    }

    /**
     * A fetch started from this screen also replaces ActivitySplash.onlinePlayList, since mList's
     * success handler sets both lists.
     */
    @Override
    protected List<AudioModels> getPlayList() {
        return ActivitySplash.playList;
    }

    @Override
    protected RecyclerView.Adapter<?> buildAdapter(List<AudioModels> playList, OnPlayListListener listener) {
        AdapterList1 adapterList = new AdapterList1(this, playList, adManager);
        adapterList.setOnPlayListListener(listener);
        return adapterList;
    }
}
