// Stand-in for the Facebook Audience Network loading: loadAd reports this blank ad as loaded,
// later on the main looper, to the listener set by then, as the real service answers later;
// destroy drops the listener.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class BlankAd implements Ad {
    AdListener listener;

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(BlankAd.this);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
