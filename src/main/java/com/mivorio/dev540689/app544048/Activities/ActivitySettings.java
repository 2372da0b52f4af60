/*
 * Settings screen whose rows each play a tap animation and then hand off to a Utils helper or to
 * the privacy screen, plus an About overlay kept in the layout and shown or hidden with animation
 * instead of a separate dialog. onCreate must call initAboutDialog before the About row can be
 * tapped, because that row's listener reads lytDialogAbout. showAboutDialog runs slideUp or
 * slideDown on the card while fading the overlay, and all three animations last 300 ms so the
 * overlay goes GONE only after the fade. The toolbar back button only finishes; the system back
 * key also opens the main screen.
 */
package com.mivorio.dev540689.app544048.Activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivorio.dev540689.app544048.BuildConfig;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.R;

public class ActivitySettings extends AppCompatActivity {
    /**
     * Root of the About overlay; null until initAboutDialog runs, and its visibility is the only
     * record of whether the overlay is open.
     */
    View lytDialogAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(view -> {
            finish();
            Utils.setAnimationViews(view);
        });
        TextView tv_title = findViewById(R.id.toolbar_title);
        tv_title.setText(R.string.settings_title);
        // Must run before any About tap, since that listener reads the lytDialogAbout field
        // assigned there.
        initAboutDialog();
        RelativeLayout contact = findViewById(R.id.contact);
        RelativeLayout rate = findViewById(R.id.rate);
        RelativeLayout share = findViewById(R.id.share);
        RelativeLayout more = findViewById(R.id.more_apps);
        RelativeLayout privacy = findViewById(R.id.privacy);
        RelativeLayout about = findViewById(R.id.btn_about);
        privacy.setOnClickListener(view -> {
            Utils.setAnimationViews(privacy);
            Intent privacyPolicy = new Intent(getApplicationContext(), ActivityPrivacy.class);
            startActivity(privacyPolicy);
        });
        rate.setOnClickListener(view -> {
            Utils.setAnimationViews(rate);
            Utils.setRateApplication(getApplicationContext());
        });
        share.setOnClickListener(view -> {
            Utils.setAnimationViews(share);
            Utils.setShareApplication(getApplicationContext());
        });
        more.setOnClickListener(view -> {
            Utils.setAnimationViews(more);
            Utils.setMoreApps(getApplicationContext());
        });
        contact.setOnClickListener(view -> {
            Utils.setAnimationViews(contact);
            Utils.setReportBugs(getApplicationContext());
        });
        about.setOnClickListener(view -> {
            Utils.setAnimationViews(about);
            // Taps while the overlay is already visible are ignored, so the slide-up and fade-in
            // do not restart over an open dialog.
            if (lytDialogAbout.getVisibility() != View.VISIBLE) {
                showAboutDialog(true);
            }
        });
    }

    /**
     * Binds the About overlay and wires both close paths; the version label appends the build's
     * version name to the localized prefix.
     */
    public void initAboutDialog() {
        lytDialogAbout = findViewById(R.id.lyt_dialog_about);
        ConstraintLayout lyt_panel_view_about = findViewById(R.id.lyt_panel_view_about);
        LinearLayout lyt_panel_dialog_about = findViewById(R.id.lyt_panel_dialog_about);
        lyt_panel_view_about.setBackgroundColor(getResources().getColor(R.color.semiTransparentColor));
        lyt_panel_dialog_about.setBackgroundResource(R.drawable.bouton_home);
        TextView txt_app_version = findViewById(R.id.txt_app_version);
        String version = getString(R.string.version) + " " + BuildConfig.VERSION_NAME;
        txt_app_version.setText(version);
        // A tap anywhere on the overlay root closes it at once; the exit button below closes it
        // only after a 300 ms delay through Utils.postDelayed.
        lytDialogAbout.setOnClickListener(view -> showAboutDialog(false));
        LinearLayout close = findViewById(R.id.btn_exit);
        close.setOnClickListener(view -> Utils.postDelayed(() -> showAboutDialog(false), 300));
    }

    /**
     * true makes the overlay visible first so its animations can be seen, then slides the card up
     * and fades alpha from 0.1 to 1.0; false slides the card down and fades from 1.0 to 0.1, then
     * sets GONE after the animator's 300 ms, so the overlay keeps catching taps until the fade
     * ends.
     */
    private void showAboutDialog(boolean show) {
        if (show) {
            lytDialogAbout.setVisibility(View.VISIBLE);
            slideUp(findViewById(R.id.dialog_card_view_about));
            ObjectAnimator objectAnimator_view = ObjectAnimator.ofFloat(lytDialogAbout, View.ALPHA, 0.1f, 1.0f);
            objectAnimator_view.setDuration(300);
            objectAnimator_view.start();
        } else {
            slideDown(findViewById(R.id.dialog_card_view_about));
            ObjectAnimator objectAnimator_view = ObjectAnimator.ofFloat(lytDialogAbout, View.ALPHA, 1.0f, 0.1f);
            objectAnimator_view.setDuration(300);
            objectAnimator_view.start();
            // The delay is read from the animator, so the hide stays in step with the fade if its
            // duration changes.
            new Handler(Looper.getMainLooper()).postDelayed(() -> lytDialogAbout.setVisibility(View.GONE), objectAnimator_view.getDuration());
        }
    }

    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        // The card starts one parent_view height below its resting place and ends at its layout
        // position; before parent_view is laid out its height is 0 and the card does not move.
        TranslateAnimation animate = new TranslateAnimation(0, 0, findViewById(R.id.parent_view).getHeight(), 0);
        animate.setDuration(300);
        // fillAfter keeps the card at the end offset, so after slideDown it stays drawn off screen
        // until the next slideUp brings it back.
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    public void slideDown(View view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, findViewById(R.id.parent_view).getHeight());
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    private void backToHome() {
        Intent i = new Intent(getApplicationContext(), ActivityMain.class);
        startActivity(i);
        finish();
    }

    /**
     * super.onBackPressed finishes this screen, then backToHome starts the main screen as a new
     * activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backToHome();
    }
}
