// Stand-in for the ads SDK's interstitial load callback (not served by any registry here).
package v1;

import k1.k_2;

public abstract class b_2 {
    /** The load failed. */
    public void a(k_2 adError) {
    }

    /** The interstitial loaded. */
    public void b(Object interstitialAd) {
    }
}
