/*
 * Pairs a data class with an encoder; both final fields are set once.
 */
package app.loader.registry;

import app.image.Encoder;

public final class ClassLoaderEntry {
  public final Class dataClass;
  public final Encoder encoder;

  public ClassLoaderEntry(Class dataClass, Encoder encoder) {
    this.dataClass = dataClass;
    this.encoder = encoder;
  }
}
