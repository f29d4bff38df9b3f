/*
 * Extends SelectClause and repeats its four getters with the same signatures, adding nothing.
 */
package app.coroutines.select;

import app.callback.TernaryFunction;

public interface SelectClauseProcessing extends SelectClause {

	Object getClauseObject();

	TernaryFunction getRegFunc();

	TernaryFunction getProcessResFunc();

	TernaryFunction getOnCancellationConstructor();
}
