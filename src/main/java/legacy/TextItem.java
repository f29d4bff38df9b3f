/*
 * An old text row with content, alignment, size, style flags and a bubble id.
 */
package legacy;

public class TextItem extends CursorFields {
    public String content;
    public int alignment;
    public float textSize;
    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderline;
    public int bubbleId;
}
