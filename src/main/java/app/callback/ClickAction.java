/*
 * Callback type with no members of its own beyond FunctionDelegate.
 */
package app.callback;

import app.values.FunctionDelegate;

public interface ClickAction extends FunctionDelegate{
}
