/*
 * Callback contract taking four untyped arguments, returning an untyped result.
 */
package app.callback;

import app.values.FunctionDelegate;

public interface QuaternaryFunction extends FunctionDelegate{

    Object invoke(Object value1, Object value2, Object value3, Object value4);
}
