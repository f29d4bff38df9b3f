/*
 * Callback receiving a new group name and a window-dismiss request.
 */
package dialog;

public interface NewGroupListener
{
    void newGroup(String name);
    void dismissWindow();
}
