package popupclick

/**
 * Told when the user has dealt with the promotional popup (AdvertisingPopupView).
 */
interface IAdvertisingListener {
    fun clickImage(isClick: Boolean)
}
