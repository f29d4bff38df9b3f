/*
 * Room entity for one printer's details. Text fields start empty rather than null, and id is
 * generated on insert. printCount is marked @Ignore, so it lives only in memory and is not stored.
 */
package com.brabenia.room.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A printer that has been connected, kept by its mac address.
 */
@Entity
public final class PrintDetailsRoom {

    @PrimaryKey(autoGenerate = true)
    private long id;

    public String nickName = "";

    public String name = "";

    public String mac = "";

    public String sn = "";

    public String firmwareVersion = "";

    @Ignore
    public String printCount = "";

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }
}
