package com.brabenia.room.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "Note")
public final class NoteRoom {


    /**
     * An id of 0 counts as unset on insert, so SQLite assigns the next one.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "create_timemillis")
    private long createTimeMillis;

    @ColumnInfo(name = "update_timemillis")
    private long updateTimeMillis;

    @ColumnInfo(name = "type")
    public final int noteType;

    @ColumnInfo(name = "width")
    public final float scale;

    /**
     * Not a column, so it is false on every object Room loads.
     */
    @Ignore
    public boolean isPinned;

    public NoteRoom(int noteType, float scale) {

        this.noteType = noteType;
        this.scale = scale;

        // When Room loads a row, it calls this constructor with type and width, then sets id and
        // both times through the setters. The current-time default only lasts for new notes.
        this.updateTimeMillis = this.createTimeMillis = System.currentTimeMillis();
    }


    public final long getCreateTimeMillis() {
        return this.createTimeMillis;
    }

    public final long getId() {
        return this.id;
    }

    public final long getUpdateTimeMillis() {
        return this.updateTimeMillis;
    }

    public final void setCreateTimeMillis(long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setUpdateTimeMillis(long updateTimeMillis) {
        this.updateTimeMillis = updateTimeMillis;
    }
}
