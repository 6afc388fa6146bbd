// Stand-in for Facebook Audience Network: a native ad that serves sample texts; an empty id fails.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends NativeAdBase {

    public class LoadConfig {

        private NativeAdListener listener;

        public LoadConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }

    private final String placementId;
    private boolean loaded;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /**
     * Decided by the id alone, not by a network request as in the SDK. The other listener methods
     * are never called here.
     */
    public void loadAd(LoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !placementId.isEmpty();
            if (loaded) {
                config.listener.onAdLoaded(this);
            } else {
                config.listener.onError(this, new AdError());
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Always false here; the SDK turns it true once a loaded ad has expired.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public float getAspectRatio() {
        return 1.91f;
    }

    public String getAdvertiserName() {
        return "Sample advertiser";
    }

    public String getAdBodyText() {
        return "Sample ad text";
    }

    public String getAdSocialContext() {
        return "Sample social context";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public void registerViewForInteraction(NativeAdLayout layout, MediaView media, MediaView icon, List<View> views) {
        clickableViews.addAll(views);
    }

    public void unregisterView() {
        clickableViews.clear();
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        for (View view : clickableViews) {
            view.setOnTouchListener(listener);
        }
    }
}
