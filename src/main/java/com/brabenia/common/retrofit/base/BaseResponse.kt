/*
 * Serializable base response fields; status and code default to -1.
 */
package com.brabenia.common.retrofit.base

import java.io.Serializable

open class BaseResponse : Serializable {
    var msg: String? = null;

    var status: Int = -1;

    var code: Int = -1;

    var responseName: String = "";
}
