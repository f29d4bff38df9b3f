/*
 * Checks a LocationSettingsRequest and returns a play-services Task for the result. It also
 * exposes the ApiKey that HasApiKey requires; both results are declared non-null.
 */
package location.client;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.LocationSettingsRequest;

import com.google.android.gms.tasks.Task;

public interface LocationSettingsClient extends HasApiKey {
    @NonNull
    Task checkLocationSettings(@NonNull LocationSettingsRequest request);

    @Override
    @NonNull
    ApiKey getApiKey();
}
