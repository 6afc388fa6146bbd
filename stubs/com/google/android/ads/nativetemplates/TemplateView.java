// Stand-in for Google's native ad templates: the view a native ad goes into, a plain frame.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * Drops the ad here; Google's template fills its views from it.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
