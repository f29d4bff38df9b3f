/*
 * Binds the note_include_decals layout, a ConstraintLayout root holding a TabLayout, a ViewPager2,
 * a divider view, an error image and an error text. Both inflate overloads finish in bind, which
 * searches for each of the five children in turn and throws if any is absent. So a returned object
 * always has all of its fields set.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelrinia.printer.R;

public final class NoteIncludeDecalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStickerError;

  @NonNull
  public final TabLayout tlSticker;

  @NonNull
  public final AppCompatTextView tvStickerError;

  /**
   * Typed only as View, so bind accepts any view class under view_divider.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 vpContent;

  private NoteIncludeDecalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStickerError, @NonNull TabLayout tlSticker,
      @NonNull AppCompatTextView tvStickerError, @NonNull View viewDivider,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.ivStickerError = ivStickerError;
    this.tlSticker = tlSticker;
    this.tvStickerError = tvStickerError;
    this.viewDivider = viewDivider;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteIncludeDecalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteIncludeDecalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent can shape layout params, while the explicit addView below
    // controls attaching.
    View root = inflater.inflate(R.layout.note_include_decals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteIncludeDecalsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking the view up, so when the block is left, id names the first
    // missing child. For instance, with the error image and tabs present but tv_sticker_error
    // absent, the message names tv_sticker_error, and the divider and pager are not searched.
    missingId: {
      id = R.id.iv_sticker_error;
      AppCompatImageView ivStickerError = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerError == null) {
        break missingId;
      }

      id = R.id.tl_sticker;
      TabLayout tlSticker = ViewBindings.findChildViewById(rootView, id);
      if (tlSticker == null) {
        break missingId;
      }

      id = R.id.tv_sticker_error;
      AppCompatTextView tvStickerError = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerError == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // five children have been found.
      return new NoteIncludeDecalsBinding((ConstraintLayout) rootView, ivStickerError, tlSticker,
          tvStickerError, viewDivider, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
