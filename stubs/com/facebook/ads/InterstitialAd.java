// Stand-in for the Facebook Audience Network interstitial: a blank ad; show does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends BlankAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
    }
}
