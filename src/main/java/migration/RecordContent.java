/*
 * Holds a confirm flag and an untyped list of items.
 */
package migration;

import java.util.ArrayList;

public final class RecordContent {
    public boolean needsConfirm;
    public ArrayList items;
}
