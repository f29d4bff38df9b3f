/*
 * Takes a resource and a TransitionTarget and reports a boolean outcome.
 */
package glide.transition;

public interface Transition {

	boolean transition(Object obj, TransitionTarget transitionTarget);

}
