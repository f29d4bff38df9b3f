/*
 * Binds the entries of the user function list into rows, and fills the secondary text only on the
 * row whose icon is baseline_language. That row reads the stored language code from PrefsHolder on
 * each bind and turns it into a display label. Every other row hides the secondary text.
 */
package com.pelrinia.printer.user.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.BaseDataBindingAdapter
import com.pelrinia.printer.databinding.ItemUserFunctionBinding
import com.pelrinia.printer.user.bean.UserFunctionItem

import prefs.PrefsHolder

class UserFunctionAdapter(context: Context) :
    BaseDataBindingAdapter<UserFunctionItem, ItemUserFunctionBinding>(context, R.layout.item_user_function) {
    override fun onBindItem(binding: ItemUserFunctionBinding, item: UserFunctionItem, holder: RecyclerView.ViewHolder?) {
        binding.data = item

        // Only the language entry shows the currently chosen language
        if (item.img == R.drawable.baseline_language) {
            // If nothing is stored, or the stored value is null, the code falls back to "default".
            val language:String = PrefsHolder.mSp.getString("USER_LANGUAGE","default")?:"default"
            // Known codes map to their label, so "zh-rHK" gives user_language_hk and "id" gives
            // user_language_in. "default" and any unlisted code, such as "zh-CN", both give the
            // generic user_language label.
            binding.tvUserFunctionContent.text =
                when (language) {
                    "zh-rHK" -> mContext.getString(R.string.user_language_hk)
                    "zh" -> mContext.getString(R.string.user_language_cn)
                    "tr" -> mContext.getString(R.string.user_language_tr)
                    "pt" -> mContext.getString(R.string.user_language_pt)
                    "ko" -> mContext.getString(R.string.user_language_ko)
                    "ja" -> mContext.getString(R.string.user_language_ja)
                    "de" -> mContext.getString(R.string.user_language_de)
                    "fr" -> mContext.getString(R.string.user_language_fr)
                    "en" -> mContext.getString(R.string.user_language_en)
                    "it" -> mContext.getString(R.string.user_language_it)
                    "ru" -> mContext.getString(R.string.user_language_ru)
                    "hi" -> mContext.getString(R.string.user_language_hi)
                    "nl" -> mContext.getString(R.string.user_language_nl)
                    "vi" -> mContext.getString(R.string.user_language_vi)
                    "th" -> mContext.getString(R.string.user_language_th)
                    "id" -> mContext.getString(R.string.user_language_in)
                    "es" -> mContext.getString(R.string.user_language_es)
                    "default" -> mContext.getString(R.string.user_language)
                    else -> mContext.getString(R.string.user_language)
                }
            binding.tvUserFunctionContent.visibility = View.VISIBLE
        } else {
            // Non-language rows set GONE so that a recycled language row does not leave its label
            // visible.
            binding.tvUserFunctionContent.visibility = View.GONE
        }
    }
}
