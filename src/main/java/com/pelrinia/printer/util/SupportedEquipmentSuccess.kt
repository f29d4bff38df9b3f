/*
 * Handles a fetched equipment list. A non-null list is saved, PrinterModelUtils is updated from
 * the matching entry, and the list is passed on to the caller's method. A null list passes an
 * empty ArrayList on instead.
 */
package com.pelrinia.printer.util

import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse

internal class SupportedEquipmentSuccess(
    private val mEquipmentModel: EquipmentModel,
    private val equipmentData: MutableList<EquipmentResponse.Equipment>,
    private val method: (MutableList<EquipmentResponse.Equipment>) -> Unit
) : (MutableList<EquipmentResponse.Equipment>?) -> Unit {

    override fun invoke(list: MutableList<EquipmentResponse.Equipment>?) {
        if (list != null) {
            mEquipmentModel.saveEquipments(list)
            // The search runs over the constructor's equipmentData, not the fetched list. If
            // several names match the model, the values from the last match remain.
            for (equipment in equipmentData) {
                if (equipment.equipmentName == PrinterModelUtils.model) {
                    PrinterModelUtils.modelName = equipment.equipmentImgUrl
                    PrinterModelUtils.paperWidthIndex = equipment.equipmentId
                    PrinterModelUtils.serialNumber = equipment.series
                }
            }
            method(list)
        } else {
            method(ArrayList())
        }
    }
}
