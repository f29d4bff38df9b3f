/*
 * Binds the access-rights screen to a view-model of observable State values and to a click
 * handler. The screen has three permission rows (location, camera, photo album) and an included
 * toolbar binding. Setters and State change callbacks only assign fields and record what changed
 * as bits in mDirtyFlags before asking for a rebind. executeBindings later snapshots those bits,
 * re-reads the affected States, moves its observers onto them and writes icons, backgrounds, text
 * colors and text to the rows. Each row's tap goes through a ClickCallbackListener carrying a
 * source id, and _internalCallbackOnClick uses that id to either open app settings or launch that
 * row's permission request.
 */
package com.pelrinia.printer.databinding;

import callback.ClickCallbackHandler;
import callback.ClickCallbackListener;

import app.binding.ViewBindingAdapters;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.kunminx.architecture.ui.state.State;
import com.pelrinia.printer.BR;
import com.pelrinia.printer.R;
import com.pelrinia.printer.user.ui.AccessRightClickHandler;
import com.pelrinia.printer.user.ui.AccessRightFragment;

import java.util.ArrayList;

/**
 * Dirty-bit layout: 0x1 to 0x1000 follow registration slots 0 to 12 (bit = 1 << slot, slot 2 being
 * the included toolbar). 0x2000 marks a new vm, 0x4000 a new click handler and 0x8000 a full
 * invalidation.
 */
