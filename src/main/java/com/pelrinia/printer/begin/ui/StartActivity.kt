/*
 * Hosts the start navigation graph and picks its first screen from the USER_SET_ID extra: 1 opens
 * printer selection, and any other value opens the splash. The graph is built once in onStart,
 * guarded by graphReady in an activity-scoped ViewModel. The activity closes whenever the
 * application-scoped EquipmentModel publishes equipmentSaveResult. On the splash path, the back
 * key needs a second press within two seconds.
 */
package com.pelrinia.printer.begin.ui

import android.os.Bundle
import android.view.KeyEvent

import androidx.lifecycle.ViewModel
import androidx.navigation.findNavController

import com.kunminx.architecture.ui.state.State
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingActivity
import com.pelrinia.printer.databinding.ActivityStartBinding
import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.brabenia.common.util.toast

class StartActivity : ViewBindingActivity<ActivityStartBinding>() {

    private lateinit var states: StartStates
    private lateinit var equipmentModel: EquipmentModel
    private var lastBackPressTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any emitted value finishes the activity; the value itself is not read.
        equipmentModel.equipmentSaveResult.observe(this) {
            finish()
        }
    }

    override fun initViewModel() {
        states = getActivityScopeViewModel(StartStates::class.java)
        equipmentModel = getApplicationScopeViewModel(EquipmentModel::class.java)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var consumed = true
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                val userSetId = states.userSetId.get() ?: 0
                // When userSetId is 0, a press more than 2000 ms after the last recorded one only
                // toasts. With lastBackPressTime 0, a press at 10000 toasts and stores 10000; a
                // press at 11500 is 1500 ms later, so the activity finishes. A nonzero userSetId
                // finishes on the first press.
                if (System.currentTimeMillis() - lastBackPressTime > 2000 && userSetId == 0) {
                    this.getString(R.string.toast_back).toast()
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    finish()
                }
            }
            else -> {
                // Keys other than back use the default handling and its consumed result.
                consumed = super.onKeyDown(keyCode, event)
            }
        }
        return consumed
    }

    override fun onStart() {
        super.onStart()
        // 防止初始化两次
        if (states.graphReady.get() == false) {
            val userSetId: Int = intent.getIntExtra("USER_SET_ID", defaultValue)
            states.userSetId.set(userSetId)
            val navController = findNavController(R.id.start_scope_fragment)
            // 根据userSetId指定起始界面
            val startDestination = when (userSetId) {
                0 -> R.id.start_1_fragment
                1 -> R.id.select_print_fragment
                else -> R.id.start_1_fragment
            }
            // The start destination is changed on the inflated graph before it is assigned.
            // Assigning the graph to the controller navigates to that start destination.
            val navGraph = navController.navInflater.inflate(R.navigation.scope_start_nav_graph)
            // 根据userSetId指定起始页
            navGraph.setStartDestination(startDestination)
            // 设置导航图startDestination
            navController.graph = navGraph
            states.graphReady.set(true)
        }
    }

    class StartStates : ViewModel() {
        val graphReady = State(false)
        val userSetId = State(0)
    }

    companion object {
        /**
         * Used when USER_SET_ID is missing, which leads to the splash screen.
         */
        const val defaultValue = 0
    }
}
