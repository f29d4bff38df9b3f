/*
 * Backs a wheel picker with a list, answering count, item and position lookups from it.
 */
package adapter

import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter

class ListWheelAdapter<T>(private val items: List<T>, length: Int) : WheelAdapter<T> {
    override fun getItemsCount() = items.size

    override fun getItem(index: Int): T = items[index]

    override fun indexOf(o: T) = items.indexOf(o)
}
