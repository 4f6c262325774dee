// Stand-in for an interface of Google's ads SDK under its shrunk name (served by no registry here):
// the callback that a parcel's binder stands for.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface mx extends IInterface {
}
