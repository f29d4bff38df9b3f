/*
 * Lays out a device list as an optional paired section followed by an always-present scanned
 * section, each headed by a title row. getItemCount, getItemViewType and getDeviceItem share one
 * position scheme: paired title 10, paired devices 11, scanned title 20, scanned devices 21, with
 * getDeviceItem returning null for both title positions. Title rows carry a scan icon that
 * rotateIcon spins through the shared scanAnimator, which stopRefreshAnimation cancels. Device
 * rows are styled in onBindViewHolder from the item and from the connection state in
 * PrinterModelUtils.
 */
package com.pelrinia.printer.diy.adapter

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.databinding.ItemDeviceBinding
import com.pelrinia.printer.databinding.ItemDeviceTitleBinding
import com.pelrinia.printer.diy.bean.DeviceItem
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.ViewUtils
import app.callback.ActionCallback
import app.callback.UnaryFunction

class DeviceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var pairedDevices: MutableList<DeviceItem> = mutableListOf()
    private var scannedDevices: MutableList<DeviceItem> = mutableListOf()
    var selectListener: UnaryFunction<Any?>? = null
    var callback: ActionCallback? = null
    var connectListener: UnaryFunction<Any?>? = null
    /**
     * Set once a paired title row is created; a scanned title created after that hides its scan
     * icon, so only one title shows the spinner.
     */
    var scanStarted: Boolean = false
    var refreshing: Boolean = false
    /**
     * Holds only the animator most recently built by rotateIcon.
     */
    private var scanAnimator: ObjectAnimator? = null

    /**
     * Swaps in the given lists by reference without notifying the RecyclerView, so a caller must
     * request a refresh for rows to change, and later edits to these lists show up on the next
     * bind.
     */
    fun setData(paired: MutableList<DeviceItem>, scanned: MutableList<DeviceItem>) {
        pairedDevices = paired
        scannedDevices = scanned
    }

    fun stopRefreshAnimation() {
        scanAnimator?.cancel()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == 10 || viewType == 20) {
            val titleBinding = ItemDeviceTitleBinding.inflate(layoutInflater, parent, false)
            val titleText = if (viewType == 10) {
                // 配对设备标题
                rotateIcon(titleBinding.ivScanSearch)
                ViewUtils.setVisibility(titleBinding.ivScanSearch, View.VISIBLE)
                scanStarted = true
                R.string.paired_devices
            } else {
                // 扫描设备标题
                if (scanStarted) {
                    ViewUtils.setVisibility(titleBinding.ivScanSearch, View.GONE)
                } else {
                    rotateIcon(titleBinding.ivScanSearch)
                    ViewUtils.setVisibility(titleBinding.ivScanSearch, View.VISIBLE)
                }
                R.string.scanned_devices
            }

            titleBinding.tvTitle.setText(titleText)

            // 设置标题和扫描图标的点击事件
            titleBinding.tvTitle.setOnClickListener(DeviceClickListener(this,viewType,parent,0))
            titleBinding.ivScanSearch.setOnClickListener(DeviceClickListener(this,viewType,parent,1))

            // 启动旋转动画
            if (scanAnimator != null) {
                scanAnimator!!.start()
            }

            return TitleViewHolder(titleBinding.root)
        } else {
            val deviceBinding = ItemDeviceBinding.inflate(layoutInflater, parent, false)
            val deviceViewHolder = DeviceViewHolder(deviceBinding)
            deviceViewHolder.binding.root.setOnClickListener(
                DeviceItemClickListener(deviceViewHolder,this,0))
            // Only paired rows get a clickable connect icon; scanned rows hide the arrow and
            // connect icon here, and bind only touches them for type 11.
            if (viewType == 11) {
                deviceBinding.ivConnect.setOnClickListener(
                    DeviceItemClickListener(deviceViewHolder,this,1))
            }else{
                deviceBinding.ivArrow.visibility = View.GONE
                deviceBinding.ivConnect.visibility = View.GONE
            }
            return deviceViewHolder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 只处理DeviceViewHolder
        if (holder !is DeviceViewHolder)
            return

        val item = getDeviceItem(position)
        if (item == null)
            return

        val binding = holder.binding
        binding.setData(item)
        // 设备条目：根据连接状态设置背景、按钮和透明度
        if (getItemViewType(position) == 11) {
            val isCurrentDevice =
                PrinterModelUtils.printerFirmware == item.getMac() && PrinterModelUtils.printerConnected
            //判断是否是当前连接的打印机
            if (isCurrentDevice) {
                binding.getRoot().setBackgroundResource(R.drawable.icon_device_on)
                binding.ivConnect.visibility = View.VISIBLE
                binding.ivArrow.visibility = View.VISIBLE
            } else {
                binding.getRoot().setBackgroundResource(R.drawable.ic_device)
                binding.ivConnect.visibility = View.GONE
                binding.ivArrow.visibility = View.GONE
            }
            // Each branch sets all four alphas because rows are recycled; a disabled row that is
            // not the connected printer is dimmed to 40%.
            if (!isCurrentDevice && !item.enable) {
                binding.ivDevice.alpha = 0.4f
                binding.tvName.alpha = 0.4f
                binding.ivArrow.alpha = 0.4f
                binding.tvMac.alpha = 0.4f
            } else {
                binding.ivDevice.alpha = 1f
                binding.tvName.alpha = 1f
                binding.ivArrow.alpha = 1f
                binding.tvMac.alpha = 1f
            }
        }

        //设置列表的图片
        val imgUrl = item.getImgUrl()
        // Without an image URL, only these five model names map to a bundled icon; other names
        // clear the image view, so a recycled row does not keep its earlier picture.
        if (TextUtils.isEmpty(imgUrl)) {
            // Cancels any pending URL load on this view first, so a late Glide result cannot
            // replace the bundled icon set below.
            Glide.with(MyApp.instance).clear(binding.ivDevice)
            when (item.getName()) {
                "D20" -> {
                    binding.ivDevice.setImageResource(R.drawable.ic_d20)
                }
                "D21" -> {
                    binding.ivDevice.setImageResource(R.drawable.ic_d21)
                }
                "D80" -> {
                    binding.ivDevice.setImageResource(R.drawable.ic_d80)
                }
                "N12" -> {
                    binding.ivDevice.setImageResource(R.drawable.ic_n12)
                }
                "N20" -> {
                    binding.ivDevice.setImageResource(R.drawable.ic_n20)
                }
                else -> {
                    binding.ivDevice.setImageDrawable(null)
                }
            }
        } else {
            Glide.with(MyApp.instance)
                .load(imgUrl)
                .dontAnimate()
                .placeholder(R.mipmap.bg_image_placeholder)
                .error(R.mipmap.bg_image_placeholder)
                .into(binding.ivDevice)
        }
    }

    /**
     * Maps an adapter position to its device, or null for a title. With 2 paired and 3 scanned,
     * position 4 becomes 3, is past the paired range, drops to 1 after subtracting 2, then to 0,
     * giving scannedDevices[0]; position 3 ends at 0 and returns null as the scanned title.
     */
    fun getDeviceItem(position: Int): DeviceItem?{
        var position = position
        if(position <= 0) return null

        if(pairedDevices.isNotEmpty()){
            position--
            if (position < pairedDevices.size){
                return pairedDevices[position]
            }
            position = position - pairedDevices.size
           if(position <= 0) return null
        }
        position--
        if(scannedDevices.isNotEmpty()){
            return scannedDevices[position]
        }
        return null
    }

    /**
     * Builds, but does not start, a constant-speed full turn every 2000 ms repeated forever, and
     * stores it in scanAnimator.
     */
    private fun rotateIcon(view: ImageView) {
        scanAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        scanAnimator!!.duration = 2000
        scanAnimator!!.repeatCount = ObjectAnimator.INFINITE
        scanAnimator!!.interpolator = LinearInterpolator()
    }

    /**
     * The scanned title is always counted, so two empty lists still give one row.
     */
    override fun getItemCount(): Int {
        var count = 0
        // 配对设备标题+设备
        if (pairedDevices.isNotEmpty()) {
            count += pairedDevices.size + 1
        }
        // 扫描设备标题+设备
        count += scannedDevices.size + 1

        return count
    }

    /**
     * With 2 paired devices, 0 is 10, 1 and 2 are 11, 3 shifts to 0 and returns 20, and 4 onward
     * return 21. With no paired devices, 0 is 20 and the rest 21.
     */
    override fun getItemViewType(position: Int): Int {
        var position = position
        // 有配对设备时的逻辑
        if (pairedDevices.isNotEmpty()) {
            // 第一个位置是配对设备标题
            if (position == 0) {
                return 10
            }

            // 配对设备列表
            if (position >= 1 && position <= pairedDevices.size) {
                return 11
            }

            // 调整后续位置
            position -= (pairedDevices.size + 1)
        }
        if (position == 0) {
            return 20
        } else {
            return 21
        }

    }

    class DeviceViewHolder(val binding: ItemDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
