/*
 * Thin zaa subclass over a service binder; its int argument is not passed on.
 */
package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class TelemetryServiceProxy extends zaa {
    public TelemetryServiceProxy(IBinder base, String auth, int len) {
        super(base, auth);
    }
}
