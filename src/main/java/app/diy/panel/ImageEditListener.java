/*
 * Callbacks for showing or hiding an image's edit window and rotating or flipping it.
 */
package app.diy.panel;

/**
 * 方面ImageView监听控制窗口的显示与隐藏
 */
public interface ImageEditListener{

    void onShowWindow(int position);

    void onHideWindow();

    void onRotateLeft();

    void onRotateRight();

    void onFlipHorizontally();

    void onFlipVertically();
}
