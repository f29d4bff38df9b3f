/*
 * Center dialog with one text field for a new group name, which passes a non-empty name to a
 * NewGroupListener. A text watcher caps the field at 20 characters while the user types. The
 * confirm button checks that the field is not empty before it calls newGroup(). Every close path
 * reaches onDismiss(), which calls dismissWindow() on the same listener.
 */
package com.pelrinia.printer.scan.window

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import dialog.NewGroupListener

/**
 * 扫描件拍摄 Intro :新建分组
 */
class NewGroupPopupView(context: Context) : CenterPopupView(context) {

    private lateinit var etGroup: AppCompatEditText
    lateinit var btnConfirm: Button
    private lateinit var btnCancel: Button
    lateinit var ivClose: ImageView

    companion object {

        const val DEFAULT_GROUP_ID = 0

    }

    override fun getImplLayoutId(): Int = R.layout.popup_upload_add_popup

    override fun onCreate() {

        etGroup = findViewById(R.id.et_group)
        btnConfirm = findViewById(R.id.btn_confirm)
        btnCancel = findViewById(R.id.btn_cancel)
        ivClose = findViewById(R.id.iv_close)

        //EditText输入监听
        etGroup.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Text longer than 20 characters is cut back to its first 20. For example, pasting
                // 25 characters shows a toast and keeps characters 0 to 19. The setText() call
                // fires this watcher again, but a length of 20 fails the check, so the cut does
                // not repeat. Because setText() replaces the whole content, the caret is then
                // moved to the end.
                if (s!!.toString().length > 20) {

                    Toast.makeText(
                        context,
                        context.getString(R.string.scan_upload_add_popup_tip),
                        Toast.LENGTH_SHORT
                    ).show()

                    etGroup.setText(s.subSequence(0, 20))

                    //编辑框的所有字符串的长度
                    etGroup.setSelection(etGroup.text?.length ?: 0)

                }

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        //关闭按钮
        ivClose.setOnClickListener { dismiss() }

        //确定按钮
        btnConfirm.setOnClickListener {

            // Only an empty field is refused; a name made only of spaces passes this check and is
            // sent as typed.
            if (etGroup.text.toString().isNotEmpty()) {

                iNewGroupPopupView?.newGroup(etGroup.text.toString())

                dismiss()

            } else {

                Toast.makeText(
                    context,
                    context.getString(R.string.scan_upload_add_popup_error),
                    Toast.LENGTH_SHORT
                ).show()

            }

        }

        //取消按钮
        btnCancel.setOnClickListener { dismiss() }

    }

    var iNewGroupPopupView: NewGroupListener? = null


    override fun onDismiss() {

        super.onDismiss()

        // Called after confirm, close and cancel alike, so an accepted name gives the listener
        // newGroup() followed by dismissWindow().
        iNewGroupPopupView?.dismissWindow()

    }

}
