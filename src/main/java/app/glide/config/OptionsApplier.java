package app.glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Interface for applying options to a {@link GlideBuilder} during initialization.
 */
public interface OptionsApplier {
  /**
   * Applies options to the given builder.
   *
   * @param context The context.
   * @param builder The builder to apply options to.
   */
  void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
