package remote;

import android.os.IInterface;

/**
 * A session that another process can hold through its binder.
 */
public interface RemoteSession extends IInterface {
}
