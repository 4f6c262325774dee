/*
 * Carries a boolean and an optional IBinder across a Parcel. writeToParcel writes them as fields 1
 * and 2 between beginHeader and finishHeader, and the value beginHeader returns must be passed
 * back to finishHeader after the last field. getCallback hands the stored binder to lx.y5, or
 * returns null when there is no binder. The constructor is package-private, so instances come from
 * this package, such as through CREATOR.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.lx;
import com.google.android.gms.internal.ads.mx;

import parcelable.ParcelWriter;
import parcelable.ParcelableBase;

 public final class BinderParcel extends ParcelableBase {
    public static final Parcelable.Creator<BinderParcel> CREATOR = new BinderParcelCreator();
    private final IBinder binder;
    private final boolean flag;

    BinderParcel(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    public boolean getFlag() {
        return this.flag;
    }

    public final mx getCallback() {
        IBinder iBinder = this.binder;
        if (iBinder == null) {
            return null;
        }
        // The result is not kept in a field, so each call to getCallback calls lx.y5 again.
        return lx.y5(iBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, getFlag());
        ParcelWriter.writeBinder(parcel, 2, this.binder, false);
        ParcelWriter.finishHeader(parcel, header);
    }

}
