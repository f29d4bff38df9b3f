package com.brabenia.room.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public final class WebUrlRoom {


    /**
     * Zero means unset; Room fills it in on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    public String url = "";

    public String name = "";

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }
}
