/*
 * Entity row for a scanned file: its path and name, a model string, contrast and brightness
 * values, a curve path and its creation time in milliseconds.
 */
package com.brabenia.room.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public final class ScanFileRoom {


    @PrimaryKey(autoGenerate = true)
    private int id;

    public String model = "";

    public String filePath = "";

    public String fileName = "";

    public int contrast;

    public int brightness;

    public String curvePath = "";

    public long createTimeMillis;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }
}
