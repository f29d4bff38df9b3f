/*
 * Holds typed references to the views of the fragment_scan_device layout, together with two
 * bindable variables: a ScanClickProxy and a ScanDeviceFragment.ScanDeviceStates. The constructor
 * takes views that were already located and stores each one in a final field, so callers reach
 * them without findViewById. Concrete subclasses implement setClick and setVm, and the matching
 * getters only read the protected fields those setters are meant to fill. Every static inflate and
 * bind method ends in ViewDataBinding with R.layout.fragment_scan_device, and the short forms pass
 * DataBindingUtil's default component.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.ui.ScanDeviceFragment;
import com.pelrinia.printer.diy.ui.ScanClickProxy;

public abstract class FragmentScanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTitleFail;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references at once, so changing this one field moves those views together.
   */
  @NonNull
  public final Group groupStatus1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFailBack;

  @NonNull
  public final ImageView ivSearchFail1;

  @NonNull
  public final ImageView ivSearchFail2;

  @NonNull
  public final ImageView ivSearchFail3;

  @NonNull
  public final ImageView ivSearchFail4;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final TextView tvClearData;

  @NonNull
  public final TextView tvFailSkip;

  @NonNull
  public final TextView tvFindPrinter;

  @NonNull
  public final TextView tvFindPrinter2;

  @NonNull
  public final TextView tvLocatedNearPhone;

  @NonNull
  public final TextView tvMoreAssistance;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvNeedHelp2;

  @NonNull
  public final TextView tvPrinterTurnedOn;

  @NonNull
  public final TextView tvRestartingPrinterApp;

  @NonNull
  public final TextView tvScanConnect;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus1Hint;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final View view;

  @Bindable
  protected ScanClickProxy mClick;

  /**
   * Same contract as mClick, for the state holder that getVm returns.
   */
  @Bindable
  protected ScanDeviceFragment.ScanDeviceStates mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register
   * listeners on. Each view argument must be non-null to match its field's annotation.
   */
  public FragmentScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clTitle, ConstraintLayout clTitleFail,
      Group groupStatus1, ImageView ivBack, ImageView ivFailBack, ImageView ivSearchFail1,
      ImageView ivSearchFail2, ImageView ivSearchFail3, ImageView ivSearchFail4,
      LottieAnimationView lottieView, RecyclerView rvDeviceList, TextView tvClearData,
      TextView tvFailSkip, TextView tvFindPrinter, TextView tvFindPrinter2,
      TextView tvLocatedNearPhone, TextView tvMoreAssistance, TextView tvNeedHelp,
      TextView tvNeedHelp2, TextView tvPrinterTurnedOn, TextView tvRestartingPrinterApp,
      TextView tvScanConnect, TextView tvSkip, TextView tvStatus1, TextView tvStatus1Hint,
      TextView tvToolbarTitle, View view) {
    // Java requires super() to run first, before any final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clTitle = clTitle;
    this.clTitleFail = clTitleFail;
    this.groupStatus1 = groupStatus1;
    this.ivBack = ivBack;
    this.ivFailBack = ivFailBack;
    this.ivSearchFail1 = ivSearchFail1;
    this.ivSearchFail2 = ivSearchFail2;
    this.ivSearchFail3 = ivSearchFail3;
    this.ivSearchFail4 = ivSearchFail4;
    this.lottieView = lottieView;
    this.rvDeviceList = rvDeviceList;
    this.tvClearData = tvClearData;
    this.tvFailSkip = tvFailSkip;
    this.tvFindPrinter = tvFindPrinter;
    this.tvFindPrinter2 = tvFindPrinter2;
    this.tvLocatedNearPhone = tvLocatedNearPhone;
    this.tvMoreAssistance = tvMoreAssistance;
    this.tvNeedHelp = tvNeedHelp;
    this.tvNeedHelp2 = tvNeedHelp2;
    this.tvPrinterTurnedOn = tvPrinterTurnedOn;
    this.tvRestartingPrinterApp = tvRestartingPrinterApp;
    this.tvScanConnect = tvScanConnect;
    this.tvSkip = tvSkip;
    this.tvStatus1 = tvStatus1;
    this.tvStatus1Hint = tvStatus1Hint;
    this.tvToolbarTitle = tvToolbarTitle;
    this.view = view;
  }

  /**
   * getClick only returns mClick, so an implementation has to store the argument there for the
   * getter to see it. Refreshing views is left to that implementation.
   */
  public abstract void setClick(@Nullable ScanClickProxy click);

  @Nullable
  public ScanClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable ScanDeviceFragment.ScanDeviceStates vm);

  @Nullable
  public ScanDeviceFragment.ScanDeviceStates getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true, LayoutInflater adds the inflated view to root. With false, root only
   * supplies layout parameters. This overload delegates to the four-argument form using the
   * default component, which is null if none was set.
   */
  @NonNull
  public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScanDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads accept an explicit component, which may be null. inflateInternal
   * inflates R.layout.fragment_scan_device and creates the binding for it.
   */
  @Deprecated
  @NonNull
  public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanDeviceBinding>inflateInternal(inflater, R.layout.fragment_scan_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and no attachment.
    return ViewDataBinding.<FragmentScanDeviceBinding>inflateInternal(inflater, R.layout.fragment_scan_device, null, false, component);
  }

  @Deprecated
  public static FragmentScanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScanDeviceBinding)bind(component, view, R.layout.fragment_scan_device);
  }
}
