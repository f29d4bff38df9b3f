/*
 * Inflates the fragment_tattoo_content layout, a ConstraintLayout root holding one RecyclerView,
 * and exposes both. Both inflate methods go through bind, which looks the RecyclerView up by id
 * and throws if it is absent.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrinia.printer.R;

public final class FragmentTattooContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTattooContent;

  @NonNull
  public static FragmentTattooContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTattooContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tattoo_content, parent, false);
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

  private FragmentTattooContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTattooContent) {
    this.rootView = rootView;
    this.rvTattooContent = rvTattooContent;
  }

  @NonNull
  public static FragmentTattooContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_tattoo_content;
      RecyclerView rvTattooContent = ViewBindings.findChildViewById(rootView, id);
      if (rvTattooContent == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root throws ClassCastException.
      return new FragmentTattooContentBinding((ConstraintLayout) rootView, rvTattooContent);
    }
    // Reached only through break missingId, with id still holding the failed lookup, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
