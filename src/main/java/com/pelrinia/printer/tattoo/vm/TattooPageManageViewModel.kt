/*
 * Holds the tattoo page's finish event and edit flag, and exposes the flag only through
 * isShowEdit.
 */
package com.pelrinia.printer.tattoo.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TattooPageManageViewModel : ViewModel() {
    val finishActivityEvent = MutableLiveData<Boolean>()
    private val showEdit = MutableLiveData<Boolean>()

    fun isShowEdit() = showEdit
}
