/*
 * Wraps the window_permissions layout so callers get its root and thirteen child views as final,
 * typed fields. An inflate overload builds the views and hands the new root to bind, or bind can
 * be called on a tree that already exists. bind looks up each child by id under the root and
 * builds the object only when all are found; otherwise it throws, naming the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowPermissionsBinding implements ViewBinding {
  /**
   * The layout's root itself, exposed only through getRoot; clPermissions is a separate child
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPermissions;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvBluetoothTip;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvCountersign;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionTip;

  /**
   * Private, so bind is the only caller and every reference arrives already null-checked.
   */
  private WindowPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPermissions, @NonNull ImageView ivBluetooth,
      @NonNull ImageView ivClose, @NonNull ImageView ivImg, @NonNull ImageView ivPosition,
      @NonNull TextView tvBluetooth, @NonNull TextView tvBluetoothTip,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvCountersign, @NonNull TextView tvPosition,
      @NonNull TextView tvPositionTip) {
    this.rootView = rootView;
    this.clPermissions = clPermissions;
    this.ivBluetooth = ivBluetooth;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivPosition = ivPosition;
    this.tvBluetooth = tvBluetooth;
    this.tvBluetoothTip = tvBluetoothTip;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvCountersign = tvCountersign;
    this.tvPosition = tvPosition;
    this.tvPositionTip = tvPositionTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching inside inflate would make it return
    // the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.window_permissions, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPermissionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // A break skips the constructor call and lands at the error lines with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.clPermissions;
      // findChildViewById searches the root's children and their subtrees, not the root itself; a
      // view with this id but of another class throws ClassCastException here, not the
      // missing-view message.
      ConstraintLayout clPermissions = ViewBindings.findChildViewById(rootView, id);
      if (clPermissions == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth;
      ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      TextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_tip;
      TextView tvBluetoothTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothTip == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_countersign;
      TextView tvCountersign = ViewBindings.findChildViewById(rootView, id);
      if (tvCountersign == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_tip;
      TextView tvPositionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTip == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout and runs only after all thirteen
      // lookups pass.
      return new WindowPermissionsBinding((ConstraintLayout) rootView, clPermissions, ivBluetooth,
          ivClose, ivImg, ivPosition, tvBluetooth, tvBluetoothTip, tvContent1, tvContent2,
          tvContent3, tvCountersign, tvPosition, tvPositionTip);
    }
    // getResourceName gives the id's package:type/entry name; for example, if only iv_position is
    // missing, the first four lookups succeed, id holds R.id.iv_position and the message ends in
    // id/iv_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
