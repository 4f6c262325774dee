// Stand-in for the ads SDK's ad request (not served by any registry here), built by its Builder.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
