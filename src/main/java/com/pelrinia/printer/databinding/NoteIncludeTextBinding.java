/*
 * Binds the note_include_text layout: confirm and add image buttons, a title ConstraintLayout, a
 * TabLayout and a ViewPager2 page container. Callers get an instance through inflate, which
 * inflates the layout, attaches it if asked and then calls bind, or through bind on a tree that
 * already includes the layout. bind looks up the five children in order and throws on the first
 * one missing, so any returned instance has all fields set.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelrinia.printer.R;

public final class NoteIncludeTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ImageView btnTextAdd;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * This class only holds the TabLayout and the ViewPager2 and does nothing to link them, so tabs
   * and pages have to be connected by the caller.
   */
  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private NoteIncludeTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnConfirm,
      @NonNull ImageView btnTextAdd, @NonNull ConstraintLayout clTitle,
      @NonNull TabLayout tlTitle, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnTextAdd = btnTextAdd;
    this.clTitle = clTitle;
    this.tlTitle = tlTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteIncludeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteIncludeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives this layout's root; with attach true LayoutInflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.note_include_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteIncludeTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the failing view; for a tree with
    // btn_confirm but no btn_text_add, the message ends in id/btn_text_add and cl_title, tl_title
    // and vp_content are never searched.
    missingId: {
      id = R.id.btn_confirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_text_add;
      ImageView btnTextAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnTextAdd == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TabLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new NoteIncludeTextBinding((ConstraintLayout) rootView, btnConfirm, btnTextAdd,
          clTitle, tlTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
