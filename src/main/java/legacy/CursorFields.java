/*
 * The common columns of one old record row: its note id, position, size and rotation.
 */
package legacy;

public class CursorFields {
    public long noteId;
    public int x;
    public int y;
    public int width;
    public int height;
    public int rotation;
}
