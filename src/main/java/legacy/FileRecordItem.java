/*
 * An old image row that adds a file path, contrast and brightness.
 */
package legacy;

public class FileRecordItem extends CursorFields {
    public String path;
    public int contrast;
    public int brightness;
}
