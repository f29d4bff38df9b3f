/*
 * Wraps an observer so that it only sees values set after the wrapper was made. The wrapper
 * records a version at creation, and equality depends on the wrapped observer alone.
 */
package app.lifecycle.observer;

import androidx.lifecycle.Observer;

import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData;

import java.util.Objects;

public final class ObserverWrapper implements Observer {
  public final ProtectedUnPeekLiveData liveData;
  public final Observer observer;
  public final int version;

  public ObserverWrapper(ProtectedUnPeekLiveData liveData, Observer observer, int version) {
    this.liveData = liveData;
    this.observer = observer;
    this.version = version;
  }

  /**
   * Two wrappers around the same observer are equal whatever their versions, so lookups and
   * removals find a wrapper by its observer.
   */
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && getClass() == object.getClass()) {
      ObserverWrapper other = (ObserverWrapper) object;
      return Objects.equals(observer, other.observer);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(observer);
  }

  @Override
  public final void onChanged(Object value) {
    ProtectedUnPeekLiveData liveData = this.liveData;
    // Strictly greater: a wrapper made at version 3 skips version 3 and receives version 4.
    if (liveData.mCurrentVersion.get() > version) {
      // A null value is never forwarded to the observer.
      if (value == null) {
        liveData.getClass();
      } else {
        observer.onChanged(value);
      }
    }
  }
}
