/*
 * Binds the picture-editing screen's layout to a PictureStates view model and a
 * PictureClickHandler. The constructor maps the inflated views into the base binding, creates one
 * numbered click listener per tappable view, and marks everything dirty. executeBindings then
 * takes the dirty bits under the object lock. On a full rebind it attaches debounced click
 * listeners, and it shows or hides the three placeholder views from vm.showPlaceholder. Setters
 * and the observable registration only set bits and request a rebind, so the work is batched into
 * the next executeBindings. Every click lands in _internalCallbackOnClick, which reads the current
 * handler at click time and skips the call when none is set.
 */
package com.pelrinia.printer.databinding;

import app.binding.ViewBindingAdapters;
import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.state.State;
import com.pelrinia.printer.print.ui.PictureActivity;
import com.pelrinia.printer.print.ui.PictureClickHandler;
import com.pelrinia.printer.print.view.DragLayout;

/**
 * Also acts as the ClickCallbackHandler for every ClickCallbackListener it creates, so each
 * listener reports back here with its own source id.
 */
public class ActivityPictureBindingImpl extends ActivityPictureBinding implements ClickCallbackHandler {

	    /**
	     * There are no included sub-layouts, so mapBindings receives null for them.
	     */
	    @Nullable
	    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	    /**
	     * Views that have ids but no binding expressions, keyed by resource id and mapped to their
	     * slot in the bindings array.
	     */
	    @Nullable
	    private static final SparseIntArray sViewsWithIds;

	    static {
		    // The six entries fill slots 16 to 21 of the 22-slot array; the constructor reads
		    // those same slots for the unbound views it passes to the base class.
		    sViewsWithIds = new SparseIntArray();
		    sViewsWithIds.put(2131363514, 16);
		    sViewsWithIds.put(2131362267, 17);
		    sViewsWithIds.put(2131363663, 18);
		    sViewsWithIds.put(2131362325, 19);
		    sViewsWithIds.put(2131363629, 20);
		    sViewsWithIds.put(2131362107, 21);
	    }
	    /**
	     * Each listener field below is final and set once in the constructor; the icon and text
	     * label of each action route to the same handler method.
	     */
	    @Nullable
	    private final View.OnClickListener mIvAdjustClick;
	    @Nullable
	    private final View.OnClickListener mTvAddPictureClick;
	    @Nullable
	    private final View.OnClickListener mTvCropClick;
	    @Nullable
	    private final View.OnClickListener mTvReplaceClick;
	    @Nullable
	    private final View.OnClickListener mIvRotateClick;
	    @Nullable
	    private final View.OnClickListener mIvFilterClick;
	    @Nullable
	    private final View.OnClickListener mIvPrintClick;
	    @Nullable
	    private final View.OnClickListener mTvFilterClick;
	    @Nullable
	    private final View.OnClickListener mIvCropClick;
	    @Nullable
	    private final View.OnClickListener mTvAdjustClick;
	    @Nullable
	    private final View.OnClickListener mTvRotateClick;
	    @Nullable
	    private final View.OnClickListener mIvReplaceClick;
	    @Nullable
	    private final View.OnClickListener mIvBackClick;

	    // bit 0: vm.showPlaceholder, bit 1: vm, bit 2: click, bit 3: all
	    private long mDirtyFlags = -1L;

