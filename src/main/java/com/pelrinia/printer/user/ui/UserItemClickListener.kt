/*
 * Handles item taps for three list screens, chosen by kind: 0 is the language list in
 * LanguageFragment, 1 the settings list in SettingFragment, and any other value the user main
 * page. A language tap moves the selection highlight, stores a language code under
 * "USER_LANGUAGE", disconnects the printer and hands the restart to LanguageRestartCallback on an
 * IO thread. On the other lists, the item's img resource id decides whether to open a web page,
 * navigate, show a popup or start an activity.
 */
package com.pelrinia.printer.user.ui

import android.content.Intent
import refresh.SmartRefreshBindingAdapter
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnBindingItemClickListener
import com.pelrinia.printer.base.ui.ViewBindingFragment
import com.pelrinia.printer.impl.PrinterManagerImpl
import com.pelrinia.printer.user.bean.LanguageItem
import com.pelrinia.printer.user.bean.UserFunctionItem
import com.pelrinia.printer.user.window.LiveChatPopupView
import com.pelrinia.printer.util.PopupUtils
import com.pelrinia.printer.util.PrinterModelUtils
import com.pelrinia.printer.util.PrinterUtils
import config.AppConfig
import app.locator.PrinterInstanceHolder
import prefs.PrefsHolder
import java.util.Locale

/**
 * Each branch casts fragment to the type for its kind, so a fragment that does not match kind
 * throws ClassCastException on the first tap.
 */
