/*
 * Centered dialog for renaming a label: onCreate binds the views, prefills the input with
 * labelName, and hands this view to LabelRenameClickListener (index 0 for confirm, 1 for close)
 * and to a MultiModeTextWatcher in mode 5 on the input. labelName must be set before onCreate to
 * appear as the initial text, and later changes to it are not copied into the field.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import popup.handlers.MultiModeTextWatcher

/**
 * 标签重命名对话框
 */
class LabelRenamePopupView(context: Context) : CenterPopupView(context) {
    /** 文本输入框 */
    lateinit var etRename: EditText

    /** 标题 */
    private lateinit var tvTitle: TextView

    /** 关闭按钮 */
    private lateinit var ivClose: ImageView

    /** 确认按钮 */
    lateinit var btnConfirm: Button
    lateinit var tvRenameNum: TextView
    /**
     * Not read inside this class; it is a slot for other code that receives this view.
     */
    var iLabelRenamePopupView: RenameListener? = null

    // 标签名字
    var labelName = ""

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_rename_message
    }

    public override fun onCreate() {
        //数据初始化//UI初始化
        etRename = findViewById(R.id.et_rename)
        ivClose = findViewById(R.id.iv_close)
        tvTitle = findViewById(R.id.tv_title)
        btnConfirm = findViewById(R.id.btn_confirm)
        tvRenameNum = findViewById(R.id.tv_rename_num)

        //输入框初始数据
        etRename.setText(labelName)

        //点击确定
        btnConfirm.setOnClickListener(LabelRenameClickListener(this, 0))

        //点击关闭
        ivClose.setOnClickListener(LabelRenameClickListener(this, 1))

        //输入监听
        val textWatcher = MultiModeTextWatcher(this, 5)
        etRename.addTextChangedListener(textWatcher)
    }
}
