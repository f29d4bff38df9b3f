/*
 * Chooses a Transition from a Glide DataSource and a first-resource flag.
 */
package glide.transition;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory {
    Transition build(DataSource dataSource, boolean isFirstResource);
}
