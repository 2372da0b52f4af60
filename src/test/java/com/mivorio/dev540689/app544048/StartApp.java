package com.mivorio.dev540689.app544048;

import android.content.Intent;

import com.mivorio.dev540689.app544048.Activities.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on this host (README: the start command): ActivitySplash with the stubs/ JSON
 * served on 127.0.0.1, then the screen it reaches and the sizes of the lists it loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Config.ONLINE_LINK = AppHost.serveStub();
        Intent next = AppHost.launch();
        Class<?> screen = Class.forName(next.getComponent().getClassName());
        Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), next).setup();
        System.out.println(screen.getSimpleName() + " is showing; loaded from " + Config.ONLINE_LINK
                + ": onlinePlayList " + ActivitySplash.onlinePlayList.size()
                + ", playList " + ActivitySplash.playList.size()
                + ", onlinePlayList2 " + ActivitySplash.onlinePlayList2.size()
                + ", moreApps " + ActivitySplash.moreApps.size());
    }
}
