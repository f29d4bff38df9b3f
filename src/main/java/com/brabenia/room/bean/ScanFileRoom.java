package com.brabenia.room.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Table name defaults to ScanFileRoom; string fields start empty rather than null.
 */
@Entity
public final class ScanFileRoom {


    @PrimaryKey(autoGenerate = true)
    private int id;

    public String filePath = "";

    public String fileName = "";

    public String fileType = "";

    public int pageCount;

    public long createTime;

    public String md5 = "";

    public int status;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }
}
