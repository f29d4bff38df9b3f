/*
 * Callback that receives a QR code string.
 */
package popup.handlers;

public interface QrCodeListener {
    void qrCode(String qrCode);
}
