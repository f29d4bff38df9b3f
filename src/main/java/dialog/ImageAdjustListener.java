/*
 * Callback receiving brightness and contrast integers and a window-dismiss request.
 */
package dialog;

public interface ImageAdjustListener
{

    void dismissWindow();
    void setBrightness(int i);
    void setContrast(int i);
}
