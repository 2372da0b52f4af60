package com.mivorio.dev540689.app544048;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The host's part: serves the online JSON on 127.0.0.1, starts the launcher activity as Android's
 * launcher would, and runs the main looper until a screen starts the next one.
 */
public final class AppHost {

    /** Serves body at the returned link; a null body answers 404. */
    public static String serve(byte[] body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/online.json";
    }

    public static String serveStub() throws IOException {
        return serve(Files.readAllBytes(Paths.get("stubs/online.json")));
    }

    /** Starts the launcher activity and returns the intent of the screen it opens. */
    public static Intent launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return nextStarted(Robolectric.buildActivity(launcher, intent).setup().get());
    }

    /** Runs the main looper, its clock included, until the activity starts another one (10 s at most). */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return null;
    }
}
