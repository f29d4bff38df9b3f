/*
 * Forwards every ImageEditListener callback to a separate delegate, so a panel can route edits
 * without subclassing the handler.
 */
package app.diy.panel;

import android.view.View;

import com.pelrinia.printer.diy.view.BaseImageView;

/**
 * 将控制窗口方法监听委托给 ImageEditListener进行处理
 */
public abstract class ListenerDelegate implements ImageEditListener {

	/**
	 * Public and unguarded; starts at 0 until a caller assigns it.
	 */
	public int index = 0;
	public ImageEditListener delegate;

	public View view;

	public BaseImageView imageView;

	/**
	 * Each callback is final and does nothing while delegate is null, so subclasses change
	 * behaviour only by setting delegate.
	 */
	@Override
	public final void onShowWindow (int position) {
		if(delegate != null) delegate.onShowWindow(position);
	}

	@Override
	public final void onHideWindow() {
		if(delegate != null) delegate.onHideWindow();
	}

	@Override
	public final void onRotateLeft() {
		if(delegate != null) delegate.onRotateLeft();
	}

	@Override
	public final void onRotateRight() {
		if(delegate != null) delegate.onRotateRight();
	}

	@Override
	public final void onFlipHorizontally() {
		if(delegate != null) delegate.onFlipHorizontally();
	}

	@Override
	public final void onFlipVertically() {
		if(delegate != null) delegate.onFlipVertically();
	}

	/**
	 * Only assigns the field; imageView is also public and can be set directly.
	 */
	public void setImageView(BaseImageView imageView) { this.imageView = imageView; }
}
