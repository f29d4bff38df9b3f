/*
 * Callback with two actions: request permissions and close permissions.
 */
package popup.handlers;

public interface PermissionListener {
    void requestPermissions();
    void closePermissions();
}
