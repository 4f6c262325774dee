// Stand-in for Google's banner AdView (not served by any registry here): a plain View from the
// layouts that keeps the banner request it is given; no ad network is here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void loadAd(AdRequest adRequest) {
        // Only stores the request; the SDK's view fetches and shows a banner.
        request = adRequest;
    }

    /** The request of the last load, or null when none was made. */
    public AdRequest getRequest() {
        return request;
    }
}
