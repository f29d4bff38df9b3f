/*
 * Binder interface for location changes and flush notifications; each call may throw
 * RemoteException.
 */
package location.client;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationListener extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;

    void onFlush() throws RemoteException;
}
