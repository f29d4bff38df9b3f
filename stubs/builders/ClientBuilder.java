// Stand-in for Play services' client-telemetry client builder (package-private in
// com.google.android.gms.common.internal.service): builds the TelemetryServiceClient for TelemetryClient.API.
package builders;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import telemetry.TelemetryServiceClient;

public final class ClientBuilder extends Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryLoggingOptions> {
    /** kind: the merged builder's role; 3, the telemetry client, is the only one the tree names. */
    public ClientBuilder(int kind) {
    }

    @Override
    public TelemetryServiceClient buildClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        return new TelemetryServiceClient(context, looper, settings, options, callbacks, listener);
    }
}
