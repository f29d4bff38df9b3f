/*
 * Filters a banner list down to the entries whose language matches the user's language setting, or
 * is "all", and whose date range and daily time range both include the present moment. Each bound
 * and the current moment are converted to milliseconds through CommonUtils and compared
 * inclusively. Calling it with no arguments returns a new mutable list. That list is empty when
 * the input is null or empty. Each banner with a mismatched language is logged and dropped.
 */
package com.pelrinia.printer.diy.ui

import android.icu.text.SimpleDateFormat
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.retrofit.bean.response.BannerResponse
import java.util.Date
import prefs.PrefsHolder

internal class BannerFilter(
    private val banners: List<BannerResponse.Data>?
) : () -> MutableList<BannerResponse.Data> {

    override fun invoke(): MutableList<BannerResponse.Data> {
        val data = mutableListOf<BannerResponse.Data>()
        // A null input yields an empty list rather than an error.
        if (banners == null) return data
        if (banners.size > 0) {
            for (banner in banners) {
                // 获取本地语言
                var localLanguage = PrefsHolder.mSp.getString(
                    "USER_LANGUAGE", "default"
                )
                // "default" means no language was chosen in USER_LANGUAGE, so
                // PrinterUtil.getLocalLanguage supplies the value instead. The setting is read
                // again for every banner in the loop.
                if (localLanguage == "default") localLanguage =
                    com.bumptech.glide.PrinterUtil.getLocalLanguage(localLanguage)
                // 添加匹配语言的数据
                if (banner.language == localLanguage || banner.language == "all") {
                    // 获取到参数中开始日期、结束日期、开始时间和结束时间
                    val startDate = CommonUtils.parseDateToMillis(banner.startDate)
                    // Dates and times are converted separately, so the window is two independent
                    // checks: the day must fall in [startDate, endDate] and the clock in
                    // [startTime, endTime]. For example, with 09:00:00–18:00:00, a banner is
                    // dropped at 20:00 even on a day inside its date range.
                    val startTime = CommonUtils.parseTimeToMillis(banner.startTime)
                    val endDate = CommonUtils.parseDateToMillis(banner.endDate)
                    val endTime = CommonUtils.parseTimeToMillis(banner.endTime)

                    // 获取当前日期和时间
                    val nowDate = CommonUtils.parseDateToMillis(
                        SimpleDateFormat(
                            "yyyy-MM-dd",
                        ).format(Date(System.currentTimeMillis()))
                    )
                    // The current date and time are formatted to text and parsed back so that they
                    // go through the same CommonUtils conversion as the banner's own fields and
                    // can be compared with them.
                    val nowTime = CommonUtils.parseTimeToMillis(
                        SimpleDateFormat(
                            "HH:mm:ss",
                        ).format(Date(System.currentTimeMillis()))
                    )
                    // 决定数据是否显示
                    val isBetweenDate = startDate <= nowDate && nowDate <= endDate
                    val isBetweenTime = startTime <= nowTime && nowTime <= endTime
                    if (isBetweenDate && isBetweenTime)
                        data.add(banner)
                } else {
                    // Banners in another language are only logged; they never reach the returned
                    // list.
                    CommonUtils.logError("filterBanner Language mismatch"
                            + " localLanguage=" + localLanguage
                            + " language=" + banner.language)
                }
            }
        }
        return data
    }
}
