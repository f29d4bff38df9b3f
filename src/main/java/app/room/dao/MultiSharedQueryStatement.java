/*
 * Supplies the SQL text for ten fixed delete and update statements on the DocFileRoom, Note,
 * PrintDetailsRoom, ScanFileRoom, ViewAttributeRoom and WebUrlRoom tables, with the final kind
 * field choosing which one. As a Room SharedSQLiteStatement, the query is compiled once and
 * reused, while callers bind the placeholders in the order they appear. Any kind outside 0 to 8
 * gives the delete of every WebUrlRoom row.
 */
package app.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MultiSharedQueryStatement extends SharedSQLiteStatement {
    // Selects which shared statement this instance prepares.
    public final int kind;

    public MultiSharedQueryStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        String _query;
        // Placeholders are bound by the caller in textual order, so for kind 1 the first value is
        // update_timemillis and the second is id.
        switch (kind) {
            case 0:
                _query = "DELETE FROM DocFileRoom WHERE name = ?";
                break;
            case 1:
                _query = "update Note set update_timemillis =? where id=?";
                break;
            case 2:
                _query = "UPDATE PrintDetailsRoom SET sn = ? WHERE mac = ?";
                break;
            case 3:
                // SQLite matches table names without regard to case, so printdetailsroom names the
                // same table as PrintDetailsRoom in kind 2.
                _query = "UPDATE printdetailsroom SET firmwareVersion = ? WHERE mac = ?";
                break;
            case 4:
                _query = "DELETE FROM PrintDetailsRoom WHERE mac = ?";
                break;
            case 5:
                // With no WHERE clause and no placeholder, this removes every PrintDetailsRoom
                // row.
                _query = "DELETE FROM PrintDetailsRoom";
                break;
            case 6:
                _query = "DELETE FROM ScanFileRoom WHERE fileName = ?";
                break;
            case 7:
                // saveName is the first placeholder and id the second.
                _query = "UPDATE ViewAttributeRoom SET saveName = ? WHERE id = ?";
                break;
            case 8:
                _query = "DELETE FROM ViewAttributeRoom WHERE id = ?";
                break;

            default:
                // Every kind other than 0 to 8 ends here, which deletes all WebUrlRoom rows, so an
                // out-of-range kind clears the table.
                _query = "DELETE FROM WebUrlRoom";
                break;
        }
        return _query;
    }
}
