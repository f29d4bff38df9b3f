/*
 * Callback that receives a content string for the ruler.
 */
package popup.handlers;

public interface RulerContentListener {
    void rulerContent(String content);
}