public class FragmentAccessRightBindingImpl extends FragmentAccessRightBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 20 is the size of the bindings array that mapBindings fills, and it must match the 20
        // passed in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The root view (index 0) contains one include_toolbar layout, whose binding lands in slot
        // 13 and becomes includeTitle.
        sIncludes.setIncludes(0
                , new String[]{"include_toolbar"}
                , new int[]{13}
                , new int[]{R.layout.include_toolbar});
        // Views with an id but no binding expression are given fixed slots 14 to 19, so the
        // constructor can pick the six row labels out of the array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_location_service1, 14);
        sViewsWithIds.put(R.id.tv_location_service2, 15);
        sViewsWithIds.put(R.id.tv_camera1, 16);
        sViewsWithIds.put(R.id.tv_camera2, 17);
        sViewsWithIds.put(R.id.tv_storage_permission1, 18);
        sViewsWithIds.put(R.id.tv_storage_permission2, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback291;
    @Nullable
    private final android.view.View.OnClickListener mCallback292;
    /**
     * The three listeners are created once in the constructor and never replaced, which is why
     * executeBindings attaches them only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback290;

    /**
     * mapBindings walks root once and returns the views indexed exactly as the private
     * constructor's casts expect.
     */
    public FragmentAccessRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentAccessRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots (0 to 12) shared by updateRegistration and
        // onFieldChange; every cast relies on the slot numbers fixed by sIncludes, sViewsWithIds
        // and the layout's bound views.
        super(bindingComponent, root, 13
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.pelrinia.printer.databinding.IncludeToolbarBinding) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
        );
        // The bound views carry layout tags that were used to find them during mapping; they are
        // cleared here now that the views are held in fields.
        this.clCamera.setTag(null);
        this.clOpen1.setTag(null);
        this.clOpen2.setTag(null);
        this.clOpen3.setTag(null);
        this.clPhotoAlbum.setTag(null);
        this.clPosition.setTag(null);
        setContainedBinding(this.includeTitle);
        this.ivOpen1.setTag(null);
        this.ivOpen2.setTag(null);
        this.ivOpen3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOpen1.setTag(null);
        this.tvOpen2.setTag(null);
        this.tvOpen3.setTag(null);
        // Associates this binding with the root view so a later bind or lookup on that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback290 = new ClickCallbackListener(this, 1);
        // Source ids 1, 2 and 3 match the case labels in _internalCallbackOnClick: 1 is the
        // location row (clPosition), 2 the camera row (clCamera), 3 the photo album row
        // (clPhotoAlbum).
        mCallback291 = new ClickCallbackListener(this, 2);
        mCallback292 = new ClickCallbackListener(this, 3);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8000, so the first
        // executeBindings attaches the listeners and fills every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8000 alone suffices: every mask tested in
            // executeBindings includes it, so all rows, listeners and toolbar variables get
            // rewritten.
            mDirtyFlags = 0x8000L;
        }
        // The included toolbar keeps its own dirty bits, so it has to be invalidated separately.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if either this binding or the included toolbar still has dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 45 and 12 are the same ids that setVm and setClick pass to notifyPropertyChanged. Any
        // other id changes nothing and returns false.
        boolean variableSet = true;
        if (45 == variableId) {
            setVm((com.pelrinia.printer.user.ui.AccessRightFragment.AccessRightStates) variable);
        } else if (12 == variableId) {
            setClick((com.pelrinia.printer.user.ui.AccessRightClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pelrinia.printer.user.ui.AccessRightFragment.AccessRightStates Vm) {
        // Only bit 0x2000 is marked here; the new vm's States are read and re-observed in
        // executeBindings. Example: after setVm, dirtyFlags = 0x2000, and 0x2000 & 0xa001 != 0, so
        // all twelve States are reloaded while the listener block (0x8000) is skipped.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.pelrinia.printer.user.ui.AccessRightClickHandler Click) {
        // 0x4000 is tested only by the 0xc000 mask, so a new handler just reaches the toolbar. The
        // row listeners read mClick at tap time and need no rebind.
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to the included toolbar as well as being set on this binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each handler marks bit 1 <<
        // slot. Example: a change to the State in slot 8 (location text) sets 0x100, which only
        // the 0xa100 mask catches, so only tvOpen1's text is rewritten.
        switch (localFieldId) {
            case 0:
                return onChangeVmCameraColor((com.kunminx.architecture.ui.state.State<Integer>) object, fieldId);
            case 1:
                return onChangeVmCameraImg((com.kunminx.architecture.ui.state.State<Integer>) object, fieldId);
            case 2:
                return onChangeIncludeTitle((com.pelrinia.printer.databinding.IncludeToolbarBinding) object, fieldId);
            case 3:
                return onChangeVmCameraBg((com.kunminx.architecture.ui.state.State<Integer>) object, fieldId);
            case 4:
                return onChangeVmCameraStr((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 5:
                return onChangeVmPositionColor((com.kunminx.architecture.ui.state.State<Integer>) object, fieldId);
            case 6:
                return onChangeVmPositionImg((com.kunminx.architecture.ui.state.State<Integer>) object, fieldId);
            case 7:
                return onChangeVmPhotoAlbumBg((com.kunminx.architecture.ui.state.State<Integer>) object, fieldId);
            case 8:
                return onChangeVmPositionStr((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 9:
                return onChangeVmPositionBg((com.kunminx.architecture.ui.state.State<Integer>) object, fieldId);
            case 10:
                return onChangeVmPhotoAlbumImg((com.kunminx.architecture.ui.state.State<Integer>) object, fieldId);
            case 11:
                return onChangeVmPhotoAlbumColor((com.kunminx.architecture.ui.state.State<Integer>) object, fieldId);
            case 12:
                return onChangeVmPhotoAlbumStr((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmCameraColor(com.kunminx.architecture.ui.state.State<Integer> VmCameraColor, int fieldId) {
        // Only BR._all, a change of the whole observed object, marks the bit and returns true;
        // other field ids return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCameraImg(com.kunminx.architecture.ui.state.State<Integer> VmCameraImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeTitle(com.pelrinia.printer.databinding.IncludeToolbarBinding IncludeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCameraBg(com.kunminx.architecture.ui.state.State<Integer> VmCameraBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCameraStr(com.kunminx.architecture.ui.state.State<java.lang.String> VmCameraStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPositionColor(com.kunminx.architecture.ui.state.State<Integer> VmPositionColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPositionImg(com.kunminx.architecture.ui.state.State<Integer> VmPositionImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPhotoAlbumBg(com.kunminx.architecture.ui.state.State<Integer> VmPhotoAlbumBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPositionStr(com.kunminx.architecture.ui.state.State<java.lang.String> VmPositionStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPositionBg(com.kunminx.architecture.ui.state.State<Integer> VmPositionBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPhotoAlbumImg(com.kunminx.architecture.ui.state.State<Integer> VmPhotoAlbumImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPhotoAlbumColor(com.kunminx.architecture.ui.state.State<Integer> VmPhotoAlbumColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPhotoAlbumStr(com.kunminx.architecture.ui.state.State<java.lang.String> VmPhotoAlbumStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change arriving while views are being
        // written sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmCameraColorGetValue = 0;
        java.lang.Integer vmCameraImgGetValue = null;
        java.lang.Integer vmCameraBgGetValue = null;
        // vm and click are read once into locals, so a setter running mid-pass cannot mix two
        // objects in one pass.
        com.pelrinia.printer.user.ui.AccessRightFragment.AccessRightStates vm = mVm;
        java.lang.String vmCameraStrGetValue = null;
        int vmPositionColorGetValue = 0;
        java.lang.Integer vmPositionImgGetValue = null;
        java.lang.Integer vmPhotoAlbumBgGetValue = null;
        java.lang.Integer vmPositionBgGetValue = null;
        java.lang.String vmPositionStrGetValue = null;
        java.lang.String vmPhotoAlbumStrGetValue = null;
        int vmPhotoAlbumColorGetValue = 0;
        java.lang.Integer vmPhotoAlbumImgGetValue = null;
        com.pelrinia.printer.user.ui.AccessRightClickHandler click = mClick;

        // 0xbffb is every bit except 0x4 (toolbar) and 0x4000 (click), which covers everything
        // that needs a State read.
        if ((dirtyFlags & 0xbffbL) != 0) {

            // Each row mask is 0xa000 plus that State's own bit. The State is re-read on a full
            // invalidation, on a new vm, or when that State alone changed.
            if ((dirtyFlags & 0xa001L) != 0) {

                // read vm.cameraColor.get()
                State<Integer> vmCameraColor = vm != null ? vm.getCameraIconColor() : null;
                // Moves the slot-0 observer onto the current State, or onto nothing when it is
                // null, so later changes come back through onFieldChange case 0.
                updateRegistration(0, vmCameraColor);
                // safeUnbox maps a null value to 0, so a missing vm or State yields color 0.
                vmCameraColorGetValue = ViewDataBinding.safeUnbox(vmCameraColor != null ? vmCameraColor.get() : null);
            }
            if ((dirtyFlags & 0xa002L) != 0) {

                // read vm.cameraImg.get()
                State<Integer> vmCameraImg = vm != null ? vm.getCameraIcon() : null;
                updateRegistration(1, vmCameraImg);
                vmCameraImgGetValue = vmCameraImg != null ? vmCameraImg.get() : null;
            }
            if ((dirtyFlags & 0xa008L) != 0) {

                // read vm.cameraBg.get()
                State<Integer> vmCameraBg = vm != null ? vm.getBackgroundColor() : null;
                // The camera, photo album and location background entries all take their State
                // from getBackgroundColor, each under its own slot (3, 7, 9) and bit.
                updateRegistration(3, vmCameraBg);
                vmCameraBgGetValue = vmCameraBg != null ? vmCameraBg.get() : null;
            }
            if ((dirtyFlags & 0xa010L) != 0) {

                // read vm.cameraStr.get()
                State<String> vmCameraStr = vm != null ? vm.getCameraText() : null;
                updateRegistration(4, vmCameraStr);
                vmCameraStrGetValue = vmCameraStr != null ? vmCameraStr.get() : null;
            }
            if ((dirtyFlags & 0xa020L) != 0) {

                // read vm.positionColor.get()
                State<Integer> vmPositionColor = vm != null ? vm.getLocationIconColor() : null;
                updateRegistration(5, vmPositionColor);
                vmPositionColorGetValue = ViewDataBinding.safeUnbox(vmPositionColor != null ? vmPositionColor.get() : null);
            }
            if ((dirtyFlags & 0xa040L) != 0) {

                // read vm.positionImg.get()
                State<Integer> vmPositionImg = vm != null ? vm.getLocationIcon() : null;
                updateRegistration(6, vmPositionImg);
                vmPositionImgGetValue = vmPositionImg != null ? vmPositionImg.get() : null;
            }
            if ((dirtyFlags & 0xa080L) != 0) {

                // read vm.photoAlbumBg.get()
                State<Integer> vmPhotoAlbumBg = vm != null ? vm.getBackgroundColor() : null;
                updateRegistration(7, vmPhotoAlbumBg);
                vmPhotoAlbumBgGetValue = vmPhotoAlbumBg != null ? vmPhotoAlbumBg.get() : null;
            }
            if ((dirtyFlags & 0xa100L) != 0) {

                // read vm.positionStr.get()
                State<String> vmPositionStr = vm != null ? vm.getLocationText() : null;
                updateRegistration(8, vmPositionStr);
                vmPositionStrGetValue = vmPositionStr != null ? vmPositionStr.get() : null;
            }
            if ((dirtyFlags & 0xa200L) != 0) {

                // read vm.positionBg.get()
                State<Integer> vmPositionBg = vm != null ? vm.getBackgroundColor() : null;
                updateRegistration(9, vmPositionBg);
                vmPositionBgGetValue = vmPositionBg != null ? vmPositionBg.get() : null;
            }
            if ((dirtyFlags & 0xa400L) != 0) {

                // read vm.photoAlbumImg.get()
                State<Integer> vmPhotoAlbumImg = vm != null ? vm.getStorageIcon() : null;
                updateRegistration(10, vmPhotoAlbumImg);
                vmPhotoAlbumImgGetValue = vmPhotoAlbumImg != null ? vmPhotoAlbumImg.get() : null;
            }
            if ((dirtyFlags & 0xa800L) != 0) {

                // read vm.photoAlbumColor.get()
                State<Integer> vmPhotoAlbumColor = vm != null ? vm.getStorageIconColor() : null;
                updateRegistration(11, vmPhotoAlbumColor);
                vmPhotoAlbumColorGetValue = ViewDataBinding.safeUnbox(vmPhotoAlbumColor != null ? vmPhotoAlbumColor.get() : null);
            }
            if ((dirtyFlags & 0xb000L) != 0) {

                // read vm.photoAlbumStr.get()
                State<String> vmPhotoAlbumStr = vm != null ? vm.getStorageText() : null;
                updateRegistration(12, vmPhotoAlbumStr);
                vmPhotoAlbumStrGetValue = vmPhotoAlbumStr != null ? vmPhotoAlbumStr.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {

            // Attached only under 0x8000, because the callbacks never change after construction.
            ViewBindingAdapters.setClickListener(mCallback291, this.clCamera);
            ViewBindingAdapters.setClickListener(mCallback292, this.clPhotoAlbum);
            ViewBindingAdapters.setClickListener(mCallback290, this.clPosition);
        }
        // Each write is guarded by the same mask as its read above, so whenever a view is touched
        // its local value was just refreshed.
        if ((dirtyFlags & 0xa200L) != 0) {

            // A null vm or State passes a null Integer to setBackgroundResourceId.
            ViewBindingAdapters.setBackgroundResourceId(this.clOpen1, vmPositionBgGetValue);
        }
        if ((dirtyFlags & 0xa008L) != 0) {

            ViewBindingAdapters.setBackgroundResourceId(this.clOpen2, vmCameraBgGetValue);
        }
        if ((dirtyFlags & 0xa080L) != 0) {

            ViewBindingAdapters.setBackgroundResourceId(this.clOpen3, vmPhotoAlbumBgGetValue);
        }
        // 0xc000 covers a full invalidation or a new click handler.
        if ((dirtyFlags & 0xc000L) != 0) {

            this.includeTitle.setClickInclude(click);
        }
        if ((dirtyFlags & 0xa000L) != 0) {

            // The toolbar receives the same vm object, and its own bindings apply it.
            this.includeTitle.setVmInclude(vm);
        }
        if ((dirtyFlags & 0xa040L) != 0) {

            // safeUnbox turns a null image id into 0 before setImageResource.
            this.ivOpen1.setImageResource(ViewDataBinding.safeUnbox(vmPositionImgGetValue));
        }
        if ((dirtyFlags & 0xa002L) != 0) {

            this.ivOpen2.setImageResource(ViewDataBinding.safeUnbox(vmCameraImgGetValue));
        }
        if ((dirtyFlags & 0xa400L) != 0) {

            this.ivOpen3.setImageResource(ViewDataBinding.safeUnbox(vmPhotoAlbumImgGetValue));
        }
        if ((dirtyFlags & 0xa020L) != 0) {

            // tvOpen1 is the location row: its color comes from slot 5 and its text from slot 8.
            ViewBindingAdapters.setTextColorRes(vmPositionColorGetValue, this.tvOpen1);
        }
        if ((dirtyFlags & 0xa100L) != 0) {

            TextViewBindingAdapter.setText(this.tvOpen1, vmPositionStrGetValue);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            ViewBindingAdapters.setTextColorRes(vmCameraColorGetValue, this.tvOpen2);
        }
        if ((dirtyFlags & 0xa010L) != 0) {

            TextViewBindingAdapter.setText(this.tvOpen2, vmCameraStrGetValue);
        }
        if ((dirtyFlags & 0xa800L) != 0) {

            ViewBindingAdapters.setTextColorRes(vmPhotoAlbumColorGetValue, this.tvOpen3);
        }
        if ((dirtyFlags & 0xb000L) != 0) {

            TextViewBindingAdapter.setText(this.tvOpen3, vmPhotoAlbumStrGetValue);
        }
        // Runs the toolbar's pending bindings after its variables were set above, so both layouts
        // update in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeTitle);
    }

    /**
     * With a null mClick every tap is ignored. Each row follows one pattern: if the permission is
     * already held, it calls openAppSettings; otherwise it asks for the permission through
     * that row's launcher.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_1) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        AccessRightClickHandler clickHandler = mClick;
        // whether the permission is already granted
        boolean clickHandlerFragmentHasPermission = false;
        // clickHandler.fragment
        AccessRightFragment clickHandlerFragment = null;


        switch (sourceId) {
            case 1: {
                // clickHandler
                clickHandler = mClick;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // clickHandler.fragment
                    clickHandlerFragment = clickHandler.fragment;
                    // clickHandler.fragment.hasLocationPermission()
                    clickHandlerFragmentHasPermission = clickHandlerFragment.hasLocationPermission();

                    // An already granted permission leads to openAppSettings rather than a
                    // second request.
                    if (clickHandlerFragmentHasPermission) {
                        clickHandlerFragment.openAppSettings();
                    } else {
                        // Coarse and fine location are requested together in a single launch.
                        ArrayList<String> permissions = new ArrayList<>();
                        permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
                        permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
                        clickHandlerFragment.locationPermissionLauncher.launch(permissions.toArray(new String[0]));
                    }

                }
                break;
            }
            case 2: {
                // clickHandler
                clickHandler = mClick;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // clickHandler.fragment
                    clickHandlerFragment = clickHandler.fragment;
                    // The camera row checks the permission directly with ContextCompat, unlike the
                    // other two rows, which ask the fragment. requireContext throws if the
                    // fragment is not attached.
                    clickHandlerFragmentHasPermission = ContextCompat.checkSelfPermission(clickHandlerFragment.requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

                    if (clickHandlerFragmentHasPermission) {
                        clickHandlerFragment.openAppSettings();
                    } else {
                        ArrayList<String> permissions = new ArrayList<>();
                        permissions.add(android.Manifest.permission.CAMERA);
                        clickHandlerFragment.cameraPermissionLauncher.launch(permissions.toArray(new String[0]));
                    }
                }
                break;
            }
            case 3: {
                // clickHandler
                clickHandler = mClick;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // clickHandler.fragment
                    clickHandlerFragment = clickHandler.fragment;
                    // clickHandler.fragment.hasStoragePermission()
                    clickHandlerFragmentHasPermission = clickHandlerFragment.hasStoragePermission();


                    if (clickHandlerFragmentHasPermission) {
                        clickHandlerFragment.openAppSettings();
                    } else {
                        ArrayList<String> permissions = new ArrayList<>();
                        // On API 33 (TIRAMISU) and later the photo permission is
                        // READ_MEDIA_IMAGES; earlier versions use READ_EXTERNAL_STORAGE. Example:
                        // SDK_INT 34 takes the first branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissions.add(android.Manifest.permission.READ_MEDIA_IMAGES);
                        } else {
                            permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        // The launcher always receives a single-element array here.
                        clickHandlerFragment.storagePermissionLauncher.launch(permissions.toArray(new String[0]));
                    }
                }
                break;
            }
        }
    }


    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
