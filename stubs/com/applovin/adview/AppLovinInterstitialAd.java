// Stand-in for the AppLovin interstitial: showing does nothing.
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {
    public static void show(Context context) {
    }
}
