/*
 * Wraps an inner EditText in an Element so that text can be shown, styled and edited as one
 * element. Public fields keep the chosen size, typeface, spacing and bubble so callers can read
 * them back. Setters push each value onto the edit text or its Paint, and the Paint-only ones call
 * refreshTextLayout afterwards. Pixel text size is scaled by the static parentWidth, which all
 * instances share. setBubble switches between a plain box with wrap-content height and a bubble
 * background with a fixed aspect ratio, whose nine-patch insets become the text padding.
 */
package com.pelrinia.printer.diy.view.element;

import com.pelrinia.printer.R;
import elementsupport.ContentSizeTask;
import elementsupport.EditFocusListener;
import elementsupport.FocusChangeListener;
import elementsupport.TextElementTask;
import geometry.BoundsMath;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.brabenia.common.manager.KeyboardManager;
import com.brabenia.common.util.CommonUtils;
import com.pelrinia.printer.util.PrinterModelUtils;

import java.util.Objects;

public class TextElement extends Element {
    public EditFocusListener onEditFocusChangeListener;
    /**
     * Holds the bubble ID currently applied; this default, like any value setBubble does not
     * match, selects the plain style.
     */
    public int bubbleId = 1048576;
    public int textSize = 26; // 字体大小
    public String typefaceName; // 字体名称
    public int wordSpacing = 1;
    public int lineSpacing = 1;

    /**
     * Shared by all instances and divided by PrinterModelUtils.printerStatus in setTextSize, so it
     * must be set before any TextElement is built, because the constructor already computes a
     * pixel size from it.
     */
    public static int parentWidth; // 父容器宽度

    public final EditText editText;
    public int viewWidth; // TextView 宽度
    /**
     * Cleared by TextElementLayoutListener after the edit text's first global layout.
     */
    public boolean copying = false; // 是否正在复制元素
    /**
     * Records the minimum size as it stands during construction, so setBubble can restore it when
     * a bubble, which overwrites minWidth and minHeight, is replaced by the plain style.
     */
    private int plainMinWidth;
    private int plainMinHeight;

