/*
 * Single-method source of a value, returned untyped as Object.
 */
package callbacks;

public interface Supplier {
    Object get();
}
