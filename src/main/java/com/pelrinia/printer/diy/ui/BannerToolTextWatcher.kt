/*
 * Rebuilds the banner's per-character views on every text change: it updates the counter and hint,
 * then replaces states.items with one BannerView per character, or with an empty list when the
 * text is empty.
 */
package com.pelrinia.printer.diy.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.pelrinia.printer.diy.view.BannerView

/**
 * 描述 横幅工具页面编辑框文字改变的监听
 */
class BannerToolTextWatcher(private val fragment: BannerToolFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            // 计算字符个数并显示在UI上
            val charCount = "${s.length}/100"
            fragment.states.counter.set(charCount)
            fragment.states.hint.set(s.toString())
        }
        val text = s.toString()
        // 如果文本为空，则清空横幅字符列表
        if (!TextUtils.isEmpty(text)) {
            val squadBitList = mutableListOf<BannerView>()
            val enabled: Boolean = fragment.states.enabled.get() ?: false
            // 遍历文本中的每个字符，并创建对应的BannerView对象
            for (char in text) {
                val charView = BannerView(fragment.requireContext(), char.toString(), enabled)
                squadBitList.add(charView)
            }
            fragment.states.items.set(squadBitList)
        } else {
            fragment.states.items.set(mutableListOf())
        }
    }
}
