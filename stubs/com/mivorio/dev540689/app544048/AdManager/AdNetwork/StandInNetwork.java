/*
 * Stand-in for an ad network SDK: no SDK and no network. The three network managers extend it.
 * A request with a unit id shows its container, an interstitial is shown as the app's DialogAd,
 * and a reward video is earned as soon as it is shown.
 */
package com.mivorio.dev540689.app544048.AdManager.AdNetwork;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivorio.dev540689.app544048.AdManager.DialogAd;
import com.mivorio.dev540689.app544048.AdManager.InterfaceAd.OnAdClosed;
import com.mivorio.dev540689.app544048.R;

import java.util.function.Consumer;

class StandInNetwork {
    private final Activity activity;
    private boolean interstitialReady;
    private DialogAd dialogAd;

    StandInNetwork(Activity activity) {
        this.activity = activity;
    }

    void showContainer(int id, String unitId) {
        View container = activity.findViewById(id);
        if (container != null && !unitId.isEmpty()) {
            container.setVisibility(View.VISIBLE);
        }
    }

    void showNativeRow(String unitId, View adView, RelativeLayout shimmer) {
        if (!unitId.isEmpty()) {
            adView.setVisibility(View.VISIBLE);
            shimmer.setVisibility(View.GONE);
        }
    }

    void loadInterstitial(String unitId) {
        interstitialReady = !unitId.isEmpty();
    }

    public void showInterstitial(View view, OnAdClosed onAdClosed) {
        if (!interstitialReady) {
            onAdClosed.onAdClosed();
            return;
        }
        dialogAd = new DialogAd(activity);
        dialogAd.setOnDialogAdFinish(() -> {
            dialogAd.dismiss();
            onAdClosed.onAdClosed();
        });
    }

    /**
     * Answers after the caller returns, since the caller sets its listener just after this call.
     */
    void loadReward(String unitId, Runnable loaded, Consumer<String> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId != null && !unitId.isEmpty()) {
                loaded.run();
            } else {
                failed.accept("No reward unit id");
            }
        });
    }

    void destroy() {
        View banner = activity.findViewById(R.id.bodyBanner);
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
        if (dialogAd != null) {
            dialogAd.dismiss();
        }
    }
}
