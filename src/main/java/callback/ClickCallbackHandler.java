package callback;

import android.view.View;

/**
 * Implemented by a binding that routes the clicks of its views to one switch on sourceId.
 */
public interface ClickCallbackHandler {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
}
