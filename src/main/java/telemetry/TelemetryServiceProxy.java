package telemetry;

import android.os.IBinder;

import ipc.BaseBinderProxy;

/**
 * TelemetryServiceClient builds this with the remote binder, the interface descriptor and 0.
 */
public final class TelemetryServiceProxy extends BaseBinderProxy {
    public TelemetryServiceProxy(IBinder base, String auth, int len) {
        super(base, auth, len);
    }
}
