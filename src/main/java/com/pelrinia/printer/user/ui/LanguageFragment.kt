/*
 * Lists the app's languages and marks the one saved under USER_LANGUAGE. initViewModel creates the
 * states and the adapter, initDataBinding hands both to the binding, and onViewCreated builds the
 * rows, flags the saved one and records its position in selectedIndex. Both later steps read
 * lateinit fields set in initViewModel, so it must run first or they throw
 * UninitializedPropertyAccessException.
 */
package com.pelrinia.printer.user.ui

import android.os.Bundle
import android.view.View
import com.pelrinia.printer.R
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.databinding.FragmentLanguageBinding
import com.pelrinia.printer.user.adapter.LanguageAdapter
import com.pelrinia.printer.user.bean.LanguageItem
import com.pelrinia.printer.util.bind.StateHolder
import prefs.PrefsHolder

class LanguageFragment : ViewBindingFragment<FragmentLanguageBinding>() {

    lateinit var mStates: LanguageStates
    lateinit var mLanguageAdapter: LanguageAdapter

    /**
     * Position of the saved language in the rows built in onViewCreated; it stays 0, the
     * system-default row, when the saved code matches no row.
     */
    var selectedIndex = 0

    override fun initViewModel() {
        mStates = getFragmentScopeViewModel(LanguageStates::class.java)
        mLanguageAdapter = LanguageAdapter(requireContext(), R.layout.item_language)
        mLanguageAdapter.setOnItemClickListener(UserItemClickListener(this, 0))
    }

    override fun initDataBinding() {
        mBinding?.let {
            it.vm = mStates
            it.click = LanguageClickHandler(this)
            it.adapter = mLanguageAdapter
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mStates.run {
            toolbarTitle.set(getString(R.string.user_set_language_name))
        }
        // Row positions follow this order, and selectedIndex records a position, so inserting a
        // language shifts the indices after it.
        val language = mutableListOf<LanguageItem>()
        // "default" is also the fallback read from preferences, so with nothing saved this row is
        // selected.
        language.add(LanguageItem(getString(R.string.system_default), false, "default"))
        language.add(LanguageItem(getString(R.string.language_name_english), false, "en"))
        language.add(LanguageItem(getString(R.string.language_name_chinese_s), false, "zh"))
        // Codes are matched against the saved value by plain string equality, so each must be
        // written exactly as it is stored.
        language.add(LanguageItem(getString(R.string.language_name_chinese_t), false, "zh-rHK"))
        language.add(LanguageItem(getString(R.string.language_name_german), false, "de"))
        language.add(LanguageItem(getString(R.string.language_name_french), false, "fr"))
        language.add(LanguageItem(getString(R.string.language_name_italy), false, "it"))
        language.add(LanguageItem(getString(R.string.language_name_portugal), false, "pt"))
        language.add(LanguageItem(getString(R.string.language_name_spain), false, "es"))
        language.add(LanguageItem(getString(R.string.language_name_japan), false, "ja"))
        language.add(LanguageItem(getString(R.string.language_name_korean), false, "ko"))
        language.add(LanguageItem(getString(R.string.language_name_russia), false, "ru"))
        language.add(LanguageItem(getString(R.string.language_name_vietnam), false, "vi"))
        language.add(LanguageItem(getString(R.string.language_name_turkey), false, "tr"))
        language.add(LanguageItem(getString(R.string.language_name_thailand), false, "th"))
        language.add(LanguageItem(getString(R.string.language_name_netherlands), false, "nl"))
        language.add(LanguageItem(getString(R.string.language_name_indonesia), false, "id"))
        language.add(LanguageItem(getString(R.string.language_name_india), false, "hi"))
        // 默认
        val languageAbb = PrefsHolder.mSp.getString("USER_LANGUAGE", "default")
        // The loop does not stop at the first match: with duplicate codes every match is flagged
        // and the last one sets selectedIndex. For example, a saved "fr" flags row 5 and sets
        // selectedIndex to 5.
        for (i in 0 until language.size) {
            if(languageAbb == language[i].abbreviation){
                language[i].isSelect = true
                selectedIndex = i
            }
        }
        // The flags are set before the list is handed over, so the adapter receives the selection
        // already marked.
        mLanguageAdapter.setData(language)
    }

    class LanguageStates : StateHolder() {

    }

}
