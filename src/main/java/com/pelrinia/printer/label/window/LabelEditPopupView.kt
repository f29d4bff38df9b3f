/*
 * Shows a centered action menu for one saved template, with rename, edit, delete and close. Each
 * action calls the matching method on the optional listener and then dismisses the popup. With no
 * listener, every button just closes it.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse

class LabelEditPopupView(
    context: Context
) : CenterPopupView(context) {
    lateinit var clRename: ConstraintLayout
    lateinit var clEdit: ConstraintLayout
    lateinit var clDelete: ConstraintLayout
    lateinit var ivEditClose: ImageView
    var viewAttribute: CategoryPageResponse.Data.CategoryPageBean? = null
    var iLabelEditPopupView: LabelItemActionListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.pup_label_edit
    }

    override fun onCreate() {
        clRename = findViewById(R.id.clRename)
        clEdit = findViewById(R.id.clEdit)
        clDelete = findViewById(R.id.clDelete)
        ivEditClose = findViewById(R.id.ivEditClose)
        val tvTemplateName = findViewById<TextView>(R.id.tvTemplateName)
        // The name text and the edit action are set up only when viewAttribute is non-null at
        // creation. Otherwise tapping edit does nothing and the popup stays open.
        viewAttribute?.let { bean ->
            tvTemplateName.text = bean.templateName
            clEdit.setOnClickListener {
                iLabelEditPopupView?.apply {
                    // Edit is the only action that passes the template along. Rename and delete
                    // are called with no arguments.
                    editLabel(bean)
                }
                dismiss()
            }
        }
        ivEditClose.setOnClickListener {
            dismiss()
        }
        clRename.setOnClickListener {
            iLabelEditPopupView?.apply {
                rename()
            }
            dismiss()
        }
        clDelete.setOnClickListener {
            iLabelEditPopupView?.apply {
                deleteRecord()
            }
            dismiss()
        }
    }

    companion object {
        const val UNSET: Int = 0
    }
}
