// Stand-in for Google's mobile ads SDK entry point (not served by any registry here). No ad
// network is here, so there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    /** Initialises the SDK. */
    public static void initialize(Context context) {
    }

    /** Sets the request configuration for the ads that follow. */
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
