/*
 * Extends SelectClause, redeclaring the same four getters, so implementers satisfy both interfaces
 * alike.
 */
package app.coroutines.select;

import app.callback.TernaryFunction;

@SuppressWarnings("ALL")
public interface SelectClauseRegistration extends SelectClause {

	Object getClauseObject();

	TernaryFunction getRegFunc();

	TernaryFunction getProcessResFunc();

	TernaryFunction getOnCancellationConstructor();

}
