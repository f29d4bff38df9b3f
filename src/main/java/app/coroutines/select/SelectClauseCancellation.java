/*
 * Extends SelectClause and redeclares its four getters unchanged, adding no members.
 */
package app.coroutines.select;

import app.callback.TernaryFunction;

public interface SelectClauseCancellation extends SelectClause {

	Object getClauseObject();

	TernaryFunction getRegFunc();

	TernaryFunction getProcessResFunc();

	TernaryFunction getOnCancellationConstructor();
}
