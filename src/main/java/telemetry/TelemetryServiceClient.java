/*
 * GmsClient that binds to the client-telemetry service. It supplies the service descriptor and
 * start action, the required features from zaf.zab, and the request extras from its options. The
 * returned binder is wrapped in a TelemetryServiceProxy.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import com.google.android.gms.internal.base.zaf;

public final class TelemetryServiceClient extends GmsClient {
    /**
     * Kept only to build the service request extras.
     */
    public final TelemetryLoggingOptions config;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions deviceConfig, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        // The options are not passed to the superclass but held in config.
        super(context, looper, 270, settings, callbacks, listener);
        this.config = deviceConfig;
    }

    @Override
    public final IInterface createServiceInterface(IBinder base) {
        TelemetryServiceProxy object;
        // No binder means no interface, so null is returned.
        if (base == null) {
            object = null;
        } else {
            // queryLocalInterface returns an existing implementation only when the service lives
            // in the same process; otherwise a new proxy over the remote binder is created.
            IInterface iface = base.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (iface instanceof TelemetryServiceProxy) {
                object = (TelemetryServiceProxy)iface;
            } else {
                // Uses the same descriptor string that getServiceDescriptor returns.
                object = new TelemetryServiceProxy(base, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
            }
        }

        return object;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zaf.zab;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // The options' own bundle: the "api" extra when set, left out when null.
        return config.zaa();
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
