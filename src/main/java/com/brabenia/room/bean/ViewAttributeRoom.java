package com.brabenia.room.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

import kotlin.collections.EmptyList;

@Entity
public final class ViewAttributeRoom {


    @PrimaryKey(autoGenerate = true)
    private long id;

    public String textColor = "";

    public String fontFamily = "";

    public String backgroundColor = "";

    public int fontSize;

    public boolean bold;

    public String alignment = "";

    /**
     * Starts as the shared Kotlin empty list, which cannot be modified; assign a new list instead
     * of adding.
     */
    public List children = EmptyList.INSTANCE;

    public String extra = "";

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }
}
