/*
 * Exposes a clause object and three ternary callbacks for a select.
 */
package app.coroutines.select;

import app.callback.TernaryFunction;

public interface SelectClause {

	Object getClauseObject();

	TernaryFunction getRegFunc();

	TernaryFunction getProcessResFunc();

	TernaryFunction getOnCancellationConstructor();

}
