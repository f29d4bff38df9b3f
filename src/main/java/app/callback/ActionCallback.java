package app.callback;

import app.values.FunctionDelegate;

public interface ActionCallback extends FunctionDelegate {

    /** Runs the deferred action; the result, if any, is the caller's to cast. */
    Object invoke();
}
