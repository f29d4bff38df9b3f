/*
 * Maps the activity_connect_scan layout to three typed views: a flashlight ImageView, a camera
 * PreviewView and a ViewfinderView. Both inflate overloads end in bind, which checks each ID in
 * turn and builds the binding only when all three are found; otherwise it throws naming the first
 * missing one.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.viewfinderview.ViewfinderView;
import com.pelrinia.printer.R;

public final class ActivityConnectScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Private: only bind calls this, once all three views have been found.
   */
  private ActivityConnectScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFlashlight, @NonNull PreviewView previewView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivFlashlight = ivFlashlight;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is forced to false so inflate returns the layout root itself, not parent; bind
    // needs that root, and the attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_connect_scan, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block with id left at the failing lookup, which the code
    // after the block turns into the error message.
    missingId: {
      // Order matters for the report: with iv_flashlight and viewfinder_view both missing, id
      // holds iv_flashlight at the break, so only that ID is named.
      id = R.id.iv_flashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityConnectScanBinding((ConstraintLayout) rootView, ivFlashlight, previewView,
          viewfinderView);
    }
    // getResourceName turns the int ID back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required view; on success none of the
    // fields is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
