/*
 * Static helpers the screens call for full-screen windows, a press animation, an online check,
 * delayed runs on the main thread, and handing off to other apps for the store, sharing and mail.
 * Rating, more apps and install by package each build a store web link and end in
 * installAppByLink. Every outside screen goes through the private startActivity, which adds the
 * new-task flag to the intent before starting it.
 */
package com.mivorio.dev540689.app544048.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.mivorio.dev540689.app544048.Config;

/**
 * Static helpers shared by the screens. Callers pass the application context, so every started
 * activity gets FLAG_ACTIVITY_NEW_TASK.
 */
public class Utils {

    /**
     * Base of every store details link; appending a package name gives that app's page.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    public static void setFullScreen(Activity activity) {
        // With this behavior a swipe from an edge shows the bars only briefly, and they hide again
        // on their own.
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * A short press animation: the view shrinks a little and springs back.
     */
    public static void setAnimationViews(View view) {
        // Each leg takes 100 ms, so a tap lasts about 200 ms. The return leg starts in the end
        // action so that the two scales don't fight.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()).start();
    }

    public static boolean connectionChecker(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which counts as offline, and a network that exists
        // but isn't connected also gives false.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void setRateApplication(Context context) {
        installAppByPackage(context, Config.PACKAGE_NAME);
    }

    public static void installAppByPackage(Context context, String packageName) {
        installAppByLink(context, STORE_LINK + packageName);
    }

    public static void installAppByLink(Context context, String link) {
        // A plain view intent, so whichever installed app handles web links opens it. If none
        // resolves, context.startActivity throws ActivityNotFoundException.
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void setShareApplication(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Shares, as plain text, the same store link that rating opens.
        share.putExtra(Intent.EXTRA_TEXT, STORE_LINK + Config.PACKAGE_NAME);
        startActivity(context, Intent.createChooser(share, null));
    }

    public static void setMoreApps(Context context) {
        installAppByLink(context, "https://play.google.com/store/search?q=pub:" + Config.DeveloperStore);
    }

    public static void setReportBugs(Context context) {
        // SENDTO with a mailto: URI leaves only mail apps as handlers, with Config.Mail as the
        // recipient.
        startActivity(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Config.Mail)));
    }

    public static void postDelayed(Runnable runnable, long delay) {
        // A new main-looper Handler on each call, so the runnable runs on the UI thread after
        // delay milliseconds from any calling thread. No handle is kept to cancel it.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }

    private static void startActivity(Context context, Intent intent) {
        // Set on the caller's own intent object; a context that isn't an activity can't start one
        // without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
