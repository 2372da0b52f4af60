package com.mivorio.dev540689.app544048;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivorio.dev540689.app544048.Activities.ActivitySplash;
import com.mivorio.dev540689.app544048.Activities.mList2;
import com.mivorio.dev540689.app544048.AdManager.AdManager;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The host's part, for the start and the tests: serves the online JSON on 127.0.0.1, starts the
 * launcher activity as Android's launcher would, and runs the main looper, its clock included.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    /** The app's static lists and tap counter outlive a test; each test starts from none. */
    @Before
    public void resetStatics() {
        // Each test starts from fresh, empty lists and a tap counter of 0.
        ActivitySplash.onlinePlayList = new ArrayList<>();
        ActivitySplash.playList = new ArrayList<>();
        ActivitySplash.onlinePlayList2 = new ArrayList<>();
        ActivitySplash.moreApps = new ArrayList<>();
        mList2.playList = new ArrayList<>();
        AdManager.counterAdServing = 0;
    }

    /** Serves body at the returned link; a null body answers 404. */
    public static String serve(byte[] body) throws IOException {
        // Port 0 lets the system pick a free port. The server listens on loopback only.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends no body. Otherwise the exact byte count is announced.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        // The context "/" answers every path, so the file name in the link is never checked.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/online.json";
    }

    public static String serveStub() throws Exception {
        return serve(stub().toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The stubs/ JSON, to change before serving it. */
    public static JSONObject stub() throws Exception {
        // The path is relative to the working directory of the test run.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/online.json")), StandardCharsets.UTF_8));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity and returns the intent of the screen it opens. */
    public static Intent launch() throws Exception {
        // This is the launcher activity named in the manifest, as Android's launcher would start
        // it.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return nextStarted(open(intent));
    }

    /** The stub JSON served, the splash run, and the home screen it opens. */
    public static Activity home() throws Exception {
        // Set before the launch, because the splash fetches from ONLINE_LINK.
        Config.ONLINE_LINK = serveStub();
        return open(launch());
    }

    /** Builds, starts and resumes the activity that the intent names. */
    public static Activity open(Intent intent) throws Exception {
        // The intent must name its component explicitly; an implicit one fails here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // idle(0) runs the tasks already due without moving the clock.
        idle(0);
        return activity;
    }

    /** Clicks the view and returns the intent that the click started, if any. */
    public static Intent click(Activity activity, View view) {
        view.performClick();
        idle(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Starts from the application context, such as those in Utils, are recorded on the
        // application, not on the activity.
        return next != null ? next : shadowOf(app()).getNextStartedActivity();
    }

    public static Intent click(Activity activity, int id) {
        return click(activity, activity.findViewById(id));
    }

    /** Runs the main looper and lets its clock pass the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, letting background work answer (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 100 ms of looper clock. Each real 10 ms sleep lets the HTTP
        // thread answer, about 10 s at most.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle(100);
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until the activity starts another one, and returns its intent. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The list laid out on a phone-sized screen, so that its rows exist. */
    public static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A RecyclerView creates rows only once laid out. A 1080 by 4000 px area holds several of
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row of the list at the position. */
    public static View row(RecyclerView list, int position) {
        // A position that has no bound row gives null here, and the test fails with a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
