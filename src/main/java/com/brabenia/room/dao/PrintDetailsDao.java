/*
 * Data access for stored printer details: whole-record insert, update and delete, lookups by id,
 * and sn, firmware or deletion changes keyed by mac address.
 */
package com.brabenia.room.dao;

import com.brabenia.room.bean.PrintDetailsRoom;

import java.util.List;

public interface PrintDetailsDao {
    /** Newest id first. */
    List<PrintDetailsRoom> getAllBeans();

    PrintDetailsRoom getBeanById(long id);

    long insert(PrintDetailsRoom bean);

    void update(PrintDetailsRoom bean);

    void delete(PrintDetailsRoom bean);

    void updateSnByMac(String mac, String sn);

    void updateFirmwareVersion(String mac, String firmwareVersion);

    void deleteByMac(String mac);

    void deleteAllBeans();
}
