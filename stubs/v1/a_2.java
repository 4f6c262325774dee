// Stand-in for the ads SDK's interstitial ad (not served by any registry here). No ad network is
// here: a load with an ad unit id hands the callback an interstitial, an empty id gets an error.
package v1;

import android.app.Activity;
import android.content.Context;

import k1.f_2;
import k1.k_2;

public final class a_2 {
    /** How many interstitials were shown in this process. */
    public static int shownCount;

    /** Loads an interstitial for the ad unit and hands it, or an error, to the callback. */
    public static void b(Context context, String adUnitId, f_2 adRequest, b_2 callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.a(new k_2(1, "Missing ad unit id"));
        } else {
            callback.b(new a_2());
        }
    }

    /** Shows the interstitial over the activity. */
    public void e(Activity activity) {
        shownCount++;
    }
}
