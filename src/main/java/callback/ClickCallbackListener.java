package callback;

import android.view.View;

/**
 * The click listener a binding sets on a view: it hands the click back to the binding with the
 * view's sourceId.
 */
public final class ClickCallbackListener implements View.OnClickListener {
    final ClickCallbackHandler mListener;
    final int mSourceId;

    public ClickCallbackListener(ClickCallbackHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
