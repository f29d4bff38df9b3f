/*
 * Background cleanup task for a DiskCache. Under the cache's lock it trims the cache and, when
 * needed, rebuilds it and zeroes opCount.
 */
package disklru;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CleanupCallable implements Callable {
    public final DiskCache cache;

    public CleanupCallable(DiskCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object call() throws IOException {
        synchronized (cache) {
            // With a null journal the task returns at once, touching nothing.
            if (cache.journal == null)
                return null;

            cache.trim();
            if (cache.needsRebuild()) {
                cache.rebuild();
                cache.opCount = 0;
            }
        }

        return null;
    }
}
