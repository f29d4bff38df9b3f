/*
 * A drop-down panel that inflates its own layout and shows either a category picker or a size
 * grid, chosen by setModel. The category picker is a type list next to a sub-category list.
 * setData fills the type list, reselects the category saved in CategoryPrefs and loads that
 * category's children into the detail list. Clicks come back through listener objects that hold
 * this layout. expandCurtain and shrinkCurtain animate the content's vertical scale over 250 ms
 * and report each step to a callback, while isExpanded changes only through setExpand.
 */
package com.pelrinia.printer.label.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.CategoryPrefs
import com.pelrinia.printer.databinding.LayoutCurtianBinding
import com.pelrinia.printer.label.adapter.TemplateSizeAdapter
import com.pelrinia.printer.label.adapter.TemplateTypeAdapter
import com.pelrinia.printer.label.adapter.TemplateTypeDetailAdapter
import com.pelrinia.printer.retrofit.bean.response.SizeResponse
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse

class CurtainLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = LayoutCurtianBinding.inflate(LayoutInflater.from(context), this, true)
    val contentView: View = binding.root
    val mTypeAdapter = TemplateTypeAdapter()
    /**
     * Replaced by a new adapter on each loadCategoryDetail, so a reference kept from an earlier
     * call points at an adapter no longer shown.
     */
    var mTypeDetailAdapter = TemplateTypeDetailAdapter(context, arrayListOf())
    var onCategorySelectListener: SizeSelectListener? = null
    var isExpanded = false
        private set
    var sizeData: List<SizeResponse.SizeData> = emptyList()
        set(value) {
            field = value
            // Each assignment makes a new adapter over a copy, so later changes to the passed list
            // do not reach the grid.
            binding.rvSize.adapter = TemplateSizeAdapter(context, ArrayList(value)).also { it.listener = TypeDetailClickListener(this) }
        }

    init {
        mTypeAdapter.context = context
        mTypeAdapter.categories = emptyList()
        mTypeAdapter.listener = CategoryClickListener(this)
        binding.rvType.layoutManager = LinearLayoutManager(context)
        binding.rvType.adapter = mTypeAdapter
        binding.rvDetail.layoutManager = LinearLayoutManager(context)
        binding.rvSize.layoutManager = GridLayoutManager(context, 3)
        // The content starts hidden, and only animateCurtain makes it visible.
        contentView.visibility = GONE
    }

    fun setModel(model: Int) {
        // Model 0 shows only the type section and 1 only the size section. Any other value hides
        // both.
        binding.lyType.visibility = if (model == 0) VISIBLE else GONE
        binding.lySize.visibility = if (model == 1) VISIBLE else GONE
    }

    fun setExpand(expand: Boolean) {
        isExpanded = expand
        // Collapsing hides the content at once. Expanding only sets the flag and leaves visibility
        // to animateCurtain.
        if (!expand) contentView.visibility = GONE
    }

    fun setData(categories: List<StickerCategoryResponse.Data>) {
        mTypeAdapter.categories = categories
        mTypeAdapter.selectCategory(CategoryPrefs.getCategoryId())
        // getOrNull skips loading details when selectedIndex falls outside the list, as with an
        // empty category list.
        categories.getOrNull(mTypeAdapter.selectedIndex)?.let(::loadCategoryDetail)
    }

    fun loadCategoryDetail(data: StickerCategoryResponse.Data) {
        // The type whose sub-categories show is the chosen one (its row marked)
        mTypeAdapter.selectCategory(data.categoryId)
        mTypeDetailAdapter = TemplateTypeDetailAdapter(context, ArrayList(data.children))
        mTypeDetailAdapter.placeholder = data.categoryName
        mTypeDetailAdapter.listener = ChildCategoryClickListener(this)
        binding.rvDetail.adapter = mTypeDetailAdapter
    }

    fun expandCurtain(callback: (Float) -> Unit) = animateCurtain(callback, CurtainAnimatorListener.MODEL_EXPAND)

    fun shrinkCurtain(callback: (Float) -> Unit) = animateCurtain(callback, CurtainAnimatorListener.MODEL_SHRINK)

    private fun animateCurtain(callback: (Float) -> Unit, mode: Int) {
        contentView.visibility = VISIBLE
        // Expand runs from 0 to 1 and shrink from 1 to 0. The same value is used directly as
        // scaleY.
        val animator = if (mode == CurtainAnimatorListener.MODEL_EXPAND) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 250
        animator.addUpdateListener(FractionUpdateListener(mode, callback))
        animator.addUpdateListener { contentView.scaleY = it.animatedValue as Float }
        animator.addListener(CurtainAnimatorListener(this, mode))
        // With pivot 0 the scale grows from the top edge, so the panel unrolls downward.
        contentView.pivotY = 0f
        contentView.tag = animator
        animator.start()
    }
}
