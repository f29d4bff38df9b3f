package popupclick

/**
 * Told whether the user agreed to the privacy policy in PrivacyPolicyPopupView.
 */
interface IPrivacyPolicyPopupView {
    fun agreePrivacyPolicy(agreed: Boolean)
}
