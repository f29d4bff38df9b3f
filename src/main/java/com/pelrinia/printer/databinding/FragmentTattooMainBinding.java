/*
 * Gives typed access to the views of the fragment_tattoo_main layout, which has a
 * CoordinatorLayout root. inflate creates the tree unattached and hands it to bind. bind looks up
 * fourteen views by id in a fixed order and builds the binding only when every lookup succeeds.
 * Otherwise it throws NullPointerException naming the first id it could not find. The root is
 * exposed twice, as getRoot() and as coordinatorLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrinia.printer.R;
import com.pelrinia.printer.tattoo.view.widget.ImageTabLayoutIndicator;
import com.pelrinia.printer.tattoo.view.widget.SelectedBoldTabLayout;

public final class FragmentTattooMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clCollapsed;

  @NonNull
  public final ConstraintLayout clCut;

  @NonNull
  public final ConstraintLayout clEdit;

  /**
   * Not looked up by id; bind casts the root itself into this field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCutIcon;

  @NonNull
  public final ImageView ivEditArrow;

  @NonNull
  public final ImageView ivEditIcon;

  /**
   * A custom tab class; if the view under this id is of another class, the assignment in bind
   * throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final SelectedBoldTabLayout scrollListenerTabLayout;

  @NonNull
  public final TextView tvCutEdit;

  @NonNull
  public final TextView tvTattoosEdit;

  @NonNull
  public final View vLine;

  @NonNull
  public final ImageTabLayoutIndicator vTabIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public static FragmentTattooMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTattooMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams while keeping the root
    // detached; it is added only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tattoo_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private FragmentTattooMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clCollapsed,
      @NonNull ConstraintLayout clCut, @NonNull ConstraintLayout clEdit,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivBanner,
      @NonNull ImageView ivCutIcon, @NonNull ImageView ivEditArrow, @NonNull ImageView ivEditIcon,
      @NonNull SelectedBoldTabLayout scrollListenerTabLayout, @NonNull TextView tvCutEdit,
      @NonNull TextView tvTattoosEdit, @NonNull View vLine,
      @NonNull ImageTabLayoutIndicator vTabIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clCollapsed = clCollapsed;
    this.clCut = clCut;
    this.clEdit = clEdit;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBanner = ivBanner;
    this.ivCutIcon = ivCutIcon;
    this.ivEditArrow = ivEditArrow;
    this.ivEditIcon = ivEditIcon;
    this.scrollListenerTabLayout = scrollListenerTabLayout;
    this.tvCutEdit = tvCutEdit;
    this.tvTattoosEdit = tvTattoosEdit;
    this.vLine = vLine;
    this.vTabIndicator = vTabIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTattooMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id before searching, so on a miss id still names the failed view;
      // only the first missing view in this order is reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_collapsed;
      ConstraintLayout clCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (clCollapsed == null) {
        break missingId;
      }

      id = R.id.cl_cut;
      ConstraintLayout clCut = ViewBindings.findChildViewById(rootView, id);
      if (clCut == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      // No lookup here; the cast throws ClassCastException if the layout root is not a
      // CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_cut_icon;
      ImageView ivCutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCutIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit_arrow;
      ImageView ivEditArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEditArrow == null) {
        break missingId;
      }

      id = R.id.iv_edit_icon;
      ImageView ivEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.scroll_listener_tab_layout;
      SelectedBoldTabLayout scrollListenerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollListenerTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cut_edit;
      TextView tvCutEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCutEdit == null) {
        break missingId;
      }

      id = R.id.tv_tattoos_edit;
      TextView tvTattoosEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvTattoosEdit == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_tab_indicator;
      ImageTabLayoutIndicator vTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vTabIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This is the last lookup; reaching the constructor call means all fourteen returned
      // non-null, which backs the @NonNull on every field.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTattooMainBinding((CoordinatorLayout) rootView, appBarLayout, clCollapsed,
          clCut, clEdit, coordinatorLayout, ivBanner, ivCutIcon, ivEditArrow, ivEditIcon,
          scrollListenerTabLayout, tvCutEdit, tvTattoosEdit, vLine, vTabIndicator, viewPager);
    }
    // Example: if iv_banner is absent, the four lookups before it pass, id is left at
    // R.id.iv_banner, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
