/*
 * Static helpers that fill and wire widgets on label screens. They rebuild a TabLayout from a
 * list, giving each tab an inflated custom view. They also set up a BannerViewPager with an
 * adapter and post data to it later, and attach listeners to a seek bar, a tab control and a
 * switch. The lists are untyped, so each element must be of the type a method casts to, or the
 * cast fails.
 */
package ui.helper

import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.TextView
import app.label.ItemClickListener
import com.zhpan.bannerview.BannerViewPager.OnPageClickListener
import com.google.android.material.tabs.TabLayout
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton
import com.xuexiang.xui.widget.tabbar.TabControlView
import com.zhpan.bannerview.BannerViewPager
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.FontSeekBar
import com.pelrinia.printer.label.adapter.LabelOperateBannerAdapter
import com.pelrinia.printer.label.bean.BorderTagItem
import com.pelrinia.printer.label.window.MultiActionRunnable
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.util.ViewUtils

/**
 * View工具类 - 用于View创建、配置和更新
 */
object ViewHelper {

    /**
     * 创建边框标签Tab，第一个Tab的文字使用选中颜色
     */
    @JvmStatic
    fun setupTextTabs(tabLayout: TabLayout, tabData: List<*>, listener: TabLayout.OnTabSelectedListener?) {
        // Clears the old tabs so the list alone decides the tab set; each element must be a
        // BorderTagItem.
        tabLayout.removeAllTabs()
        
        for (i in tabData.indices) {
            val tab = tabLayout.newTab()
            val view = LayoutInflater.from(tabLayout.context).inflate(R.layout.tab_text_item, null)
            val textView = view.findViewById<TextView>(R.id.text)

            // Only the first tab is tinted here, because TabLayout selects the first added tab by
            // default; recolouring on later selections is left to the listener.
            if (i == 0) {
                ViewUtils.setTextColorRes(R.color.colorStart, textView)
            }
            textView.text = (tabData[i] as BorderTagItem).name
            tab.customView = view
            tabLayout.addTab(tab)
        }
        
        listener?.let {
            tabLayout.addOnTabSelectedListener(it)
        }
    }

    /**
     * 创建贴纸类型标签Tab
     */
    @JvmStatic
    fun setupStickerTabs(tabLayout: TabLayout, tabData: List<*>, listener: TabLayout.OnTabSelectedListener?) {
        // Same rebuild as the border tabs, but with no initial tinting.
        tabLayout.removeAllTabs()
        
        for (i in tabData.indices) {
            val tab = tabLayout.newTab()
            val view = LayoutInflater.from(tabLayout.context).inflate(R.layout.tab_sticker_item, null)
            val textView = view.findViewById<TextView>(R.id.tabText_view)
            // Each element must be a StickerCategoryResponse.Data, and its category name becomes
            // the tab text.
            textView.text = (tabData[i] as StickerCategoryResponse.Data).categoryName
            tab.customView = view
            tabLayout.addTab(tab)
        }
        
        listener?.let {
            tabLayout.addOnTabSelectedListener(it)
        }
    }

    /**
     * 创建Banner适配器
     */
    @JvmStatic
    fun setupBannerAdapter(view: BannerViewPager, listener: OnPageClickListener, iLabelOperate: ItemClickListener) {
        val labelOperateBannerAdapter = LabelOperateBannerAdapter()
        labelOperateBannerAdapter.bannerListener = iLabelOperate
        view.setAdapter(labelOperateBannerAdapter)
        
        // 配置Banner
        view.setAutoPlay(false)
        // 8 is View.GONE, so the page indicator is hidden entirely.
        view.setIndicatorVisibility(8)
        
        // 设置适配器监听器
        view.setOnPageClickListener(listener)
        // create runs last so the adapter and options set above apply when the pager is built.
        view.create()
    }

    /**
     * 设置Banner数据
     */
    @JvmStatic
    fun setBannerItems(view: BannerViewPager, list: List<*>?) {
        // Null or empty lists are ignored; otherwise the update is posted, so it runs later on the
        // view's message queue rather than during the current call.
        if (list?.isNotEmpty() == true) {
            view.post(MultiActionRunnable(11, view, list))
        }
    }

    /**
     * 设置FontSeekBar值
     */
    @JvmStatic
    fun setFontSeekBarValue(view: FontSeekBar, value: Int) {
        view.setValue(value)
    }

    /**
     * 配置TabControl
     */
    @JvmStatic
    fun setupTabControl(view: TabControlView, tabValues: Array<String>, listener: TabControlView.OnTabSelectionChangedListener) {
        // The values are fixed to "0", "1" and "2" and pair with the labels in order; the first
        // tab starts selected.
        view.setItems(tabValues, arrayOf("0", "1", "2"))
        view.setDefaultSelection(0)
        view.setOnTabSelectionChangedListener(listener)
    }

    /**
     * 设置SwitchButton监听器
     */
    @JvmStatic
    fun setSwitchListener(view: SwitchButton, listener: CompoundButton.OnCheckedChangeListener) {
        view.setOnCheckedChangeListener(listener)
    }
}
