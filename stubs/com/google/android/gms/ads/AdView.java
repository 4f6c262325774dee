// Stand-in for Google's banner AdView (not served by any registry here): a plain View from the
// layouts that keeps the banner request it is given; no ad network is here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import k1.f_2;

public class AdView extends View {
    private f_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void b(f_2 adRequest) {
        request = adRequest;
    }

    /** The request of the last load, or null when none was made. */
    public f_2 getRequest() {
        return request;
    }
}
