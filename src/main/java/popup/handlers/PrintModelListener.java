/*
 * Callback that prints a model, given the isDelSave flag.
 */
package popup.handlers;

public interface PrintModelListener {
    void printModel(boolean isDelSave);
}
