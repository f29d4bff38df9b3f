/*
 * Binder interface with callbacks for location availability, new location results and completed
 * flushes. Each may throw RemoteException, since calls can cross processes.
 */
package location.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallback extends IInterface {
    void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException;

    void onLocationResult(LocationResult locationResult) throws RemoteException;

    void onFlushComplete() throws RemoteException;
}
