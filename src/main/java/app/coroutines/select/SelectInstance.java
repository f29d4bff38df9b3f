/*
 * Contract a select offers its clauses: a result can be recorded during registration or offered
 * later through trySelect, and handles can be tied to its completion.
 */
package app.coroutines.select;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.DisposableHandle;

@SuppressWarnings("ALL")
public interface SelectInstance {

	public abstract void selectInRegistrationPhase(Object internalResult);

	public abstract boolean trySelect(Object clauseObject, Object result);

	public abstract CoroutineContext getContext();

	public abstract void disposeOnCompletion(DisposableHandle disposableHandle);
}
