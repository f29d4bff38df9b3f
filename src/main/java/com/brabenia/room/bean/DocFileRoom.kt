package com.brabenia.room.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class DocFileRoom {
    /**
     * Left at 0, Room assigns the id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var name: String = ""
    var title: String = ""
    var thumbnail: String = ""
    var extension: String = ""
    var path: String = ""

    var type: Int = 0

}
