/*
 * Transition that never acts: transition returns false for any resource. It is shared through
 * INSTANCE and FACTORY.
 */
package glide.transition;

public final class NoTransition implements Transition {
    public static final NoTransition INSTANCE = new NoTransition();
    public static final NoTransitionFactory FACTORY = new NoTransitionFactory();

    @Override
    public final boolean transition(Object currentResource, TransitionTarget adapter) {
        return false;
    }
}
