/*
 * Shows a centered, transparent, non-cancelable dialog and, 2000 ms later, tells an
 * OnDialogAdFinish listener on the UI thread, provided the activity is not finishing. The dialog
 * does not dismiss itself; closing it is left to the listener.
 */
package com.mivorio.dev540689.app544048.AdManager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.mivorio.dev540689.app544048.R;

import java.util.Objects;

public class DialogAd extends Dialog {

    /**
     * Delay in milliseconds, timed from construction, before the listener is told.
     */
    public final int alertTime = 2000;


    private final Activity activity;

    private OnDialogAdFinish onDialogAdFinish;

    public DialogAd(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;

        try {
            setContentView(R.layout.dialog_ad);
            Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setGravity(Gravity.CENTER);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            setCancelable(false);

            // The timer is posted before show, and the listener is read only when the timer fires,
            // so a listener set right after the constructor is still reached. If any setup step
            // throws, onDismissAlert runs at once instead.
            new Handler().postDelayed(() -> activity.runOnUiThread(this::onDismissAlert), alertTime);

            show();

        } catch (Exception e) {
            onDismissAlert();
        }
    }


    private void onDismissAlert() {
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing()) {
                if (onDialogAdFinish != null) {
                    onDialogAdFinish.onDialogAdFinish();
                }
            }
        });
    }


    public interface OnDialogAdFinish {
        void onDialogAdFinish();
    }

    public void setOnDialogAdFinish(OnDialogAdFinish onDialogAdFinish) {
        this.onDialogAdFinish = onDialogAdFinish;
    }


}
