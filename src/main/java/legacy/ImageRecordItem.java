/*
 * An old row that carries only the shared position and size fields.
 */
package legacy;

public class ImageRecordItem extends CursorFields {
}
