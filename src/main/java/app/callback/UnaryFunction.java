package app.callback;

import app.values.FunctionDelegate;

public interface UnaryFunction<T> extends FunctionDelegate {

    /** Receives one value (a bitmap, an error, a row id...); the result is ignored by callers. */
    Object invoke(T value);
}
