/*
 * Binds the plantation list layout, a ConstraintLayout root holding one RecyclerView. Both inflate
 * overloads load R.layout.fragment_plantation_data and defer to bind, which requires the
 * plantationRecyclerView id and throws if it is absent.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrobex.highcourtmvvm.R;

public final class FragmentPlantationDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView plantationRecyclerView;

  private FragmentPlantationDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView plantationRecyclerView) {
    this.rootView = rootView;
    this.plantationRecyclerView = plantationRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlantationDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that has no parent and no layout params built from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called on parent when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_plantation_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlantationDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With one required view, id can only hold plantationRecyclerView when this block is left by
    // the break.
    missingId: {
      id = R.id.plantationRecyclerView;
      RecyclerView plantationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (plantationRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentPlantationDataBinding((ConstraintLayout) rootView,
          plantationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
