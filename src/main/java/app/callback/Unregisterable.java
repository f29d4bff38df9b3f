/*
 * Defines one no-argument method, unregister, which implementers supply.
 */
package app.callback;

public interface Unregisterable {
    void unregister();
}
