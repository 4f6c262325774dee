/*
 * Robolectric tests of the request builder and the two parcel types: each parcel is written with
 * its writeToParcel, rewound and read back through its CREATOR, and one test builds a parcel by
 * hand with ParcelWriter to check that the reader skips unknown fields, reads empty ones as null
 * and stops at the object's end.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.lx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import options.NestedOptions;
import parcelable.ParcelWriter;
import remote.RemoteSessionStub;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    @Test
    public void aBuilderGivesItsDefaultsAndABuiltInstanceKeepsItsValues() {
        RequestOptions.Builder builder = new RequestOptions.Builder();
        // Built before any setter, so it shows the defaults.
        RequestOptions defaults = builder.build();
        NestedOptions callback = new NestedOptions() {
        };
        RequestOptions set = builder.setPriority(3).setMaxRetries(2).setTimeout(500).setCacheEnabled(true)
                .setVerbose(true).setShuffle(true).setCallback(callback).build();
        // Changing the builder after build must not change set, which still reports the values
        // given before.
        builder.setPriority(9).setCallback(null).setVerbose(false);
        // The defaults are priority 1, maxRetries -1, timeout 0, all three flags false and no
        // callback.
        assertEquals("1 -1 0 false false false null", describe(defaults));
        assertEquals("3 2 500 true true true " + callback, describe(set));
    }

    private static String describe(RequestOptions options) {
        return options.getPriority() + " " + options.getMaxRetries() + " " + options.getTimeout() + " "
                + options.getCacheEnabled() + " " + options.getVerbose() + " " + options.getShuffle() + " "
                + options.getCallback();
    }

    @Test
    public void aBinderParcelComesBackWithItsFlagAndBinder() {
        lx callback = new lx() {
        };
        BinderParcel read = roundTrip(new BinderParcel(true, callback), BinderParcel.CREATOR);
        assertTrue(read.getFlag());
        // The same object comes back, not a copy.
        assertSame(callback, read.getCallback());
        // A null callback is read back as null.
        assertNull(roundTrip(new BinderParcel(true, null), BinderParcel.CREATOR).getCallback());
    }

    @Test
    public void aSessionParcelComesBackWithItsFlagSessionAndCallback() {
        RemoteSessionStub session = new RemoteSessionStub() {
        };
        lx callback = new lx() {
        };
        SessionParcel read = roundTrip(new SessionParcel(true, session, callback), SessionParcel.CREATOR);
        assertTrue(read.getFlag());
        assertSame(session, read.getSession());
        assertSame(callback, read.getCallback());
        // With a false flag and no binders, everything reads back as false or null.
        read = roundTrip(new SessionParcel(false, null, null), SessionParcel.CREATOR);
        assertFalse(read.getFlag());
        assertNull(read.getSession());
        assertNull(read.getCallback());
    }

    @Test
    public void aReaderPassesOverAnUnknownFieldAndReadsAnEmptyBinderAsNull() {
        Parcel parcel = Parcel.obtain();
        // The outer header wraps all fields, as a written object's does.
        int header = ParcelWriter.beginHeader(parcel);
        // Field 7 is outside both readers' ranges, so it is skipped.
        ParcelWriter.writeBinder(parcel, 7, new lx() {
        }, false);
        ParcelWriter.writeBoolean(parcel, 1, true);
        // Fields 2 and 3 are written with length 0, which readFields leaves null.
        ParcelWriter.writeBinder(parcel, 2, null, true);
        ParcelWriter.writeBinder(parcel, 3, null, true);
        ParcelWriter.finishHeader(parcel, header);
        // A value after the object checks that reading stops exactly at its end.
        parcel.writeInt(42);
        parcel.setDataPosition(0);
        BinderParcel read = BinderParcel.CREATOR.createFromParcel(parcel);
        assertTrue(read.getFlag());
        assertNull(read.getCallback());
        // After the read the position is at the object's end, so the next int is 42.
        assertEquals(42, parcel.readInt());
        parcel.setDataPosition(0);
        // Read again as a SessionParcel, empty field 3 gives a null callback, and field 7 is still
        // passed over.
        assertNull(SessionParcel.CREATOR.createFromParcel(parcel).getCallback());
        parcel.recycle();
    }

    private static <T extends Parcelable> T roundTrip(T written, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Rewinds so the creator reads from the first written byte.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }
}
