/*
 * Callback receiving a selected group name and a window-dismiss request.
 */
package dialog;

public interface GroupSelectListener
{
    void dismissWindow();
    void selectGroup(String name);
}
