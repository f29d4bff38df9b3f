/*
 * Holds a model class, a data class and a decoder. The constructor takes the model class first,
 * not in field order.
 */
package app.loader.registry;

import app.image.ResourceDecoder;

@SuppressWarnings({"WeakerAccess", "rawtypes", "unchecked"})
public final class ModelEntry {
  public final Class dataClass;
  public final Class modelClass;
  public final ResourceDecoder factory;

  public ModelEntry(Class modelClass, Class dataClass, ResourceDecoder factory) {
    this.modelClass = modelClass;
    this.dataClass = dataClass;
    this.factory = factory;
  }

}
