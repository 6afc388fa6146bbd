// Stand-in for Google Mobile Ads: ad events, k() being the load.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void k() {
    }
}
