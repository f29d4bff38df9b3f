/*
 * Callback that receives header text and a web URL to add.
 */
package popup.handlers;

public interface WebUrlListener {
    void addWebUrl(String headText, String weburl);
}
