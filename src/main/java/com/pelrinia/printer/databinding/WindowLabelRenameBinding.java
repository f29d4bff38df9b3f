/*
 * Binds the window_label_rename layout. bind finds a Button, an EditText, an ImageView and two
 * TextViews by id and stores them with the root, and inflate creates the tree and calls bind. A
 * holder exists only when all five children were found, so callers can use its fields without null
 * checks.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class WindowLabelRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etRename;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvRenameNum;

  @NonNull
  public static WindowLabelRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflated root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLabelRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the return value is the layout root. A true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.window_label_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, with arguments in field order. bind is its only caller, so a holder cannot be built
   * with a missing view.
   */
  private WindowLabelRenameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etRename, @NonNull ImageView ivClose, @NonNull TextView tvRename,
      @NonNull TextView tvRenameNum) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etRename = etRename;
    this.ivClose = ivClose;
    this.tvRename = tvRename;
    this.tvRenameNum = tvRenameNum;
  }

  @NonNull
  public static WindowLabelRenameBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      // Checked first, so a layout missing btn_confirm reports that id whatever else is absent.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_rename;
      EditText etRename = ViewBindings.findChildViewById(rootView, id);
      if (etRename == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_rename_num;
      TextView tvRenameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameNum == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all five lookups succeed and throws
      // ClassCastException for a root of another class.
      return new WindowLabelRenameBinding((ConstraintLayout) rootView, btnConfirm, etRename,
          ivClose, tvRename, tvRenameNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
