// Stand-in for the ads SDK's interstitial load callback (not served by any registry here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** The load failed. */
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    /** The interstitial loaded. */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
