/*
 * Holds a shared placeholder load path, a map of entries and an atomically swapped reference.
 */
package app.loader.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Holds a map of entries, a cached reference and a shared placeholder {@link LoadPath}. */
public final class LoaderRegistry {
  /**
   * Built entirely from Object types, with one decode path that has no decoders, the unit
   * transcoder and null pools.
   */
  public static final LoadPath EMPTY_ENTRY =
      new LoadPath(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  UnitTranscoder.get(),
                  null)),
          null);

  /**
   * ArrayMap is not thread-safe, so callers must coordinate access themselves.
   */
  @SuppressWarnings("rawtypes")
  public final ArrayMap entries = new ArrayMap<>();

  /**
   * Lets callers read or replace the cached value without locking.
   */
  public final AtomicReference cachedFactory = new AtomicReference();

}
