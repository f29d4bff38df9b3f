/*
 * Passes a non-null equipment list to the model's saveEquipments(). A null list is ignored, so
 * nothing is saved.
 */
package com.pelrinia.printer.util

import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse

internal class SaveEquipmentsCallback(private val mEquipmentModel: EquipmentModel) :
    (MutableList<EquipmentResponse.Equipment>?) -> Unit {

    override fun invoke(list: MutableList<EquipmentResponse.Equipment>?) {
        if (list != null) mEquipmentModel.saveEquipments(list)
    }
}
