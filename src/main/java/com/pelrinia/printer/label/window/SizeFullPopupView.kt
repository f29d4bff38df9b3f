/*
 * Full-screen page of label sizes in one category: onCreate lists sizeFullList in a
 * SizeFullAdapter, with SizeFullItemClickListener for item taps and ClickDispatcher index 19 for
 * the back button, and updateSizeFullList swaps in new data later. Both paths overwrite every
 * item's name with categoryName before display, so categoryName should be set first.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.label.adapter.SizeFullAdapter
import com.pelrinia.printer.retrofit.bean.response.LabelTemplateResponse
import com.pelrinia.printer.util.ViewUtils
import app.diy.panel.ClickDispatcher

/**
 * 尺寸大全页面
 */
class SizeFullPopupView(context: Context) : FullScreenPopupView(context) {
    /** 规格列表 */
    private lateinit var rvPaper: RecyclerView

    /** 回退按钮 */
    private lateinit var ivBack: ImageView

    /** 尺寸大全适配 */
    private lateinit var mSizeFullAdapter: SizeFullAdapter
    var iSizeFullPopupView: SizeFullClickListener? = null
    var sizeFullList: List<LabelTemplateResponse.Data.LabelTagBean>? = null

    // 标题数据
    var categoryName = ""

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_size_full
    }

    public override fun onCreate() {
        //数据初始化//UI初始化
        ivBack = findViewById(R.id.iv_back)
        rvPaper = findViewById(R.id.rv_paper)

        //尺寸大全适配器
        mSizeFullAdapter = SizeFullAdapter(context, R.layout.item_size_full)
        mSizeFullAdapter.setOnItemClickListener(SizeFullItemClickListener(this))
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null; when it
        // is null the adapter gets no data, but the RecyclerView is still set up.
        val sizeFullList: List<LabelTemplateResponse.Data.LabelTagBean>? = sizeFullList
        if (sizeFullList != null) {
            for (item in sizeFullList) {
                item.name = categoryName
            }
            mSizeFullAdapter.setData(sizeFullList.toMutableList())
        }
        ViewUtils.setupRecyclerView(rvPaper, context, mSizeFullAdapter)


        //点击回退
        ivBack.setOnClickListener(ClickDispatcher(this, 19))
    }

    /**
     * 刷新列表数据
     * @param sizeFullList 总标签数据
     */
    fun updateSizeFullList(sizeFullList: List<LabelTemplateResponse.Data.LabelTagBean>) {
        this.sizeFullList = sizeFullList
        for (item in sizeFullList) {
            item.name = categoryName
        }
        mSizeFullAdapter.setData(sizeFullList.toMutableList())
    }
}
