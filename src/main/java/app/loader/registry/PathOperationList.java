/*
 * Keeps one list used in two ways: applyTo reads the elements as trim-path contents and trims a
 * path with them, while findFactory reads them as resource entries and picks an encoder.
 */
package app.loader.registry;

import android.graphics.Path;

import app.image.ResourceEncoder;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;

public final class PathOperationList {
  public final ArrayList paths;

  public PathOperationList(int kind) {
    // Both branches build the same ArrayList because the element type is erased, so kind has no
    // runtime effect.
    switch (kind) {
      case 1:
        paths = new ArrayList<ResourceEntry>();
        break;
      default :
        paths = new ArrayList();
        break;
    }
  }

  @SuppressWarnings({"unchecked", "unused"})
  public final void applyTo(Path path) {
    // Runs last to first and skips nulls and hidden entries. The first two values are divided
    // by 100 and the third by 360, e.g. 50 becomes 0.5.
    for (int i = paths.size() - 1; i >= 0; i--) {
      // Each element is cast here, so a list holding resource entries fails when applyTo is
      // called.
      TrimPathContent pathContent = (TrimPathContent) paths.get(i);
      if (pathContent != null && !pathContent.isHidden()) {
        Utils.applyTrimPathIfNeeded(
            path,
            pathContent.getStart().getValue() / 100.0f,
            pathContent.getEnd().getValue() / 100.0f,
            pathContent.getOffset().getValue() / 360.0f);
      }
    }
  }

  @SuppressWarnings({"unchecked", "unused"})
  public synchronized ResourceEncoder findFactory(Class resourceClass) {
    ResourceEncoder result = null;
    int size = paths.size();
    // Returns the first entry whose class equals or is a supertype of the argument, or null if
    // none matches. With entries Object then String, a String lookup gets the Object entry.
    for (int i = 0; i < size; i++) {
      ResourceEntry entry = (ResourceEntry) paths.get(i);
      if (entry.resourceClass.isAssignableFrom(resourceClass)) {
        result = entry.transcoder;
        break;
      }
    }
    return result;
  }


}
