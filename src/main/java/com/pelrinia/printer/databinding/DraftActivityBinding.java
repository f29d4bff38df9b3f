/*
 * Wraps the draft screen layout, whose root is a ConstraintLayout. It holds a toolbar and bottom
 * bar, an empty-state group with its image and text, a RecyclerView list, and text, image and
 * plain views for manage, delete, select all, manuscript and print record. inflate builds the tree
 * from draft_activity, attaches it only on request and hands the root to bind. bind resolves the
 * fifteen children in field order and stops at the first one it cannot find, throwing with that
 * id's name. It calls the private constructor only once all fifteen are present, so every field of
 * a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class DraftActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvManuscript;

  @NonNull
  public final TextView tvPrintRecord;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * viewManuscript and viewPrintRecord are typed only as View, so callers get no widget-specific
   * methods on them.
   */
  @NonNull
  public final View viewManuscript;

  @NonNull
  public final View viewPrintRecord;

  /**
   * Private, so the only way to build one is through bind, after every lookup has succeeded.
   */
  private DraftActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clToolbar,
      @NonNull Group groupEmpty, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivManage, @NonNull RecyclerView rvList, @NonNull TextView tvDelete,
      @NonNull TextView tvEmpty, @NonNull TextView tvManage, @NonNull TextView tvManuscript,
      @NonNull TextView tvPrintRecord, @NonNull TextView tvSelectAll, @NonNull View viewManuscript,
      @NonNull View viewPrintRecord) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clToolbar = clToolbar;
    this.groupEmpty = groupEmpty;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivManage = ivManage;
    this.rvList = rvList;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.tvManage = tvManage;
    this.tvManuscript = tvManuscript;
    this.tvPrintRecord = tvPrintRecord;
    this.tvSelectAll = tvSelectAll;
    this.viewManuscript = viewManuscript;
    this.viewPrintRecord = viewPrintRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attachToParent must be false here and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draft_activity, parent, false);
    // Adding after a detached inflate keeps root as the inflated view; attaching needs a non-null
    // parent or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftActivityBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor. For example,
    // if tv_delete is absent, id still holds R.id.tv_delete: the seven lookups before it
    // succeeded, the remaining seven are never tried, and the exception names tv_delete.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_manage;
      ImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_manuscript;
      TextView tvManuscript = ViewBindings.findChildViewById(rootView, id);
      if (tvManuscript == null) {
        break missingId;
      }

      id = R.id.tv_print_record;
      TextView tvPrintRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintRecord == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.view_manuscript;
      View viewManuscript = ViewBindings.findChildViewById(rootView, id);
      if (viewManuscript == null) {
        break missingId;
      }

      id = R.id.view_print_record;
      View viewPrintRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewPrintRecord == null) {
        break missingId;
      }

      // The cast relies on the layout root being a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new DraftActivityBinding((ConstraintLayout) rootView, clBottom, clToolbar, groupEmpty,
          ivBack, ivEmpty, ivManage, rvList, tvDelete, tvEmpty, tvManage, tvManuscript,
          tvPrintRecord, tvSelectAll, viewManuscript, viewPrintRecord);
    }
    // The end of the block is reached only through a break, so id names the view that was missing;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
