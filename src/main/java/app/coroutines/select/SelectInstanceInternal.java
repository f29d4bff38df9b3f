/*
 * Joins the select contract with Waiter, so one object can both serve clauses and wait. It repeats
 * the four inherited methods and adds a cancellation hook taking a segment and an integer flags
 * value.
 */
package app.coroutines.select;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

public interface SelectInstanceInternal extends SelectInstance, Waiter {

	public abstract void selectInRegistrationPhase(Object internalResult);

	public abstract boolean trySelect(Object clauseObject, Object result);

	public abstract CoroutineContext getContext();

	public abstract void disposeOnCompletion(DisposableHandle disposableHandle);

	public abstract void invokeOnCancellation(Segment handler, int flags);

}
