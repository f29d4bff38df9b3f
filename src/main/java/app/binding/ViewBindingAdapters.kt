/*
 * Static binding adapters for images, click listeners, backgrounds, check state, text color,
 * status-bar margin and visibility. Glide loads URLs with the application instance as its context,
 * and the click adapters wrap the listener in DebouncedClickListener.
 */
package app.binding

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.glide.ImageLoader
import com.bumptech.glide.Glide
import com.brabenia.common.util.DebouncedClickListener
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.util.PrinterModelUtils

// -------------------------------
// Image loading utilities (Glide)
// -------------------------------
object ViewBindingAdapters {
@JvmStatic fun loadIcon(view: ImageView, iconRes: Int?) {
    // A null icon resource throws at the !! instead of being skipped.
    ImageLoader.display(iconRes!!, view, 0.0f)
}

@JvmStatic fun loadImageUrl(view: ImageView, url: String?) {
    // A null or empty URL returns early, so the view keeps its current image.
    if (url == null || url.isEmpty()) {
        return
    }
    val context = MyApp.instance
    Glide.with(context)
        .load(url)
        .dontAnimate()
        .placeholder(2131755023)
        .error(2131755023)
        .into(view)
}

/**
 * A null listener leaves the view's existing listener untouched. Otherwise the listener is wrapped
 * with 700 as the debounce value.
 */
@JvmStatic fun setDebouncedClickListener(listener: View.OnClickListener?, view: View) {
    if(listener != null) {
        for (view in listOf(view)) {
            view?.setOnClickListener(DebouncedClickListener(700, listener))
        }
    }
}

/**
 * Same as setDebouncedClickListener, but passes 0 to the wrapper.
 */
@JvmStatic fun setClickListener(listener: View.OnClickListener?, view: View) {
    if(listener != null) {
        for (view in listOf(view)) {
            view?.setOnClickListener(DebouncedClickListener(0, listener))
        }
    }
}

@JvmStatic fun loadImageOrDefault(view: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        // Without a URL, the image is picked by printer model. Any other model value gets the
        // plain rectangle drawable.
        when (PrinterModelUtils.model) {
            "N20" -> view.setImageResource(R.drawable.bg_printer_n20)
            "N12" -> view.setImageResource(R.drawable.bg_printer_n12)
            "D20" -> view.setImageResource(R.drawable.bg_printer_d20)
            "D21" -> view.setImageResource(R.drawable.bg_printer_d21)
            "D80" -> view.setImageResource(R.drawable.bg_printer_d80)
            else -> view.setImageResource(R.drawable.rectangle)
        }
    } else {
        val context = MyApp.instance
        Glide.with(context)
            .load(url)
            .dontAnimate()
            .placeholder(R.drawable.rectangle)
            .into(view)
    }
}

@JvmStatic fun setBackgroundBitmap(view: View, bitmap: Bitmap?) {
    view.background = BitmapDrawable(view.context.resources, bitmap)
}
@JvmStatic fun setBackgroundResourceId(view: View, backgroundResourceId: Int?) {
    // A null resource id throws at the !!.
    view.setBackgroundResource(backgroundResourceId!!)
}

@JvmStatic fun setCheckedState(view: CheckBox, isChecked: Boolean) {
    view.isChecked = isChecked
}

@JvmStatic fun setTextColorRes(colorRes: Int, view: TextView) {
    view.setTextColor(view.context.getColor(colorRes))
}

@JvmStatic fun applyStatusBarTopMargin(view: View) {
    // The view must sit in a ConstraintLayout, or this cast throws ClassCastException.
    val params = view.layoutParams as ConstraintLayout.LayoutParams
    // A missing status_bar_height resource gives id 0, so the height falls back to 0.
    val resourceId = MyApp.instance
        .resources.getIdentifier("status_bar_height", "dimen", "android")

    val statusBarHeight = if (resourceId > 0) {
        MyApp.instance
            .resources.getDimensionPixelSize(
                resourceId
            )
    } else {
        0 // 默认值（如果没有状态栏）
    }

    // For example, a 63-pixel status bar gives a top margin of 83.
    params.topMargin = statusBarHeight + 20
    view.layoutParams = params
}


@JvmStatic fun setVisibilityVisible(view: View, isVisible: Boolean) {
    // Only GONE and VISIBLE swap, so an INVISIBLE view is left unchanged either way.
    if (isVisible && view.visibility == View.GONE) view.visibility = View.VISIBLE
    else if (!isVisible && view.visibility == View.VISIBLE) view.visibility = View.GONE
}
}
