/*
 * Callback contract taking two untyped arguments and returning an untyped result.
 */
package app.callback;

import app.values.FunctionDelegate;

public interface BinaryFunction extends FunctionDelegate{

    Object invoke(Object value1, Object value2);
}
