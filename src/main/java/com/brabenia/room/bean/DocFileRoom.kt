/*
 * Defines a Room table row for a document file; the id is generated on insert while left at 0, and
 * other fields default to empty or zero.
 */
package com.brabenia.room.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class DocFileRoom {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @JvmField var model: String = ""
    @JvmField var type: Int = 0
    @JvmField var uri: String = ""
    @JvmField var name: String = ""
    @JvmField var createTimeMillis: String = ""
    @JvmField var size: String = ""

}
