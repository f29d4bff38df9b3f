/*
 * A centered XPopup confirmation dialog whose title, body text and body gravity the caller sets as
 * properties before the popup is created. onCreate() copies those values into the inflated views
 * and gives both buttons a CommonPopupClickListener, told apart only by index: 0 for confirm and 1
 * for cancel. On dismissal the superclass logic runs first, then an optional callback from the
 * caller.
 */
package com.pelrinia.printer.util

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R

class CommonPopupView(context: Context) : CenterPopupView(context) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    private lateinit var btnConfirm: Button
    private lateinit var btnCancel: Button
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    var iCommonPopupView: ConfirmCallback? = null
    /**
     * These values are read once in onCreate(), so set them before it runs. Later changes don't reach the
     * views.
     */
    var popupTitle: String? = null
    var popupContent: String = ""
    var contentGravity: Int = Gravity.CENTER
    private var onDismissListener: ((CommonPopupView) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_common_layout

    override fun onCreate() {
        btnConfirm = findViewById(R.id.btnConfirm)
        btnCancel = findViewById(R.id.btnCancel)
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)
        val csContent = findViewById<ConstraintLayout>(R.id.clContent)

        // A title that is null or empty hides the title view entirely, so the body appears with no
        // heading rather than under a blank one.
        if (popupTitle.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.text = popupTitle
        }

        tvContent.text = popupContent
        tvContent.gravity = contentGravity

        btnConfirm.setOnClickListener(CommonPopupClickListener(this, DEFAULT_STYLE))
        btnCancel.setOnClickListener(CommonPopupClickListener(this, 1))
    }

    override fun onDismiss() {
        // The superclass's onDismiss() runs first, then the dismiss listener if one is set.
        super.onDismiss()
        onDismissListener?.invoke(this)
    }

    /**
     * Only one listener is kept, so a second call replaces the first.
     */
    fun setOnDismissListener(onDismissListener: (CommonPopupView) -> Unit) {
        this.onDismissListener = onDismissListener
    }
}
