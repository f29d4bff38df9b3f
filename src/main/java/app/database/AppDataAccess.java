/*
 * Declares the app's data-access contract over SQLite: typed queries, inserts, updates and deletes
 * for print details, view attributes, web URLs, scanned files and document files, plus direct
 * access to the DAOs and the SQLite open helper. The static init and getInstance forward to the
 * companion object held in Companion, so callers reach an implementation only through it. Print
 * details are addressed by MAC for firmware, serial and bulk deletes, scan files by file path, and
 * view attributes by id.
 */
package app.database;

import android.app.Application;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brabenia.room.bean.DocFileRoom;
import com.brabenia.room.bean.PrintDetailsRoom;
import com.brabenia.room.bean.ScanFileRoom;
import com.brabenia.room.bean.ViewAttributeRoom;
import com.brabenia.room.bean.WebUrlRoom;
import com.brabenia.room.dao.DocFileDao;
import com.brabenia.room.dao.NoteDao;
import com.brabenia.room.dao.PrintDetailsDao;
import com.brabenia.room.dao.ScanFileDao;
import com.brabenia.room.dao.ViewAttributeDao;
import com.brabenia.room.dao.WebUrlDao;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AppDataAccess {
    AppDataAccessCompanion Companion = AppDataAccessCompanion.INSTANCE;

    /**
     * Returns whatever AppDataAccessCompanion.getInstance yields; this interface creates no
     * instance itself.
     */
    static AppDataAccess getInstance() {
        return AppDataAccessCompanion.getInstance();
    }

    static void init(Application application) {
        Companion.init(application);
    }

    void deleteByName(String name);
    /**
     * Unlike the other inserts, which return a Long directly, this one hands its Long to the
     * callback.
     */
    void insertViewAttribute(ViewAttributeRoom viewAttributeRoom, Function1<Long, Unit> callback);
    List<DocFileRoom> getDocFiles(int type);
    List<PrintDetailsRoom> getPrintDetailsHistory();

    PrintDetailsRoom queryPrintDetailsById(long id);
    List<ViewAttributeRoom> getAllViewAttribute();
    ViewAttributeRoom getViewAttribute(long id);

    List<WebUrlRoom> getWebUrls();

    ScanFileRoom getScanFile(String filePath);

    Long insertWebUrl(WebUrlRoom webUrl);

    Long insertPrintDetails(PrintDetailsRoom printDetailsRoom);

    Long insertScanFile(ScanFileRoom scanFileRoom);

    Long insertDocFile(DocFileRoom docFileRoom);

    void deletePrintDetails(PrintDetailsRoom printDetailsRoom);

    void deleteWebUrl(WebUrlRoom webUrl);

    void deleteScanFile(String filePath);

    void deleteDocFile(DocFileRoom docFileRoom);

    void deleteViewAttribute(ViewAttributeRoom viewAttributeRoom);

    void updatePrintFirmwareVersion(String mac, String firmwareVersion);
    void updateNameById(long id, String name);

    void updatePrintSn(String mac, String sn);

    void deleteByIdViewAttribute(long id);

    void deleteByMacPrintDetails(String mac);

    void updatePrintDetails(PrintDetailsRoom printDetailsRoom);

    SupportSQLiteOpenHelper getOpenHelper();

    NoteDao noteDao();

    ViewAttributeDao viewAttributeDao();

    DocFileDao docFileDao();

    ScanFileDao scanFileDao();

    WebUrlDao webUrlDao();

    PrintDetailsDao printDetailsDao();
}
