/*
 * Implements AppDataAccess as a thin pass-through to the DAOs of the AppDatabase singleton. Every
 * method looks up AppDatabase.getDatabase() on each call and chains safe calls. When that lookup
 * returns null, reads and inserts yield null, and deletes and updates silently do nothing. Apart
 * from insertViewAttribute, all work runs synchronously on the calling thread. Only getDocFiles
 * changes its argument before querying, turning a filter number into stored DocFileRoom type
 * values.
 */
package com.brabenia.room.impl

import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.database.AppDataAccess

import com.brabenia.room.AppDatabase
import com.brabenia.room.bean.DocFileRoom
import com.brabenia.room.bean.PrintDetailsRoom
import com.brabenia.room.bean.ScanFileRoom
import com.brabenia.room.bean.ViewAttributeRoom
import com.brabenia.room.bean.WebUrlRoom
import com.brabenia.room.dao.DocFileDao
import com.brabenia.room.dao.NoteDao
import com.brabenia.room.dao.PrintDetailsDao
import com.brabenia.room.dao.ScanFileDao
import com.brabenia.room.dao.ViewAttributeDao
import com.brabenia.room.dao.WebUrlDao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DatabaseImpl : AppDataAccess {
    /**
     * Exposes the raw open helper so callers can reach the SQLite database beneath Room directly;
     * returns null when there is no database instance.
     */
    override fun getOpenHelper(): SupportSQLiteOpenHelper? {
        return AppDatabase.getDatabase()?.openHelper
    }

    override fun getAllViewAttribute(): List<ViewAttributeRoom>? {
        val dao = AppDatabase.getDatabase()?.viewAttributeDao()
        return dao?.getAllViewAttributeRooms()
    }

    override fun deleteByIdViewAttribute(id: Long) {
        val dao = AppDatabase.getDatabase()?.viewAttributeDao()
        dao?.deleteById(id)
    }


    override fun deleteViewAttribute(bean: ViewAttributeRoom) {
        val dao = AppDatabase.getDatabase()?.viewAttributeDao()
        dao?.delete(bean)
    }

    override fun getViewAttribute(id: Long): ViewAttributeRoom? {
        val dao = AppDatabase.getDatabase()?.viewAttributeDao()
        return dao?.getViewAttributeRoomById(id)
    }

    /**
     * These DAO accessors look the DAO up afresh on every call rather than caching it, so they
     * always follow whatever instance getDatabase() returns at that moment.
     */
    override fun viewAttributeDao(): ViewAttributeDao? {
        return AppDatabase.getDatabase()?.viewAttributeDao()
    }

    override fun docFileDao(): DocFileDao? {
        return AppDatabase.getDatabase()?.docFileDao()
    }

    override fun webUrlDao(): WebUrlDao? {
        return AppDatabase.getDatabase()?.webUrlDao()
    }

    override fun scanFileDao(): ScanFileDao? {
        return AppDatabase.getDatabase()?.scanFileDao()
    }

    override fun printDetailsDao(): PrintDetailsDao? {
        return AppDatabase.getDatabase()?.printDetailsDao()
    }

    override fun noteDao(): NoteDao? {
        return AppDatabase.getDatabase()?.noteDao()
    }

    // Upserts off the main thread and hands the row id to the callback
    override fun insertViewAttribute(bean: ViewAttributeRoom, callback: (Long) -> Unit) {
        // If the database or DAO is null, no coroutine starts and the callback is never invoked,
        // so callers must not wait on it unconditionally.
        AppDatabase.getDatabase()?.viewAttributeDao()?.let {
            // A new scope is made per call and not kept, and the callback runs on an IO worker
            // thread, so any UI work inside it has to switch back to the main thread itself.
            CoroutineScope(Dispatchers.IO).launch {
                val result = it.upsert(bean)
                // If upsert throws, this line is skipped and the callback is never called.
                callback.invoke(result)
            }
        }
    }

    override fun getDocFiles(type: Int): List<DocFileRoom>? {
        val dao = AppDatabase.getDatabase()?.docFileDao()
        // Type 0 means all documents and queries stored types 0, 1 and 2 together. Any other value
        // is shifted down by one, so type 2 selects rows stored with type 1 and type 3 selects
        // stored type 2.
        return if (type == 0) {
            dao?.getDocFilesByTypes(listOf(0, 1, 2))
        } else {
            dao?.getDocFilesByType(type - 1)
        }
    }

    override fun deleteDocFile(bean: DocFileRoom) {
        AppDatabase.getDatabase()?.docFileDao()?.delete(bean)
    }

    override fun deleteByName(name: String) {
        AppDatabase.getDatabase()?.docFileDao()?.deleteByName(name)
    }

    override fun getWebUrls(): List<WebUrlRoom>? {
        return AppDatabase.getDatabase()?.webUrlDao()?.getAllBeans()
    }

    override fun insertWebUrl(bean: WebUrlRoom): Long? {
        return AppDatabase.getDatabase()?.webUrlDao()?.insert(bean)
    }

    override fun deleteWebUrl(bean: WebUrlRoom) {
        AppDatabase.getDatabase()?.webUrlDao()?.delete(bean)
    }

    override fun getScanFile(fileName: String): ScanFileRoom? {
        return AppDatabase.getDatabase()?.scanFileDao()?.getBeanByFileName(fileName)
    }

    override fun deleteScanFile(name: String) {
        AppDatabase.getDatabase()?.scanFileDao()?.deleteByName(name)
    }

    override fun insertScanFile(bean: ScanFileRoom): Long? {
        return AppDatabase.getDatabase()?.scanFileDao()?.insert(bean)
    }

    override fun insertDocFile(bean: DocFileRoom): Long? {
        return AppDatabase.getDatabase()?.docFileDao()?.insert(bean)
    }

    override fun getPrintDetailsHistory(): List<PrintDetailsRoom>? {
        return AppDatabase.getDatabase()?.printDetailsDao()?.getAllBeans()
    }

    override fun queryPrintDetailsById(id: Long): PrintDetailsRoom? {
        return AppDatabase.getDatabase()?.printDetailsDao()?.getBeanById(id)
    }

    override fun insertPrintDetails(bean: PrintDetailsRoom): Long? {
        return AppDatabase.getDatabase()?.printDetailsDao()?.insert(bean)
    }


    override fun deleteByMacPrintDetails(mac: String) {
        // The elvis to Unit only supplies a Unit result when the database or DAO is null; the same
        // pattern repeats in the update and delete methods below.
        return AppDatabase.getDatabase()?.printDetailsDao()?.deleteByMac(mac)?:Unit
    }

    override fun updatePrintSn(mac:String,sn: String) {
        return AppDatabase.getDatabase()?.printDetailsDao()?.updateSnByMac(mac,sn)?:Unit
    }

    override fun updatePrintFirmwareVersion(mac: String,firmwareVersion: String) {
        return AppDatabase.getDatabase()?.printDetailsDao()?.updateFirmwareVersion(mac,firmwareVersion)?:Unit
    }

    override fun updatePrintDetails(bean: PrintDetailsRoom) {
        return AppDatabase.getDatabase()?.printDetailsDao()?.update(bean)?:Unit
    }

    override fun deletePrintDetails(bean: PrintDetailsRoom) {
        return AppDatabase.getDatabase()?.printDetailsDao()?.delete(bean)?:Unit
    }

    /**
     * Renames a ViewAttributeRoom row by its id; with no database nothing changes and no error is
     * reported.
     */
    override fun updateNameById(id: Long, name: String) {
        return AppDatabase.getDatabase()?.viewAttributeDao()?.updateNameById(id,name)?:Unit
    }

}
