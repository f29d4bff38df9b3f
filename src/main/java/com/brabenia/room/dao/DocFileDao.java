/*
 * Storage operations for DocFileRoom records: reads by one type, by several types or by id, plus
 * insert, update, and delete by record or name.
 */
package com.brabenia.room.dao;

import com.brabenia.room.bean.DocFileRoom;

import java.util.List;

public interface DocFileDao {
    List<DocFileRoom> getDocFilesByType(int type);

    List<DocFileRoom> getDocFilesByTypes(List<Integer> types);

    DocFileRoom getDocFileById(long id);

    long insert(DocFileRoom item);

    void update(DocFileRoom item);

    void delete(DocFileRoom item);

    void deleteByName(String name);
}
