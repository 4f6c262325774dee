/*
 * Carries a boolean, an optional RemoteSession and an optional IBinder across a Parcel. Its fields
 * are numbered 1 to 3 between ParcelWriter.beginHeader and finishHeader. The session arrives as a
 * raw binder and is turned into an interface with RemoteSessionStub.asInterface; writeToParcel
 * turns it back into a binder with asBinder. getCallback passes the third binder to lx.y5 on each
 * call, or returns null when that binder is absent.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.lx;
import com.google.android.gms.internal.ads.mx;

import parcelable.ParcelWriter;
import parcelable.ParcelableBase;

import remote.RemoteSession;
import remote.RemoteSessionStub;

public final class SessionParcel extends ParcelableBase {
    public static final Parcelable.Creator<SessionParcel> CREATOR = new SessionParcelCreator();
    private final boolean flag;
    private final RemoteSession session;
    private final IBinder binder;

    SessionParcel(boolean flag, IBinder sessionBinder, IBinder binder) {
        this.flag = flag;
        // A null binder stays null instead of being passed to asInterface, so getSession can
        // return null.
        this.session = sessionBinder != null ? RemoteSessionStub.asInterface(sessionBinder) : null;
        this.binder = binder;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final RemoteSession getSession() {
        return session;
    }

    public final mx getCallback() {
        IBinder iBinder = this.binder;
        if (iBinder == null) {
            return null;
        }
        // The result is not stored, so each call builds it again from the same binder.
        return lx.y5(iBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.flag);
        IInterface iInterface = this.session;
        // The session goes out as its binder, so the receiving side must apply asInterface again
        // to reach it. A null session is written as a null binder.
        ParcelWriter.writeBinder(parcel, 2, iInterface == null ? null : iInterface.asBinder(), false);
        ParcelWriter.writeBinder(parcel, 3, this.binder, false);
        ParcelWriter.finishHeader(parcel, header);
    }
}