class UserItemClickListener(
    private val fragment: ViewBindingFragment<*>,
    private val kind: Int,
) : OnBindingItemClickListener {
    override fun onItemClick(data: Any, position: Int) {
        when (kind) {
            0 -> {
                val item = data as LanguageItem
                val languageFragment = fragment as LanguageFragment
                val adapter = languageFragment.mLanguageAdapter

                // Clears the old row before marking the new one, then notifies both positions so
                // the old highlight and the new one are redrawn. selectedIndex must be a valid
                // index into dataList.
                adapter.dataList[languageFragment.selectedIndex].isSelect = false
                item.isSelect = true
                adapter.notifyItemChanged(languageFragment.selectedIndex)
                adapter.notifyItemChanged(position)
                languageFragment.selectedIndex = position

                // Matches the displayed name against localized string resources, so the comparison
                // uses the current locale's strings. For example, an item whose name equals
                // R.string.english stores "en". A name that matches nothing leaves the stored
                // preference unchanged, but the disconnect and restart below still run.
                val language = item.name
                val context = languageFragment.requireContext()
                when (language) {
                    context.getString(R.string.system_default_language) -> {
                        PrefsHolder.put("default", "USER_LANGUAGE")
                    }

                    context.getString(R.string.china_simplified) -> {
                        PrefsHolder.put("zh", "USER_LANGUAGE")
                    }

                    context.getString(R.string.china_traditional) -> {
                        // The "zh-rHK" value is stored as-is; the user-page branch below maps it
                        // to "zh-Hant" when building URLs.
                        PrefsHolder.put("zh-rHK", "USER_LANGUAGE")
                    }

                    context.getString(R.string.english) -> {
                        PrefsHolder.put("en", "USER_LANGUAGE")
                    }

                    context.getString(R.string.japanese) -> {
                        PrefsHolder.put("ja", "USER_LANGUAGE")
                    }

                    context.getString(R.string.spanish) -> {
                        PrefsHolder.put("es", "USER_LANGUAGE")
                    }

                    context.getString(R.string.german) -> {
                        PrefsHolder.put("de", "USER_LANGUAGE")
                    }

                    context.getString(R.string.portuguese) -> {
                        PrefsHolder.put("pt", "USER_LANGUAGE")
                    }

                    context.getString(R.string.french) -> {
                        PrefsHolder.put("fr", "USER_LANGUAGE")
                    }

                    context.getString(R.string.korean) -> {
                        PrefsHolder.put("ko", "USER_LANGUAGE")
                    }

                    context.getString(R.string.italian) -> {
                        PrefsHolder.put("it", "USER_LANGUAGE")
                    }

                    context.getString(R.string.russian) -> {
                        PrefsHolder.put("ru", "USER_LANGUAGE")
                    }

                    context.getString(R.string.vi) -> {
                        PrefsHolder.put("vi", "USER_LANGUAGE")
                    }

                    context.getString(R.string.tr) -> {
                        PrefsHolder.put("tr", "USER_LANGUAGE")
                    }

                    context.getString(R.string.th) -> {
                        PrefsHolder.put("th", "USER_LANGUAGE")
                    }

                    context.getString(R.string.nl) -> {
                        PrefsHolder.put("nl", "USER_LANGUAGE")
                    }

                    context.getString(R.string.id) -> {
                        PrefsHolder.put("id", "USER_LANGUAGE")
                    }

                    context.getString(R.string.hi) -> {
                        PrefsHolder.put("hi", "USER_LANGUAGE")
                    }
                }
                (PrinterInstanceHolder.getInstance() as PrinterManagerImpl).disconnect()
                // The printer disconnect above has already run on the calling thread before the
                // restart work is queued.
                PrinterUtils.ioThread(LanguageRestartCallback(languageFragment))
            }

            1 -> {
                val item = data as UserFunctionItem
                // The item's image resource id acts as its action key; ids not listed in the when
                // below do nothing.
                val functionType = item.img
                val settingFragment = fragment as SettingFragment

                when (functionType) {
                    R.mipmap.user_icon_policy -> {
                        // Opens the service agreement URL from AppConfig in the in-app web page,
                        // titled with the agreement string.
                        SmartRefreshBindingAdapter.openWebPage(
                            settingFragment.requireContext(),
                            AppConfig.getServiceUrl(),
                            settingFragment.getString(R.string.common_my_agreement)
                        )
                    }

                    R.mipmap.user_icon_secret -> {
                        // Privacy, About and Language rows use navigation actions that start from
                        // settingFragment, so they only work while that fragment is the current
                        // destination.
                        settingFragment.nav().navigate(R.id.action_settingFragment_to_privacyFragment)
                    }

                    R.drawable.outline_info -> {
                        settingFragment.nav()
                            .navigate(R.id.action_settingFragment_to_aboutFragment)
                    }

                    R.drawable.baseline_language -> {
                        settingFragment.nav()
                            .navigate(R.id.action_settingFragment_to_languageFragment)
                    }
                }
            }

            else -> {
                val item = data as UserFunctionItem
                // Turns the stored preference into a language tag for URLs. "default" becomes the
                // system language, such as "fr", "zh-rHK" becomes "zh-Hant", and any other value,
                // such as "ja", is used unchanged.
                var language = PrefsHolder.mSp.getString("USER_LANGUAGE", "default")
                language = if (language == "default") {
                    Locale.getDefault().language
                } else {
                    if (language == "zh-rHK") {
                        "zh-Hant"
                    } else {
                        language
                    }
                }
                val functionType = item.img
                val userMainFragment = fragment as UserMainFragment

                when (functionType) {
                    R.mipmap.user_icon_tutorial -> {
                        // Fills the tutorial URL with the resolved language and the current
                        // printer model, so "en" gives lang=en followed by that model as the
                        // equipment value.
                        val commonWebActivity =
                            "https://faq.vendor.example/tutorial?lang=%s&equipment=%s".format(
                                language, PrinterModelUtils.model
                            )
                        SmartRefreshBindingAdapter.openWebPage(
                            userMainFragment.requireContext(),
                            commonWebActivity,
                            userMainFragment.getString(R.string.quick_guide)
                        )
                    }

                    R.mipmap.user_icon_feedback -> {
                        // The feedback page uses a fixed URL and, unlike the tutorial, carries no
                        // language or model.
                        SmartRefreshBindingAdapter.openWebPage(
                            userMainFragment.requireContext(),
                            "https://faq.vendor.example/feedback",
                            userMainFragment.getString(R.string.common_mine_support)
                        )
                    }

                    R.mipmap.app_user_icon_contact -> {
                        // The live-chat popup is built on the fragment's context and shown
                        // centered through PopupUtils.
                        val liveChatPopupView =
                            LiveChatPopupView(userMainFragment.requireContext())
                        PopupUtils.showCenterPopup(liveChatPopupView)
                    }

                    R.drawable.user_has_set -> {
                        val context = userMainFragment.requireContext()
                        // Starts UserSettingActivity with USER_SET_ID 0 and PERMISSION_CHANGE
                        // false as extras, using the fragment's context.
                        val intent = Intent(context, UserSettingActivity::class.java).apply {
                            putExtra("USER_SET_ID", 0)
                            putExtra("PERMISSION_CHANGE", false)
                        }
                        context.startActivity(intent)
                    }
                }
            }
        }
    }
}
