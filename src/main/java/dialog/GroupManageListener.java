/*
 * Callback receiving a list of strings and a window-dismiss request.
 */
package dialog;

import java.util.List;

public interface GroupManageListener
{
    void groupManage(List<String> list);
    void dismissWindow();
}
