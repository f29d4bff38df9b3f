/*
 * Holds equipment screen state: three MutableResult channels, a selected index, an image URL, and
 * the equipment list stored as JSON under "equipment_data". The list is read from preferences
 * once, when the model is created. saveEquipments replaces it in memory and writes it back, so
 * memory and storage stay in step only when changes go through saveEquipments.
 */
package com.pelrinia.printer.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kunminx.architecture.domain.result.MutableResult
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import prefs.PrefsHolder

class EquipmentModel : ViewModel() {
    val equipmentLoadResult: MutableResult<Any> = MutableResult()

    val equipmentSaveResult: MutableResult<Any> = MutableResult()

    val equipmentDeleteResult: MutableResult<Any> = MutableResult()

    var selectedIndex: Int = 1
    var equipmentImgUrl = ""

    /**
     * 设备列表，以json形式保存在SharedPreferences中
     */
    var equipments: List<EquipmentResponse.Equipment> = run {
        val data = PrefsHolder.mSp.getString("equipment_data", "")
        val type = object : TypeToken<MutableList<EquipmentResponse.Equipment>>() {}.type
        // A missing or empty string gives an empty list. If Gson returns null, for example for
        // stored "null", the !! throws.
        if (data.isNullOrEmpty()) ArrayList() else Gson().fromJson<List<EquipmentResponse.Equipment>>(data, type)!!
    }

    fun saveEquipments(equipmentData: List<EquipmentResponse.Equipment>) {
        equipments = equipmentData
        val data = Gson().toJson(equipments)
        PrefsHolder.put(data, "equipment_data")
    }
}
