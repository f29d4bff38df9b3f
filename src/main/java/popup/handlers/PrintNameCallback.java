/*
 * An interface with no methods; it only names a type.
 */
package popup.handlers;

public interface PrintNameCallback {
}
