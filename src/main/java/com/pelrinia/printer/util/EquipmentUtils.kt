package com.pelrinia.printer.util

import androidx.lifecycle.ViewModelProvider
import com.kunminx.architecture.ui.scope.ApplicationInstance
import com.pelrinia.printer.mvvm.requester.PrintRequester
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse

/**
 * The printer models the server supports: the list kept by the app-scope EquipmentModel, else fetched
 * (platformEquipments/supportedEquipment), saved there and handed on; a failed request hands on an empty list.
 */
object EquipmentUtils {
    fun getEquipmentList(method: (MutableList<EquipmentResponse.Equipment>) -> Unit) {
        val model = ViewModelProvider(ApplicationInstance.INSTANCE).get(EquipmentModel::class.java)
        if (model.equipments.isNotEmpty()) return method(model.equipments.toMutableList())
        PrintRequester().getSupportedEquipment { list ->
            SupportedEquipmentSuccess(model, list.orEmpty().toMutableList(), method)(list?.toMutableList())
        }
    }
}
