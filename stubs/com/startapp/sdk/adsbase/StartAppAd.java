// Stand-in for the StartApp SDK.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public static void disableSplash() {
    }

    /**
     * Only logs here; the SDK shows a full-screen ad.
     */
    public static void showAd(Context context) {
        Log.i("StartApp", "Ad shown");
    }
}
