/*
 * Full-screen update prompt with an update button and a close button; the toolbar back button is
 * hidden, leaving close and the system back key as the ways out. The update button opens the deep
 * link from ApplicationPrefs with ACTION_VIEW only when the link is non-empty, and only after
 * PackageManager reports an activity that can handle it; otherwise a toast is shown.
 */
package com.mivorio.dev540689.app544048.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.mivorio.dev540689.app544048.Helper.ApplicationPrefs;
import com.mivorio.dev540689.app544048.R;

import java.util.List;

public class UpdateActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        hideUIFeature();
        TextView textView = findViewById(R.id.toolbar_title);
        textView.setText(R.string.update_now_button);
        RelativeLayout back = findViewById(R.id.back);
        back.setVisibility(View.GONE);
        ApplicationPrefs applicationPrefs = new ApplicationPrefs(getApplicationContext());
        LinearLayout update = findViewById(R.id.update);
        RelativeLayout nothanks = findViewById(R.id.close);
        update.setOnClickListener(view -> {
            // An empty deep link makes the button do nothing.
            if (!applicationPrefs.getDeepLink().isEmpty()) {
                openLink(applicationPrefs.getDeepLink());
            }
        });
        nothanks.setOnClickListener(view -> finish());
    }

    private void openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // NEW_TASK with CLEAR_TASK starts the target in a fresh task, clearing any activities
        // already in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (isIntentAvailable(intent)) {
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "There is no app available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when at least one activity matches under MATCH_DEFAULT_ONLY; checking first keeps
     * startActivity from throwing ActivityNotFoundException when no app can open the link.
     */
    private boolean isIntentAvailable(Intent intent) {
        final PackageManager packageManager = getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private void hideUIFeature() {
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // A swipe shows the bars only briefly instead of bringing them back for good.
        windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // The bars are hidden again on every insets pass, so after a swipe they go back to hidden
        // when the insets next change; the insets still reach the view's default handling.
        getWindow().getDecorView().setOnApplyWindowInsetsListener((view, windowInsetsCompat) -> {
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
            return view.onApplyWindowInsets(windowInsetsCompat);
        });
    }
}
