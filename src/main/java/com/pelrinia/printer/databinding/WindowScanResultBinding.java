/*
 * Binds the window_scan_result layout, the largest here, to seventeen typed fields: a confirm
 * button, a card, five image views, five text views, a BarcodeView, three plain views, and the
 * root, which is exposed a second time as root. bind looks up sixteen child IDs in a fixed order.
 * It returns the instance only when every one is found; otherwise it throws an exception that
 * names the first missing ID. inflate creates the layout and hands it to bind.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;
import com.pelrinia.printer.label.view.BarcodeView;

public final class WindowScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * ivQrCode and ivQrcode are separate fields bound to two different IDs, iv_qr_code and
   * iv_qrcode, and both must be present in the layout.
   */
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivScanClose;

  @NonNull
  public final ImageView ivText;

  /**
   * This is the same object as the private rootView; it is exposed publicly through this field and
   * through getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvScanContent;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final BarcodeView vBarcode;

  /**
   * view1, view2 and viewTop are typed as plain View, so any kind of view with those IDs is
   * accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewTop;

  private WindowScanResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull CardView cvBg, @NonNull ImageView ivBarcode, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivScanClose, @NonNull ImageView ivText,
      @NonNull ConstraintLayout root, @NonNull TextView tvBarcode, @NonNull TextView tvQrCode,
      @NonNull TextView tvScanContent, @NonNull TextView tvScanTitle, @NonNull TextView tvText,
      @NonNull BarcodeView vBarcode, @NonNull View view1, @NonNull View view2,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cvBg = cvBg;
    this.ivBarcode = ivBarcode;
    this.ivQrCode = ivQrCode;
    this.ivQrcode = ivQrcode;
    this.ivScanClose = ivScanClose;
    this.ivText = ivText;
    this.root = root;
    this.tvBarcode = tvBarcode;
    this.tvQrCode = tvQrCode;
    this.tvScanContent = tvScanContent;
    this.tvScanTitle = tvScanTitle;
    this.tvText = tvText;
    this.vBarcode = vBarcode;
    this.view1 = view1;
    this.view2 = view2;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only supplies layout params. The addView
    // below attaches the root when attachToParent is true, so in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.window_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowScanResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the sixteen lookups, so after a break it holds the ID that failed,
    // and the message names the earliest missing view in this order.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cv_bg;
      CardView cvBg = ViewBindings.findChildViewById(rootView, id);
      if (cvBg == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_scan_close;
      ImageView ivScanClose = ViewBindings.findChildViewById(rootView, id);
      if (ivScanClose == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after the first seven views are found, and any missing view among
      // those seven is reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_barcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_scan_content;
      TextView tvScanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvScanContent == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_barcode;
      // The found view is assigned to BarcodeView; a view with this ID of another type throws
      // ClassCastException instead of taking the missing-ID path.
      BarcodeView vBarcode = ViewBindings.findChildViewById(rootView, id);
      if (vBarcode == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Five ImageViews, five
      // TextViews and three Views share types, so swapping two of them would still compile but
      // would bind the wrong fields.
      return new WindowScanResultBinding((ConstraintLayout) rootView, btnConfirm, cvBg, ivBarcode,
          ivQrCode, ivQrcode, ivScanClose, ivText, root, tvBarcode, tvQrCode, tvScanContent,
          tvScanTitle, tvText, vBarcode, view1, view2, viewTop);
    }
    // The int ID left in id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
