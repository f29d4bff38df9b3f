/*
 * Storage operations for scanned files: lists chosen by a model string, lookups by id or file
 * name, insert, update, and delete by record or file name.
 */
package com.brabenia.room.dao;

import com.brabenia.room.bean.ScanFileRoom;

import java.util.List;

public interface ScanFileDao {
    List<ScanFileRoom> getScanFilesByType(String model);

    List<ScanFileRoom> getScanFilesByTypes(String model);

    ScanFileRoom getScanFileById(long id);

    ScanFileRoom getBeanByFileName(String fileName);

    long insert(ScanFileRoom item);

    void update(ScanFileRoom item);

    void delete(ScanFileRoom item);

    void deleteByName(String fileName);
}
