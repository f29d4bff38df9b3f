/*
 * Implements LocationCallback on top of the play-services class zza, handing the binder and string
 * to its constructor. The overrides drop the RemoteException clause, which Java allows an override
 * to do.
 */
package location.client;

import com.google.android.gms.internal.location.zza;

import android.os.IBinder;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackStub extends zza implements LocationCallback {
    public LocationCallbackStub(IBinder binder, String s, int i) {
        super(binder, s);
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        throw null;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        throw null;
    }

    @Override
    public final void onFlushComplete() {
        throw null;
    }
}
