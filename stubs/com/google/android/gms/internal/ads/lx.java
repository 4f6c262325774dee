// Stand-in for the binder side of Google's ads SDK callback mx, under its shrunk name (served by no
// registry here).
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class lx extends Binder implements mx {
    private static final String DESCRIPTOR = "com.google.android.gms.internal.ads.mx";

    public lx() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The callback behind a binder: the local object where the binder is one, else a proxy of it. */
    public static mx y5(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof mx ? (mx) local : () -> binder;
    }
}
