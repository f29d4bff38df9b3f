/*
 * Storage operations for saved web URL records: list, get by id, insert, update, delete, clear
 * all.
 */
package com.brabenia.room.dao;

import com.brabenia.room.bean.WebUrlRoom;

import java.util.List;

public interface WebUrlDao {
    List<WebUrlRoom> getAllBeans();

    WebUrlRoom getBeanById(long id);

    long insert(WebUrlRoom item);

    void update(WebUrlRoom item);

    void delete(WebUrlRoom item);

    void deleteAllBeans();
}
