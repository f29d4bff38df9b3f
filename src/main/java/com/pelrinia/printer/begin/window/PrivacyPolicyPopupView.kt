/*
 * A centered privacy-policy popup whose three tappable texts each get a PrivacyPolicyClickListener
 * with this view and a distinct code: 0 for the user text, 1 for cancel and 2 for confirm.
 */
package com.pelrinia.printer.begin.window

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import popupclick.IPrivacyPolicyPopupView
import app.popup.click.PrivacyPolicyClickListener

class PrivacyPolicyPopupView(context: Context) : CenterPopupView(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Public and initially null; nothing in this class assigns it.
     */
    var iPrivacyPolicyPopupView: IPrivacyPolicyPopupView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_card_privacy_policy
    }

    private lateinit var sureText: TextView
    private lateinit var cancelText: TextView

    override fun onCreate() {
        cancelText = findViewById(R.id.cancelText)
        sureText = findViewById(R.id.sureText)

        // userText is looked up only to attach its listener and is not kept in a field.
        findViewById<TextView>(R.id.userText).setOnClickListener(
            PrivacyPolicyClickListener(
                this,
                DEFAULT_VALUE
            )
        )
        cancelText.setOnClickListener(PrivacyPolicyClickListener(this, 1))
        sureText.setOnClickListener(PrivacyPolicyClickListener(this, 2))
    }

}
