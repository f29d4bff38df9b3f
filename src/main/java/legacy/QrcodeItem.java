/*
 * An old row that holds its text content beside position and size.
 */
package legacy;

public class QrcodeItem extends CursorFields {
    public String content;
}
