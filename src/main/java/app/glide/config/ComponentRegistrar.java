package app.glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Interface for registering components with {@link Registry}.
 */
public interface ComponentRegistrar {
  /**
   * Registers components with the registry.
   *
   * @param context The context.
   * @param glide The {@link Glide} instance.
   * @param registry The {@link Registry} instance.
   */
  void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