    /**
     * isCopying only decides whether TextElementTask(this, 1) is posted; it does not set the
     * copying field, which setCopying controls.
     */
    public TextElement(Context context, boolean isCopying) {
        super(context);
        setType(0);

        editText = new EditText(context);
        editText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        editText.setHint(context.getString(R.string.text_input_hint));
        editText.setTextColor(ContextCompat.getColor(context, R.color.black_33));
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.text_hint));
        editText.setBackground(null);
        editText.setPadding(0, 0, 0, 0);
        editText.setTypeface(Typeface.DEFAULT);
        editText.setSingleLine(false);
        editText.setEllipsize(null);
        editText.setIncludeFontPadding(false);
        // Starts disabled, so the inner EditText reports touches as unconsumed (see
        // EditText.onTouchEvent).
        editText.setEnabled(false);
        int horizontalPadding = (int) CommonUtils.dpToPxFloat(3);
        int verticalPadding = (int) CommonUtils.dpToPxFloat(6);
        editText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        editText.setOnFocusChangeListener(new FocusChangeListener(this, 0));

        // 首次布局完成后清除复制标记
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new TextElementLayoutListener(this));

        pendingAction = 7;
        // Fills the element's width and wraps its height; setBubble later switches the height to
        // MATCH_PARENT for bubbles and back to WRAP_CONTENT for the plain style.
        addView(editText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Applies the default size of 26 through the same scaling as later calls, before the
        // minimum size is captured below.
        setTextSize(textSize);
        plainMinWidth = minWidth;
        plainMinHeight = minHeight;

        if(!isCopying) {
            // Posted, so it runs on a later UI-thread pass instead of inside the constructor;
            // copies skip it.
            editText.post(new TextElementTask(this, 1));
        }
    }

    public static void setParentWidth(int width) {
        parentWidth = width;
    }

    public static void setPrintWidth(int width) {
    }

    /**
     * alignment is a View.TEXT_ALIGNMENT_* constant, and getAlignment returns the same kind of
     * value.
     */
    public void setAlignment(int alignment) {
        editText.setTextAlignment(alignment);

        refreshTextLayout();
    }

    public int getAlignment() {
        return editText.getTextAlignment();
    }

    /**
     * Each of the seven IDs from 1048577 to 1048583 maps to text_style_2 through text_style_8; any
     * other value, including the default 1048576, keeps text_style_1 and takes the plain branch.
     */
    public void setBubble(int bubbleId) {
        this.bubbleId = bubbleId;

        int resId = R.mipmap.text_style_1; // 无气泡
        switch(this.bubbleId) {
            case 1048577: {
                resId = R.mipmap.text_style_2;
                break;
            }
            case 1048578: {
                resId = R.mipmap.text_style_3;
                break;
            }
            case 1048579: {
                resId = R.mipmap.text_style_4;
                break;
            }
            case 1048580: {
                resId = R.mipmap.text_style_5;
                break;
            }
            case 1048581: {
                resId = R.mipmap.text_style_6;
                break;
            }
            case 1048582: {
                resId = R.mipmap.text_style_7;
                break;
            }
            case 1048583: {
                resId = R.mipmap.text_style_8;
                break;
            }
            default: {
                break;
            }
        }

        // The plain style restores the constructor's padding and minimum size and re-applies the
        // saved viewWidth.
        if(resId == R.mipmap.text_style_1) {
            setType(0);
            editText.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
            editText.setBackground(null);
            int horizontalPadding = (int) CommonUtils.dpToPxFloat(3);
            int verticalPadding = (int) CommonUtils.dpToPxFloat(6);
            editText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            minWidth = plainMinWidth;
            minHeight = plainMinHeight;
            // Resizing goes through a posted ContentSizeTask, so it happens after this call
            // returns.
            setContentSize(viewWidth);
            pendingAction = 7;
        } else {
            // Example: a 300x150 drawable gives aspectRatio 2.0, so an element 400 px wide becomes
            // 200 px high, with a minimum size of 100 by 50.
            setType(6);
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            if(drawable == null) {
                Log.e("TextElement", "setBubble drawable is null");
                // At this point bubbleId and the type have already changed, but the background,
                // sizes and padding are left as they were.
                return;
            }

            aspectRatio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            // The height must be set before applyNinePatchPadding, because that method reads it to
            // get the vertical scale. Both getLayoutParams() calls require this element to already
            // have layout params.
            getLayoutParams().height = (int) (getLayoutParams().width / aspectRatio);
            editText.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
            editText.setBackgroundDrawable(drawable);

            if(drawable instanceof NinePatchDrawable) {
                applyNinePatchPadding((NinePatchDrawable) drawable);
            } else {
                // An image that is not a nine-patch has no insets to scale, so the text gets no
                // padding.
                editText.setPadding(0, 0, 0, 0);
            }

            pendingAction = 0;

            // A bubble's minimum width is fixed at 100, and its minimum height follows the aspect
            // ratio.
            minWidth = 100;
            minHeight = (int) (100 / aspectRatio);
        }
    }

    public int getBubbleId() {
        return bubbleId;
    }

    public void setBold(boolean boldFlag) {
        editText.getPaint().setFakeBoldText(boldFlag);

        refreshTextLayout();
    }

    public void setContent(String text) {
        editText.setText(text);
    }

    public String getContent() {
        // Throws NullPointerException if the edit text returns null text.
        return Objects.requireNonNull(editText.getText()).toString();
    }

    public void setContentSize(int width) {
        editText.post(new ContentSizeTask(width, 0, this));
    }

    public void setCopying(boolean copying) {
        this.copying = copying;
    }

    public void setItalic(boolean italicFlag) {
        // A skew of -0.25 slants the glyphs; isItalic treats any non-zero skew as italic.
        editText.getPaint().setTextSkewX(italicFlag ? -0.25f : 0);

        refreshTextLayout();
    }

    public final boolean isItalic() {
        return editText.getPaint().getTextSkewX() != 0.0f;
    }

    @Override
    public final void onBeforeRemove() {
        // Hides the soft keyboard before removal, but only when KeyboardManager reports it as
        // shown.
        if(KeyboardManager.isKeyboardShown) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public final void onSelectedAt(float x, float y) {
        // Only an element that is already selected asks for edit focus, and never while the
        // keyboard is shown.
        if (this.isSelected() && !KeyboardManager.isKeyboardShown) {
            requestEditFocus();
        }
    }

    public void setLineSpacing(int leading) {
        lineSpacing = leading;
        // leading is extra pixels added to each line, with a multiplier of 1, so 0 keeps the
        // font's normal spacing.
        editText.setLineSpacing(leading, 1f);
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setOnEditFocusChangeListener(EditFocusListener listener) {
        this.onEditFocusChangeListener = listener;
    }

    @Override
    public void setPrintMode(boolean printMode) {
        // Print mode turns anti-aliasing off; otherwise it is turned back on.
        editText.getPaint().setAntiAlias(!printMode);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        if(!selected) {
            // Only deselection changes the enabled state here; selecting does not enable editing.
            editText.setEnabled(false);
        }
    }

    public void setTextSize(int size) {
        textSize = size;
        editText.setSelection(0);
        // Pixel size is parentWidth / printerStatus * size. With parentWidth 768, printerStatus
        // 384 and size 26, that is 52 px.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) TextElement.parentWidth / PrinterModelUtils.printerStatus * size);
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTypefaceName(String name) {
        typefaceName = name;
        // BoundsMath.getTypeface resolves the Typeface, while typefaceName keeps the raw name for
        // getTypefaceName.
        Typeface typeface = BoundsMath.getTypeface(name);
        editText.setTypeface(typeface);
    }

    public String getTypefaceName() {
        return typefaceName;
    }

    public void setUnderLine(boolean underlineFlag) {
        editText.getPaint().setUnderlineText(underlineFlag);

        refreshTextLayout();
    }

    public void setViewWidth(int width) {
        viewWidth = width;
    }

    public void setWordSpacing(int spacing) {
        wordSpacing = spacing;
        // Letter spacing is measured in ems, so each step adds a tenth of an em: 1 gives 0.1 em
        // and 10 gives a full em.
        editText.setLetterSpacing(spacing / 10f);
    }

    public int getWordSpacing() {
        return wordSpacing;
    }

    // 字号先加一再还原，强制文本重新排版
    public final void refreshTextLayout() {
        // The size is truncated to whole pixels, so a fractional size such as 52.5 px comes back
        // as 52 px.
        int currentSize = (int) editText.getTextSize();
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize + 1);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
    }

    public final void requestEditFocus() {
        // The task runs at least 50 ms later on the UI thread, not within this call.
        editText.postDelayed(new TextElementTask(this, 0), 50L);
    }

    /**
     * Scales the drawable's padding insets by the ratio of the element's size to the drawable's
     * intrinsic size, rounding to the nearest pixel. Example: an intrinsic width of 100 and a
     * layout width of 150 give a scaleX of 1.5, so a left inset of 7 becomes (int)(10.5 + 0.5) =
     * 11.
     */
    public final void applyNinePatchPadding(NinePatchDrawable ninePatchDrawable) {
        // Reads the layout params rather than the measured size, so the padding follows the
        // requested size.
        float scaleX = (float) this.getLayoutParams().width / ninePatchDrawable.getIntrinsicWidth();
        float scaleY = (float) this.getLayoutParams().height / ninePatchDrawable.getIntrinsicHeight();

        Rect innerPadding = new Rect();
        ninePatchDrawable.getPadding(innerPadding);

        int paddingLeft = (int) (innerPadding.left * scaleX + 0.5f);
        int paddingTop = (int) (innerPadding.top * scaleY + 0.5f);
        int paddingRight = (int) (innerPadding.right * scaleX + 0.5f);
        int paddingBottom = (int) (innerPadding.bottom * scaleY + 0.5f);

        editText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    // 尺寸变化后按九宫格背景重新计算内边距
    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        Drawable drawable = editText.getBackground();
        if(drawable instanceof NinePatchDrawable) {
            applyNinePatchPadding((NinePatchDrawable) drawable);
        }
    }

    /**
     * A touch counts as consumed only when the base handling consumed it and the view is enabled;
     * while disabled, the event is reported unconsumed so the enclosing element can receive it.
     */
    public class EditText extends AppCompatEditText {
        public EditText(Context context) {
            super(context);
        }

        @Override
        public final boolean onTouchEvent(MotionEvent event) {
            return super.onTouchEvent(event) && this.isEnabled();
        }
    }
}
