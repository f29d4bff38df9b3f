/*
 * Callback receiving only the position that was confirmed.
 */
package popup.handlers;

public interface SingleConfirmListener {
    void onConfirm(int position);
}
