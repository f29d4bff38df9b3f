/*
 * Binds a list of equipment records to rows that highlight the selected row and show each device's
 * picture. The picture comes from equipmentImgUrl through Glide, or from a bundled drawable chosen
 * by equipmentName when the URL is empty. selectedPosition comes from ItemSelectedAdapter, and the
 * caller supplies devices.
 */
package com.pelrinia.printer.begin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.ItemSelectedAdapter
import com.pelrinia.printer.base.adapter.ViewBindingViewHolder
import com.pelrinia.printer.databinding.ItemPrintDeviceBinding
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import com.pelrinia.printer.util.ViewUtils

class PrintDeviceAdapter : ItemSelectedAdapter<RecyclerView.ViewHolder>() {
    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewBindingViewHolder<ItemPrintDeviceBinding>(
            ItemPrintDeviceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ViewBindingViewHolder instances.
        val viewHolder = holder as ViewBindingViewHolder<*>
        super.onBindViewHolder(viewHolder, position)
        // The !! holds here because rows are bound only when getItemCount is above zero, which
        // requires devices to be non-null.
        val data: EquipmentResponse.Equipment = devices!![position]
        val binding: ItemPrintDeviceBinding =
            viewHolder.binding as ItemPrintDeviceBinding
        binding.data = devices!![position]
        // Both branches set visibility because recycled rows keep the old state. With
        // selectedPosition 2, only row 2 shows viewBg.
        if (position == selectedPosition) {
            ViewUtils.setVisibility(binding.viewBg, View.VISIBLE)
        } else {
            ViewUtils.setVisibility(binding.viewBg, View.GONE)
        }
        val path: String = data.equipmentImgUrl
        // An empty URL selects a bundled drawable. Names not listed clear the image view, so a
        // recycled row does not keep its earlier picture.
        if (path.length == 0) {
            // Clearing cancels any Glide request still pending for this view, so a late remote
            // load cannot overwrite the bundled drawable.
            Glide.with(MyApp.instance).clear(binding.ivDevice)
            // No remote image: fall back to the bundled picture for known models
            when (data.equipmentName) {
                "D20" -> binding.ivDevice.setImageResource(R.drawable.shape_print_device_d20)
                "D21" -> binding.ivDevice.setImageResource(R.drawable.shape_print_device_d21)
                "D80" -> binding.ivDevice.setImageResource(R.drawable.shape_print_device_d80)
                "N12" -> binding.ivDevice.setImageResource(R.drawable.shape_print_device_n12)
                "N20" -> binding.ivDevice.setImageResource(R.drawable.shape_print_device_n20)
                else -> binding.ivDevice.setImageDrawable(null)
            }
        } else {
            val app: MyApp = MyApp.instance
            // The placeholder shows while loading and also on failure, and dontAnimate skips the
            // cross-fade when the image arrives.
            Glide.with(app)
                .load(path)
                .dontAnimate()
                .placeholder(R.mipmap.image_placeholder)
                .error(R.mipmap.image_placeholder)
                .into(binding.ivDevice)
        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return if (devices != null) devices!!.size else 0
    }

    var devices: List<EquipmentResponse.Equipment>? = null
}
