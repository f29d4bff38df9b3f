/*
 * Tells a text element's owner whether its edit field gained or lost focus.
 */
package elementsupport;

public interface EditFocusListener {
    void onEditFocusChange(boolean hasFocus);
}
