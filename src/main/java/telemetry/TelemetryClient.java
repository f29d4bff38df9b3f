package telemetry;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import builders.ClientBuilder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.f;
import com.google.android.gms.common.internal.TelemetryData;
import com.pelrinia.printer.print.ui.MultiDelegate;

import ipc.TelemetryFeatures;

import keys.ClientKey;

import service.TelemetryLogger;

import tasks.PendingTask;

/**
 * Logs TelemetryData through the "ClientTelemetry.API" API, which is built once when the class
 * loads.
 */
public final class TelemetryClient extends f implements TelemetryLogger {

    public static final com.google.android.gms.common.api.d API;

    static {
        ClientKey factory = new ClientKey(18);
        ClientBuilder converter = new ClientBuilder(3);
        API = new com.google.android.gms.common.api.d("ClientTelemetry.API", converter, factory);
    }

    @Override
    public final PendingTask log(TelemetryData telemetryData) {
        // Each call builds a fresh request. It requires TelemetryFeatures.feature and carries the
        // data inside a MultiDelegate; b(2, ...) returns its pending result.
        com.google.android.gms.common.api.internal.n_2 builder = new com.google.android.gms.common.api.internal.n_2();
        builder.c = 0;
        builder.a = new Feature[] {TelemetryFeatures.feature};
        builder.b = false;
        builder.d = new MultiDelegate(telemetryData);
        return b(2, new com.google.android.gms.common.api.internal.n_2(builder, builder.a, builder.b, builder.c));
    }

    public TelemetryClient(Context context, FragmentActivity activity, com.google.android.gms.common.api.d api, com.google.android.gms.common.api.b settings, com.google.android.gms.common.api.e_2 policy) {
        super(context, activity, api, settings, policy);
    }
}
