package app.constants;

public abstract class EmptyIntArrays {

    /**
     * An empty {@code int} array.
     */
    public static final int[] EMPTY_INTS = {};
}
