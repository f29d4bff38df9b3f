/*
 * Handles a single sticker-category response the same way as the category-page observer, passing
 * results to a TattooResultDispatcher. The loading popup is dismissed on every outcome. Code 0
 * gives a successful network result with status "0". Missing connectivity gives a failed "404"
 * result with null data.
 */
package app.network.observers

import android.widget.Toast
import com.brabenia.common.retrofit.interceptor.NetworkInterceptor.NoConnectivityException
import com.brabenia.common.util.CommonUtils
import com.pelrinia.printer.mvvm.response.DataResult
import com.pelrinia.printer.mvvm.response.ResponseStatus
import com.pelrinia.printer.mvvm.response.ResultSource
import com.pelrinia.printer.retrofit.bean.response.StickerCategoryResponse
import com.pelrinia.printer.tattoo.vm.TattooResultDispatcher
import com.pelrinia.printer.util.PopupUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class StickerCategoryObserver(val callback: TattooResultDispatcher) :
    SingleObserver<StickerCategoryResponse> {

    /**
     * No Disposable is stored, so the request cannot be disposed from here.
     */
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: StickerCategoryResponse) {
        PopupUtils.dismissLoadingPopup()
        if (response.code == 0) {
            val status = ResponseStatus("0", true, ResultSource.NETWORK)
            val result = DataResult(response, status)
            callback.onResult(result)
        } else if (!response.msg.isNullOrEmpty()) {
            CommonUtils.textView.text = response.msg
            CommonUtils.toast.duration = Toast.LENGTH_SHORT
            CommonUtils.toast.show()
        }
    }

    override fun onError(e: Throwable) {
        PopupUtils.dismissLoadingPopup()
        // Any other throwable is only printed, so the caller gets no result.
        if (e is NoConnectivityException) {
            val status = ResponseStatus("404", false, ResultSource.NETWORK)
            val result = DataResult<StickerCategoryResponse>(null, status)
            callback.onResult(result)
        }
        e.printStackTrace()
    }
}
