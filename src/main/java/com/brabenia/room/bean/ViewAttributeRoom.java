/*
 * Entity row for a saved print layout: name, creation time as text, specification, file path,
 * paper type, orientation and print template.
 */
package com.brabenia.room.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

import kotlin.collections.EmptyList;

@Entity
public final class ViewAttributeRoom {


    @PrimaryKey(autoGenerate = true)
    private long id;

    public String saveName = "";

    public String createTime = "";

    public String specification = "";

    public String filePath = "";

    public int paperType;

    public boolean isHorizontal;

    /**
     * Raw List column; storing it needs the MultiDelegate converter registered on AppDatabase. The
     * default is Kotlin's shared empty list.
     */
    public List list = EmptyList.INSTANCE;

    public String printTemplate = "";

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }
}
