/*
 * Reports a click with two ints: the item position and a check position.
 */
package app.label;

public interface ItemClickListener {

    void onItemClick(int position, int checkPosition);
}
