/*
 * Ad settings kept as mutable statics: adNetwork chooses the network ("1", "2" or "3" in the
 * tests), and each network has its own id fields.
 */
package com.android.pianotilesgame;

public class AdConfig {

    public static String adNetwork = "1";

    public static String admobNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String facebookNativeId = "YOUR_PLACEMENT_ID";
    public static String facebookInterstitialId = "YOUR_PLACEMENT_ID";
    public static String startAppId = "YOUR_APP_ID";
}
