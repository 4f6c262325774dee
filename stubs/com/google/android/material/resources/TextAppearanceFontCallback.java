// Stand-in for the material library's font callback (served by no registry here).
package com.google.android.material.resources;

import android.graphics.Typeface;

public abstract class TextAppearanceFontCallback {
    /** The font cannot be had, for the reason given. */
    public abstract void onFontRetrievalFailed(int reason);

    /** The font arrived; synchronous when it came within the call that asked for it. */
    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);
}
