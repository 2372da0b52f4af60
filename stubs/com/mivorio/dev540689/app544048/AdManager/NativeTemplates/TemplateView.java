/*
 * Stand-in for the native ad template view of the AdMob native templates: a plain frame that the
 * native ad row shows in place of its shimmer.
 */
package com.mivorio.dev540689.app544048.AdManager.NativeTemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * This is a plain frame with no template layout, unlike the AdMob native templates view, which
 * inflates one.
 */
public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
