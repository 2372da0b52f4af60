/*
 * Shows the app's privacy policy in a WebView under the shared toolbar, with the back button
 * closing the screen.
 */
package com.mivorio.dev540689.app544048.Activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivorio.dev540689.app544048.Config;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.R;

/**
 * Shows the privacy policy page.
 */
public class ActivityPrivacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
            Utils.setAnimationViews(view);
        });
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.privacy);
        WebView webView = findViewById(R.id.privacyWebView);
        // The page is loaded straight from the configured address, so the text shown is whatever
        // that address serves at the time.
        webView.loadUrl(Config.PRIVACY_POLICY_URL);
    }
}
