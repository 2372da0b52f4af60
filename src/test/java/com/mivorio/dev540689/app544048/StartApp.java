package com.mivorio.dev540689.app544048;

import android.app.Activity;

import com.mivorio.dev540689.app544048.Activities.ActivitySplash;

import org.junit.Test;

/**
 * The app's start on this host (README: the start command): ActivitySplash with the stubs/ JSON
 * served on 127.0.0.1, then the screen it reaches and the sizes of the lists it loaded.
 */
public class StartApp extends AppHost {

    /**
     * This test asserts nothing. It prints the screen reached and the list sizes, and fails only
     * if the start throws or never reaches home.
     */
    @Test
    public void start() throws Exception {
        Activity screen = home();
        System.out.println(screen.getClass().getSimpleName() + " is showing; loaded from " + Config.ONLINE_LINK
                + ": onlinePlayList " + ActivitySplash.onlinePlayList.size()
                + ", playList " + ActivitySplash.playList.size()
                + ", onlinePlayList2 " + ActivitySplash.onlinePlayList2.size()
                + ", moreApps " + ActivitySplash.moreApps.size());
    }
}
