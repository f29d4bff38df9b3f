/*
 * Pairs a resource class with an encoder; PathOperationList.findFactory matches on resourceClass.
 */
package app.loader.registry;

import app.image.ResourceEncoder;

public final class ResourceEntry {
  public final Class resourceClass;
  public final ResourceEncoder transcoder;

  public ResourceEntry(Class resourceClass, ResourceEncoder transcoder) {
    this.resourceClass = resourceClass;
    this.transcoder = transcoder;
  }


}
