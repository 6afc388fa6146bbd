// Stand-in for Google Mobile Ads: the set-up's outcome.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