	    /**
	     * Entry point for an inflated view: mapBindings walks root and fills a 22-element array,
	     * indices 0 to 21, that the private constructor unpacks.
	     */
	    public ActivityPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
	    }

	    private ActivityPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		    // The 1 is the number of observable local fields this binding tracks; only
		    // vm.showPlaceholder is registered, as local field 0.
		    super(bindingComponent, root, 1,
				    (ConstraintLayout) bindings[21], (DragLayout) bindings[17],
				    (ConstraintLayout) bindings[19], (ImageView) bindings[14], (ImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[3], (ImageView) bindings[12], (ImageView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[10],
				    (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[11], (AppCompatTextView) bindings[16], (View) bindings[20], (View) bindings[18]);

		    // Clearing the tags that mapBindings relied on frees the views' tag slots once they
		    // have been mapped.
		    this.ivAdjust.setTag(null);
		    this.ivBack.setTag(null);
		    this.ivCrop.setTag(null);
		    this.ivEmpty.setTag(null);
		    this.ivFilter.setTag(null);
		    this.ivPrint.setTag(null);
		    this.ivReplace.setTag(null);
		    this.ivRotate.setTag(null);
		    this.parent.setTag(null);
		    this.tvAddPicture.setTag(null);
		    this.tvAdjust.setTag(null);
		    this.tvCrop.setTag(null);
		    this.tvEmpty.setTag(null);
		    this.tvFilter.setTag(null);
		    this.tvReplace.setTag(null);
		    this.tvRotate.setTag(null);
		    // Marks root as belonging to this binding so the binding can later be found from the
		    // view.
		    setRootTag(root);
		    // listeners
		    mTvAdjustClick = new ClickCallbackListener(this, 13);
		    // Ids 1 to 13 are the sourceId values switched on in _internalCallbackOnClick;
		    // changing one here means changing the matching case there.
		    mTvAddPictureClick = new ClickCallbackListener(this, 3);
		    mTvFilterClick = new ClickCallbackListener(this, 11);
		    mIvBackClick = new ClickCallbackListener(this, 1);
		    mTvRotateClick = new ClickCallbackListener(this, 9);
		    mTvCropClick = new ClickCallbackListener(this, 7);
		    mTvReplaceClick = new ClickCallbackListener(this, 5);
		    mIvPrintClick = new ClickCallbackListener(this, 2);
		    mIvAdjustClick = new ClickCallbackListener(this, 12);
		    mIvFilterClick = new ClickCallbackListener(this, 10);
		    mIvRotateClick = new ClickCallbackListener(this, 8);
		    mIvCropClick = new ClickCallbackListener(this, 6);
		    mIvReplaceClick = new ClickCallbackListener(this, 4);
		    // Sets only the full-rebind bit, so the first executeBindings attaches all listeners
		    // and computes placeholder visibility; it also replaces the initial -1 in mDirtyFlags.
		    invalidateAll();
	    }

	    @Override
	    public void invalidateAll() {
		    synchronized (this) {
			    // Assigns rather than OR-ing, because bit 3 already triggers every update in
			    // executeBindings, so the lower bits would add nothing.
			    mDirtyFlags = 8L;
		    }
		    requestRebind();
	    }

	    @Override
	    public boolean hasPendingBindings() {
		    synchronized (this) {
			    // Any set bit, including the initial full-rebind bit, means executeBindings still
			    // has work to do.
			    if (mDirtyFlags != 0) {
				    return true;
			    }
		    }
		    return false;
	    }

	    /**
	     * Dispatches generic variable ids: 45 for vm, 12 for click; any other id is left unset and
	     * reported with false.
	     */
	    @Override
	    public boolean setVariable(int variableId, @Nullable Object variable) {
		    boolean variableSet = true;
		    if (45 == variableId) {
			    setVm((PictureActivity.PictureStates) variable);
		    } else if (12 == variableId) {
			    setClick((PictureClickHandler) variable);
		    } else {
			    variableSet = false;
		    }
		    return variableSet;
	    }

	    @Override
	    public void setVm(@Nullable PictureActivity.PictureStates vm) {
		    // The field is written before the bit is set, so a rebind triggered by the bit sees
		    // the new view model.
		    this.mVm = vm;
		    synchronized (this) {
			    // Bit 1 makes executeBindings re-read showPlaceholder and move the observable
			    // registration to the new vm's State.
			    mDirtyFlags |= 0x2L;
		    }
		    notifyPropertyChanged(45);
		    super.requestRebind();
	    }

	    @Override
	    public void setClick(@Nullable PictureClickHandler click) {
		    this.mClick = click;
		    synchronized (this) {
			    // Bit 2 falls outside both masks in executeBindings, so a new click handler
			    // rebinds nothing; the listeners read mClick when tapped.
			    mDirtyFlags |= 0x4L;
		    }
		    notifyPropertyChanged(12);
		    super.requestRebind();
	    }

	    @Override
	    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		    // Local field 0 is the State registered in executeBindings; any other local field
		    // returns false.
		    switch (localFieldId) {
			    case 0:
				    return onChangeVmIsPictures((State<Boolean>) object, fieldId);
		    }
		    return false;
	    }

	    private boolean onChangeVmIsPictures(State<Boolean> VmIsPictures, int fieldId) {
		    // Only field id 0 marks bit 0; returning true tells the base class the binding became
		    // dirty.
		    if (fieldId == 0) {
			    synchronized (this) {
				    mDirtyFlags |= 0x1L;
			    }
			    return true;
		    }
		    return false;
	    }

	    @Override
	    public void executeBindings() {
		    // The dirty bits are copied and cleared together under the lock, so a change made
		    // during the rest of this method sets fresh bits for the next pass instead of being
		    // lost.
		    long dirtyFlags;
		    synchronized (this) {
			    dirtyFlags = mDirtyFlags;
			    mDirtyFlags = 0;
		    }
		    boolean showPlaceholderGet = false;
		    State<Boolean> vmIsPictures;
		    PictureActivity.PictureStates vm = mVm;
		    Boolean vmShowPlaceholderGet = null;

		    // 0xb covers bits 0, 1 and 3. For example, setVm alone leaves 0x2, which passes here
		    // but fails the 0x8 test below, so visibility is recomputed without reattaching
		    // listeners.
		    if ((dirtyFlags & 0xbL) != 0) {
			    vmIsPictures = vm != null ? vm.showPlaceholder : null;
			    // Re-registering on each pass moves observation to the current vm's State; passing
			    // null when vm or its State is null drops the old observation.
			    updateRegistration(0, vmIsPictures);

			    if (vmIsPictures != null) {
				    vmShowPlaceholderGet = vmIsPictures.get();
			    }
			    // safeUnbox turns a null Boolean into false, so a missing vm or missing value
			    // reaches the visibility adapter as false.
			    showPlaceholderGet = ViewDataBinding.safeUnbox(vmShowPlaceholderGet);
		    }
		    // Listeners are attached only on a full rebind because the listener objects never
		    // change after construction.
		    if ((dirtyFlags & 0x8L) != 0) {
			    ViewBindingAdapters.setDebouncedClickListener(mIvAdjustClick, this.ivAdjust);
			    ViewBindingAdapters.setDebouncedClickListener(mIvBackClick, this.ivBack);
			    ViewBindingAdapters.setDebouncedClickListener(mIvCropClick, this.ivCrop);
			    ViewBindingAdapters.setDebouncedClickListener(mIvFilterClick, this.ivFilter);
			    ViewBindingAdapters.setDebouncedClickListener(mIvPrintClick, this.ivPrint);
			    ViewBindingAdapters.setDebouncedClickListener(mIvReplaceClick, this.ivReplace);
			    ViewBindingAdapters.setDebouncedClickListener(mIvRotateClick, this.ivRotate);
			    ViewBindingAdapters.setDebouncedClickListener(mTvAddPictureClick, this.tvAddPicture);
			    ViewBindingAdapters.setDebouncedClickListener(mTvAdjustClick, this.tvAdjust);
			    ViewBindingAdapters.setDebouncedClickListener(mTvCropClick, this.tvCrop);
			    ViewBindingAdapters.setDebouncedClickListener(mTvFilterClick, this.tvFilter);
			    ViewBindingAdapters.setDebouncedClickListener(mTvReplaceClick, this.tvReplace);
			    ViewBindingAdapters.setDebouncedClickListener(mTvRotateClick, this.tvRotate);
		    }
		    // Uses the same mask as the computation above, so the placeholder views are touched
		    // only when showPlaceholderGet was actually computed on this pass.
		    if ((dirtyFlags & 0xbL) != 0) {
			    ViewBindingAdapters.setVisibilityVisible(this.ivEmpty, showPlaceholderGet);
			    ViewBindingAdapters.setVisibilityVisible(this.tvAddPicture, showPlaceholderGet);
			    ViewBindingAdapters.setVisibilityVisible(this.tvEmpty, showPlaceholderGet);
		    }
	    }

	    /**
	     * Called by each ClickCallbackListener with the id it was built with. Ids 12 and 13, 10
	     * and 11, 8 and 9, 6 and 7, and 4 and 5 each give an icon and its label one handler
	     * method, and 3 shares hideExpandPanel with 4 and 5.
	     */
	    @Override
	    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		    switch(sourceId) {
			    case 13: {
				    // Reading mClick at click time means setClick takes effect without a rebind; a
				    // null handler makes the tap do nothing.
				    PictureClickHandler click = mClick;
				    boolean clickJavaLangObjectNull;
				    clickJavaLangObjectNull = (click) != (null);
				    if (clickJavaLangObjectNull) {
					    click.toggleParamPanel();
				    }
				    break;
			    }
			    case 3: {
				    PictureClickHandler click = mClick;
				    boolean clickJavaLangObjectNull;
				    clickJavaLangObjectNull = (click) != (null);
				    if (clickJavaLangObjectNull) {
					    click.hideExpandPanel();
				    }
				    break;
			    }
			    case 11: {
				    PictureClickHandler click = mClick;
				    boolean clickJavaLangObjectNull;
				    clickJavaLangObjectNull = (click) != (null);
				    if (clickJavaLangObjectNull) {
					    click.toggleFilterPanel();
				    }
				    break;
			    }
			    case 1: {
				    PictureClickHandler click = mClick;
				    boolean clickJavaLangObjectNull;
				    clickJavaLangObjectNull = (click) != (null);
				    if (clickJavaLangObjectNull) {
					    click.backClick();
				    }
				    break;
			    }
			    case 9: {
				    PictureClickHandler click = mClick;
				    boolean clickJavaLangObjectNull;
				    clickJavaLangObjectNull = (click) != (null);
				    if (clickJavaLangObjectNull) {
					    click.toggleRotatePanel();
				    }
				    break;
			    }
			    case 7: {
				    PictureClickHandler click = mClick;
				    boolean clickJavaLangObjectNull;
				    clickJavaLangObjectNull = (click) != (null);
				    if (clickJavaLangObjectNull) {
					    click.cropSelected();
				    }
				    break;
			    }
			    case 5: {
				    PictureClickHandler click = mClick;
				    boolean clickJavaLangObjectNull;
				    clickJavaLangObjectNull = (click) != (null);
				    if (clickJavaLangObjectNull) {
					    click.hideExpandPanel();
				    }
				    break;
			    }
			    // The print icon's listener, id 2, calls previewClick.
			    case 2: {
				    PictureClickHandler click = mClick;
				    boolean clickJavaLangObjectNull;
				    clickJavaLangObjectNull = (click) != (null);
				    if (clickJavaLangObjectNull) {
					    click.previewClick();
				    }
				    break;
			    }
			    case 12: {
				    PictureClickHandler click = mClick;
				    boolean clickJavaLangObjectNull;
				    clickJavaLangObjectNull = (click) != (null);
				    if (clickJavaLangObjectNull) {
					    click.toggleParamPanel();
				    }
				    break;
			    }
			    case 10: {
				    PictureClickHandler click = mClick;
				    boolean clickJavaLangObjectNull;
				    clickJavaLangObjectNull = (click) != (null);
				    if (clickJavaLangObjectNull) {
					    click.toggleFilterPanel();
				    }
				    break;
			    }
			    case 8: {
				    PictureClickHandler click = mClick;
				    boolean clickJavaLangObjectNull;
				    clickJavaLangObjectNull = (click) != (null);
				    if (clickJavaLangObjectNull) {
					    click.toggleRotatePanel();
				    }
				    break;
			    }
			    case 6: {
				    PictureClickHandler click = mClick;
				    boolean clickJavaLangObjectNull;
				    clickJavaLangObjectNull = (click) != (null);
				    if (clickJavaLangObjectNull) {
					    click.cropSelected();
				    }
				    break;
			    }
			    case 4: {
				    PictureClickHandler click = mClick;
				    boolean clickJavaLangObjectNull;
				    clickJavaLangObjectNull = (click) != (null);
				    if (clickJavaLangObjectNull) {
					    click.hideExpandPanel();
				    }
				    break;
			    }
		    }
	    }
	}
