package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.d;
import com.google.android.gms.common.api.internal.k_2;

import ipc.TelemetryFeatures;

import service.BaseServiceClient;
import service.DeviceConfig;

import app.firebase.identity.PrintViewAttributeDao_Impl;

/**
 * Client for IClientTelemetryService; config supplies the optional "api" extra.
 */
public final class TelemetryServiceClient extends BaseServiceClient {
    public final DeviceConfig config;

    public TelemetryServiceClient(Context context, Looper looper, PrintViewAttributeDao_Impl PrintViewAttributeDao_Impl, DeviceConfig deviceConfig, d callbacks, k_2 listener) {
        super(context, looper, 270, PrintViewAttributeDao_Impl, callbacks, listener);
        this.config = deviceConfig;
    }

    @Override
    public final IInterface createInterface(IBinder base) {
        TelemetryServiceProxy object;
        // A null binder gives null, not a proxy.
        if (base == null) {
            object = null;
        } else {
            // An in-process object that is already a TelemetryServiceProxy is reused; any other
            // binder gets a new proxy.
            IInterface iface = base.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (iface instanceof TelemetryServiceProxy) {
                object = (TelemetryServiceProxy)iface;
            } else {
                object = new TelemetryServiceProxy(base, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
            }
        }

        return object;
    }

    @Override
    public final Feature[] getFeatures() {
        return TelemetryFeatures.features;
    }

    @Override
    public final Bundle getExtras() {
        DeviceConfig options = this.config;
        // getClass() throws NullPointerException when config is null, before any bundle is built.
        options.getClass();
        Bundle bundle = new Bundle();
        String auth = options.api;
        // When api is null the key is left out rather than stored as null.
        if (auth != null) {
            bundle.putString("api", auth);
        }
        return bundle;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final String getDescriptor() {
        // Must match the descriptor string used in createInterface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesTelemetry() {
        return true;
    }
}
