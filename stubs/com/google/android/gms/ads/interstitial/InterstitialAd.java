// Stand-in for the ads SDK's interstitial ad (not served by any registry here). No ad network is
// here: a load with an ad unit id hands the callback an interstitial, an empty id gets an error.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    /** How many interstitials were shown in this process. */
    public static int shownCount;

    /** Loads an interstitial for the ad unit and hands it, or an error, to the callback. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(1, "Missing ad unit id"));
        } else {
            callback.onAdLoaded(new InterstitialAd());
        }
    }

    /** Shows the interstitial over the activity. */
    public void show(Activity activity) {
        // Only counts the call, while the SDK's show opens a full-screen ad.
        shownCount++;
    }
}
