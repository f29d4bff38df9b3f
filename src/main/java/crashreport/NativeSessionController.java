package crashreport;

import session.SessionData;

import androidx.annotation.NonNull;

public interface NativeSessionController
{
    void prepareNativeSession(@NonNull String s, @NonNull String s1, long l, @NonNull SessionData sessionData);

    /**
     * Returns a non-null provider for any non-null string, per the annotations.
     */
    @NonNull
    ItemOperateListener getSessionFileProvider(@NonNull String s);

    boolean hasCrashDataForCurrentSession();

    boolean hasCrashDataForSession(@NonNull String s);
}
