/*
 * Callback receiving a confirm with type, position, sign, id and a page-change flag.
 */
package popup.handlers;

public interface ConfirmListener {
    void onConfirm(int type, int position, int sign, String mId, boolean isChangePage);
}
