/*
 * Storage operations for notes: fetch by id, with or without type, list by type, insert, bulk
 * delete, timestamp update.
 */
package com.brabenia.room.dao;

import com.brabenia.room.bean.NoteRoom;

import java.util.List;

public interface NoteDao {
    NoteRoom get(long id);

    NoteRoom get(long id, int type);

    /** Notes of one type, newest update first. */
    List<NoteRoom> getAll(int type);

    long insert(NoteRoom noteRoom);

    void delete(List<NoteRoom> list);

    void updateTimemillis(long id, long timeMillis);
}
