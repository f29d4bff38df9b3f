/*
 * Forwards checkbox changes from one adapter row to the adapter's selection listener.
 */
package app.tattoo.listeners

import android.widget.CompoundButton

import com.pelrinia.printer.tattoo.view.adapter.TattooPrintAdapter

class TattooCheckedListener(val adapter: TattooPrintAdapter, val position: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        //把选中状态和位置回调给监听者
        val listener = adapter.selectionListener2
        if (listener != null) {
            listener.checkedChange(checked, position)
        }
    }
}
