package crashreport;

import session.StaticSessionData;

import androidx.annotation.NonNull;

public interface CrashlyticsNativeComponent
{
    void prepareNativeSession(@NonNull String sessionId, @NonNull String generator, long startedAtSeconds, @NonNull StaticSessionData sessionData);

    /**
     * Returns a non-null provider for any non-null string, per the annotations.
     */
    @NonNull
    NativeSessionFileProvider getSessionFileProvider(@NonNull String sessionId);

    boolean hasCrashDataForCurrentSession();

    boolean hasCrashDataForSession(@NonNull String sessionId);
}
