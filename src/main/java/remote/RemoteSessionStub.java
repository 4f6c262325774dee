/*
 * A Binder that registers itself under DESCRIPTOR when constructed, so queryLocalInterface on it
 * returns the object itself. asInterface relies on that: an in-process stub comes back as itself,
 * and any other binder is wrapped in a lambda that implements asBinder by returning it.
 */
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder of a session in this process.
 */
public abstract class RemoteSessionStub extends Binder implements RemoteSession {
    private static final String DESCRIPTOR = "remote.RemoteSession";

    public RemoteSessionStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * The session behind a binder: the local object where the binder is one, else a proxy of it.
     */
    public static RemoteSession asInterface(IBinder binder) {
        // A null binder throws NullPointerException here.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RemoteSession ? (RemoteSession) local : () -> binder;
    }
}
