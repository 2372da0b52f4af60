/*
 * Shows the web page whose URL is stored in ApplicationPrefs inside a WebView, with
 * pull-to-refresh, file downloads and an offline view with a retry button. onCreate configures the
 * WebView, then either restores saved state or calls checkConnection, which loads the URL only
 * when Wi-Fi or mobile data is connected and otherwise swaps the WebView for the offline layout.
 * The WebViewClient keeps link navigation inside the WebView and stops the refresh spinner when a
 * page finishes, while the WebChromeClient drives the progress bar and progress dialog. Downloads
 * request storage permission through Dexter, then queue the file with the system DownloadManager.
 * An interstitial is prepared on create, a banner is built on each resume and destroyed in
 * onDestroy.
 */
package com.mivorio.dev540689.app544048.Activities;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivorio.dev540689.app544048.AdManager.AdManager;
import com.mivorio.dev540689.app544048.Helper.ApplicationPrefs;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class ActivityWebsite extends AppCompatActivity {
    WebView webView;
    ProgressBar progressBarWeb;
    /**
     * One dialog reused for every load; dismissed at full progress and again in onDestroy so it is
     * not left showing over a destroyed activity.
     */
    ProgressDialog progressDialog;
    Button btnNoInternetConnection;
    /**
     * Offline layout shown in place of the WebView when checkConnection finds no connected
     * network.
     */
    RelativeLayout relativeLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    private AdManager adManager;
    private ApplicationPrefs applicationPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        applicationPrefs = new ApplicationPrefs(getApplicationContext());
        adManager = new AdManager(this);
        adManager.buildInterstitial();
        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(view -> {
            finish();
            Utils.setAnimationViews(view);
        });
        TextView tv_title = findViewById(R.id.toolbar_title);
        tv_title.setText(R.string.button6_home);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        webView = findViewById(R.id.myWebView);
        progressBarWeb = findViewById(R.id.progressBar);
        progressDialog = new ProgressDialog(ActivityWebsite.this);
        progressDialog.setMessage("Loading Please Wait");
        btnNoInternetConnection = findViewById(R.id.btnNoConnection);
        relativeLayout = findViewById(R.id.relativeLayout);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.YELLOW, Color.GREEN);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the current page, not the URL from prefs; the spinner is stopped in
                // onPageFinished.
                webView.reload();
            }
        });
        // The settings go on every new WebView; on recreation the saved WebView state is restored
        // instead of loading again.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            checkConnection();
        }
        webView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Refresh is enabled only at the very top of the page, so a downward swipe inside
                // a scrolled page scrolls it instead of reloading.
                if (webView.getScrollY() == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
        //Support File Download ==================
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Each download asks for WRITE_EXTERNAL_STORAGE; nothing is queued unless it is
                // granted, and a denial ends without any message.
                Dexter.withActivity(ActivityWebsite.this)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                                request.setMimeType(mimetype);
                                // Sends the WebView's cookies and user agent with the download so
                                // the server sees the same browsing session as the page.
                                String cookies = CookieManager.getInstance().getCookie(url);
                                request.addRequestHeader("cookie", cookies);
                                request.addRequestHeader("User-Agent", userAgent);
                                request.setDescription("Downloading File.....");
                                // The name is guessed from the URL, Content-Disposition and MIME
                                // type; the same guess is the notification title and the file name
                                // in the public Downloads folder.
                                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                        URLUtil.guessFileName(url, contentDisposition, mimetype));
                                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                                dm.enqueue(request);
                                Toast.makeText(ActivityWebsite.this, "Downloading File..", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continues straight to the system prompt without showing an
                                // explanation first.
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView, and returning true marks the load as
                // handled so no outside app opens it.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Called repeatedly while loading; show() on each call is harmless because the
                // dialog stays a single instance, and it closes at 100 or when the screen is destroyed.
                progressBarWeb.setVisibility(View.VISIBLE);
                // progress runs from 0 to 100; only the call at 100 hides the bar, sets the page
                // title and dismisses the dialog.
                progressBarWeb.setProgress(progress);
                setTitle("Loading...");
                progressDialog.show();
                if (progress == 100) {
                    progressBarWeb.setVisibility(View.GONE);
                    setTitle(view.getTitle());
                    progressDialog.dismiss();
                }
                super.onProgressChanged(view, progress);
            }
        });
        btnNoInternetConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnection();
            }
        });

    }

    /**
     * Connected state is checked per network type, so a network that is connected but has no
     * internet access still passes. The Wi-Fi and mobile branches do the same thing. Runs on first
     * create and from the retry button.
     */
    public void checkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mNetworkMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Either network type may be absent on the device
        if (mNetworkWifi != null && mNetworkWifi.isConnected()) {
            webView.loadUrl(applicationPrefs.getWEBUrl());
            webView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
        } else if (mNetworkMobile != null && mNetworkMobile.isConnected()) {
            webView.loadUrl(applicationPrefs.getWEBUrl());
            webView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the WebView's history and state into the bundle that onCreate later passes to
     * restoreState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is built again each time the screen returns from the
        // background.
        adManager.buildBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here as well in case a load was still running when the screen closed.
        progressDialog.dismiss();
        if (adManager != null) {
            adManager.onDestroyBanner();
        }
    }
}
