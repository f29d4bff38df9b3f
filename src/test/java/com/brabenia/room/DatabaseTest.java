/*
 * Robolectric tests that run the app's Room tables through the AppDataAccess singleton and its
 * DAOs. Before each test the instance is fetched, and afterwards AppDatabase is closed and its
 * static INSTANCE cleared. Each case writes rows, reads them back field by field, updates some by
 * key and deletes them. It then checks that the lookups come back null or empty.
 */
package com.brabenia.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brabenia.room.bean.DocFileRoom;
import com.brabenia.room.bean.NoteRoom;
import com.brabenia.room.bean.PrintDetailsRoom;
import com.brabenia.room.bean.ScanFileRoom;
import com.brabenia.room.bean.ViewAttributeRoom;
import com.brabenia.room.bean.WebUrlRoom;
import com.brabenia.room.dao.NoteDao;
import com.brabenia.room.dao.ViewAttributeDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.database.AppDataAccess;

/** Each table stored, read back and deleted through the app's own DAO code, on the database MyApp opens. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private AppDataAccess db;

    @Before
    public void open() {
        db = AppDataAccess.getInstance();
    }

    @After
    public void close() {
        // The order matters: once INSTANCE is null, the open database could no longer be reached
        // through that field to close it.
        AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void notesAreKeptByTypeNewestFirstAndLegacyTablesReadRaw() {
        NoteDao dao = db.noteDao();
        // The constructor takes the note type, then the scale: two notes of type 0 here and one of
        // type 21 below, so getAll(0) later holds two rows and getAll(21) holds one.
        long older = dao.insert(new NoteRoom(0, 48f));
        long newer = dao.insert(new NoteRoom(0, 72f));
        dao.insert(new NoteRoom(21, 48f));
        // Setting the older note's time a minute ahead makes it the newest. The expected order,
        // older then newer, therefore shows that getAll sorts by this time and not by insert
        // order.
        dao.updateTimemillis(older, System.currentTimeMillis() + 60_000);
        NoteRoom note = dao.get(newer);
        assertEquals(72f, note.scale, 0f);
        assertNull(dao.get(newer, 21));
        assertEquals(Arrays.asList(older, newer), Arrays.asList(dao.getAll(0).get(0).getId(), dao.getAll(0).get(1).getId()));
        // Deleting the type-0 list leaves the type-21 note, so delete removes just the rows it is
        // given.
        dao.delete(dao.getAll(0));
        assertTrue(dao.getAll(0).isEmpty());
        assertEquals(1, dao.getAll(21).size());

        SupportSQLiteDatabase raw = db.getOpenHelper().getWritableDatabase();
        // A table outside the DAOs, made and filled by raw SQL on the writable database and read
        // back by a bound query on the readable one.
        raw.execSQL("CREATE TABLE Record (id INTEGER PRIMARY KEY, previewPath TEXT, updateTime INTEGER, type INTEGER)");
        raw.execSQL("INSERT INTO Record VALUES (7, 'p.png', 5, 1)");
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT previewPath FROM Record WHERE id = ?", new Object[]{7})) {
            assertTrue(c.moveToFirst());
            assertEquals("p.png", c.getString(0));
        }
    }

    @Test
    public void documentScanAndWebRows() {
        DocFileRoom doc = new DocFileRoom();
        doc.model = "D20";
        doc.type = 1;
        doc.uri = "content://a.xlsx";
        doc.name = "a.xlsx";
        doc.createTimeMillis = "1";
        doc.size = "2.00 KB";
        db.insertDocFile(doc);
        assertEquals("content://a.xlsx", db.getDocFiles(2).get(0).uri);
        assertEquals(1, db.getDocFiles(0).size());
        db.deleteByName("a.xlsx");
        assertTrue(db.getDocFiles(0).isEmpty());

        ScanFileRoom scan = new ScanFileRoom();
        scan.model = "D20";
        scan.filePath = "/src.jpg";
        scan.fileName = "scan_1.jpg";
        scan.contrast = 40;
        scan.brightness = -10;
        scan.curvePath = "[]";
        scan.createTimeMillis = 9;
        db.insertScanFile(scan);
        ScanFileRoom read = db.getScanFile("scan_1.jpg");
        // All six fields are compared as one list, so createTimeMillis must come back as a long:
        // an int 9 would not equal 9L.
        assertEquals(Arrays.asList("D20", "/src.jpg", 40, -10, "[]", 9L),
                Arrays.asList(read.model, read.filePath, read.contrast, read.brightness, read.curvePath, read.createTimeMillis));
        db.deleteScanFile("scan_1.jpg");
        assertNull(db.getScanFile("scan_1.jpg"));

        WebUrlRoom web = new WebUrlRoom();
        web.url = "https://localhost/";
        web.name = "Local";
        db.insertWebUrl(web);
        WebUrlRoom stored = db.getWebUrls().get(0);
        assertEquals("Local", db.webUrlDao().getBeanById(stored.getId()).name);
        db.deleteWebUrl(stored);
        assertTrue(db.getWebUrls().isEmpty());
    }

    @Test
    public void printerDetailsAndSavedLabel() {
        PrintDetailsRoom printer = new PrintDetailsRoom();
        printer.name = "D20";
        printer.mac = "AA:BB:CC:DD:EE:FF";
        long id = db.insertPrintDetails(printer);
        // The updates find the row by MAC and the read below finds it by the returned id, so both
        // keys must reach the same row.
        db.updatePrintSn(printer.mac, "SN1");
        db.updatePrintFirmwareVersion(printer.mac, "1.0.3");
        PrintDetailsRoom read = db.queryPrintDetailsById(id);
        assertEquals(Arrays.asList("D20", "SN1", "1.0.3"), Arrays.asList(read.name, read.sn, read.firmwareVersion));
        db.deleteByMacPrintDetails(printer.mac);
        assertTrue(db.getPrintDetailsHistory().isEmpty());

        ViewAttributeDao labels = db.viewAttributeDao();
        ViewAttributeRoom label = new ViewAttributeRoom();
        label.saveName = "Shelf";
        label.createTime = "2024-01-01";
        label.specification = "40x30";
        label.paperType = 2;
        label.isHorizontal = true;
        label.printTemplate = "{}";
        long labelId = labels.upsert(label);
        db.updateNameById(labelId, "Shelf 2");
        ViewAttributeRoom saved = labels.findByName("Shelf 2");
        // A list size of 0 means that a label stored with no elements reads back with an empty
        // list, not null.
        assertEquals(Arrays.asList(labelId, "40x30", 2, true, 0), Arrays.asList(saved.getId(), saved.specification, saved.paperType, saved.isHorizontal, saved.list.size()));
        assertEquals(labelId, db.getAllViewAttribute().get(0).getId());
        db.deleteByIdViewAttribute(labelId);
        assertNull(db.getViewAttribute(labelId));
    }
}
