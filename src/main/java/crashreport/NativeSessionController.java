package crashreport;

import session.SessionData;

import androidx.annotation.NonNull;

public interface NativeSessionController
{
    void prepareNativeSession(@NonNull String sessionId, @NonNull String generator, long startedAtSeconds, @NonNull SessionData sessionData);

    /**
     * Returns a non-null provider for any non-null string, per the annotations.
     */
    @NonNull
    ItemOperateListener getSessionFileProvider(@NonNull String sessionId);

    boolean hasCrashDataForCurrentSession();

    boolean hasCrashDataForSession(@NonNull String sessionId);
}
