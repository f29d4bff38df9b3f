/*
 * Shows a selectable list of printer models. After the view is created, the screen reads two
 * launch extras from the host activity. It fills PrintDeviceAdapter with a fixed list, then swaps
 * in whatever EquipmentUtils delivers, preselecting the entry whose name equals
 * PrinterModelUtils.model. The adapter's selection listener keeps hasSelection in step, and the
 * bound layout reads it through SelectPrintStates. onViewCreated relies on initViewModel having
 * already created the states and adapter, since both are lateinit.
 */
package com.pelrinia.printer.begin.ui

import android.os.Bundle
import android.view.View

import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.begin.adapter.PrintDeviceAdapter
import com.pelrinia.printer.databinding.FragmentSelectPrintBinding
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.mvvm.viewmodel.TutorialModel
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import com.pelrinia.printer.util.EquipmentUtils
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.bind.StateHolder

class SelectPrintFragment : ViewBindingFragment<FragmentSelectPrintBinding>() {
    lateinit var mStates: SelectPrintStates
    lateinit var mEquipmentModel: EquipmentModel
    lateinit var mTutorialModel: TutorialModel

    lateinit var mPrintDeviceAdapter: PrintDeviceAdapter

    var mIsSwitchDevice = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStates.toolbarTitle.set(this.getString(R.string.share_print))
        // Stays false when the activity was started without the extra.
        mIsSwitchDevice = requireActivity().intent.getBooleanExtra("SELECT_DEVICE", false)
        // A missing extra yields 0.
        val userSetId = requireActivity().intent.getIntExtra("USER_SET_ID", 0)
        mStates.userSetId.set(userSetId)


        // Fallback list shown until EquipmentUtils delivers; its first entry is pre-selected
        // below.
        val devices = mutableListOf(
                EquipmentResponse.Equipment(1, "", "N20", "100", "标签机", true),
                EquipmentResponse.Equipment(7, "", "N12", "100", "标签机", false),
                EquipmentResponse.Equipment(5, "", "D20", "101", "错题机", false),
                EquipmentResponse.Equipment(8, "", "D21", "101", "错题机", false),
                EquipmentResponse.Equipment(10, "", "D80", "101", "错题机", false))
        mPrintDeviceAdapter.selectPosition(0)
        mPrintDeviceAdapter.devices = devices
        mPrintDeviceAdapter.notifyDataSetChanged()
        // An empty result is ignored, so the fixed list above stays on screen.
        EquipmentUtils.getEquipmentList {
            if (it.isNotEmpty()) {
                // selectPosition is called for every match, so with duplicate names the last
                // matching index is the final call. With no match, the earlier selectPosition(0)
                // remains the last call made.
                it.forEachIndexed { index, equipment ->
                    if (equipment.equipmentName == PrinterModelUtils.model) {
                        mPrintDeviceAdapter.selectPosition(index)
                    }
                }
                mPrintDeviceAdapter.devices = it
                mPrintDeviceAdapter.notifyDataSetChanged()
            }
        }
        // Set to true here whatever the listener reported during the calls above.
        mStates.hasSelection.set(true)
    }

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(SelectPrintStates::class.java)
        mEquipmentModel = getApplicationScopeViewModel(EquipmentModel::class.java)
        mTutorialModel = getApplicationScopeViewModel(TutorialModel::class.java)
        mPrintDeviceAdapter = PrintDeviceAdapter()
        // The adapter reports -1 for no selection, which turns hasSelection off.
        mPrintDeviceAdapter.selectionListener = {
            mStates.hasSelection.set(it != -1)
        }

    }

    override fun initDataBinding() {
        mBinding?.run {
            vm = mStates
            click = SelectPrintBackHandler(this@SelectPrintFragment)
            adapter = mPrintDeviceAdapter
        }
    }

    class SelectPrintStates : StateHolder() {
        val userSetId = State(0)
        val hasSelection = State(false)
    }
}
