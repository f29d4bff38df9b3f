/*
 * GoogleApi client for the client-telemetry service. The static API descriptor names it and links
 * it to its builder and client key. log turns each TelemetryData into a best-effort task call.
 */
package telemetry;

import android.content.Context;

import builders.ClientBuilder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.tasks.Task;
import com.pelrinia.printer.print.ui.MultiDelegate;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {

    /**
     * Built once at class load and shared by every instance.
     */
    public static final Api<TelemetryLoggingOptions> API;

    static {
        Api.ClientKey<TelemetryServiceClient> factory = new Api.ClientKey<>();
        ClientBuilder converter = new ClientBuilder(3);
        API = new Api<>("ClientTelemetry.API", converter, factory);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Task<Void> log(TelemetryData telemetryData) {
        // Each call builds a fresh request. It requires the client-telemetry feature (zaf.zaa) and carries the
        // data inside a MultiDelegate; doBestEffortWrite returns its pending result.
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setMethodKey(0);
        builder.setFeatures(zaf.zaa);
        // Missing features are not resolved automatically for this call.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new MultiDelegate(telemetryData));
        return doBestEffortWrite(builder.build());
    }

    /**
     * Forwards all four arguments unchanged to GoogleApi.
     */
    public TelemetryClient(Context context, Api<TelemetryLoggingOptions> api, TelemetryLoggingOptions settings, GoogleApi.Settings policy) {
        super(context, api, settings, policy);
    }
}
