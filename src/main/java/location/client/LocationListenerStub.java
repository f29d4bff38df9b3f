/*
 * Implements LocationListener on zza, handing the binder and string to its constructor. The
 * overrides omit RemoteException, which an override may do.
 */
package location.client;

import com.google.android.gms.internal.location.zza;

import android.location.Location;
import android.os.IBinder;

public final class LocationListenerStub extends zza implements LocationListener {
    public LocationListenerStub(IBinder binder, String s, int i) { super(binder, s); }

    @Override
    public final void onLocationChanged(Location location) {
        throw null;
    }

    @Override
    public final void onFlush() {
        throw null;
    }
}
