/*
 * Confirmation callback for one note. On confirm it passes the adapter's activity, the note and
 * its content to NoteListActivity.processNote. Cancel does nothing.
 */
package callback;

import com.brabenia.room.bean.NoteRoom;
import com.pelrinia.printer.diy.ui.NoteListActivity;
import com.pelrinia.printer.diy.ui.NoteListItemAdapter;
import com.pelrinia.printer.util.ConfirmCallback;

import migration.RecordContent;

public final class RecordPopupCallback implements ConfirmCallback {
    private final NoteListItemAdapter adapter;
    private final NoteRoom note;
    private final RecordContent content;

    public RecordPopupCallback(NoteListItemAdapter adapter, NoteRoom note, RecordContent content) {
        this.adapter = adapter;
        this.note = note;
        this.content = content;
    }

    @Override
    public void confirm() {
        NoteListActivity.processNote(adapter.activity, note, content);
    }

    @Override
    public void cancel() {
    }
}
