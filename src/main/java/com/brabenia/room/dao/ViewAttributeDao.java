/*
 * Storage operations for saved view attributes: listing, and lookups by id, name or creation time.
 * It also covers rename and delete by id, and insert, update, delete or upsert of whole records,
 * where upsert returns a long.
 */
package com.brabenia.room.dao;

import com.brabenia.room.bean.ViewAttributeRoom;

import java.util.List;

public interface ViewAttributeDao {
    /** Newest id first. */
    List<ViewAttributeRoom> getAllViewAttributeRooms();

    ViewAttributeRoom getViewAttributeRoomById(long id);

    ViewAttributeRoom findByName(String name);

    ViewAttributeRoom findByCreateTime(String createTime);

    void deleteById(long id);

    void updateNameById(long id, String name);

    void insert(ViewAttributeRoom bean);

    void update(ViewAttributeRoom bean);

    void delete(ViewAttributeRoom bean);

    long upsert(ViewAttributeRoom bean);
}
