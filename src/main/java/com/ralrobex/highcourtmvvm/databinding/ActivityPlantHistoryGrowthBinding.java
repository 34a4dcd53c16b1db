/*
 * Binds the activity_plant_history_growth layout: a LinearLayout root with a RecyclerView and a
 * SwipeRefreshLayout. The ids and field types match ActivityPlantHistoryBinding, but this class
 * inflates a different layout resource. The inflate methods create the tree and call bind. bind
 * either returns a holder with both views set or throws on the first id it cannot find.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrobex.highcourtmvvm.R;

public final class ActivityPlantHistoryGrowthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHistoryPlant;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so bind is the only source of instances and both fields are always non-null.
   */
  private ActivityPlantHistoryGrowthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewHistoryPlant, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.recyclerViewHistoryPlant = recyclerViewHistoryPlant;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantHistoryGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantHistoryGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below does so only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_plant_history_growth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantHistoryGrowthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id changes before each lookup. If the RecyclerView is missing, the break happens before
    // swipeContainer is ever searched for, and the message names recycler_view_history_plant.
    missingId: {
      id = R.id.recycler_view_history_plant;
      RecyclerView recyclerViewHistoryPlant = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistoryPlant == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Both children were found at this point; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityPlantHistoryGrowthBinding((LinearLayout) rootView,
          recyclerViewHistoryPlant, swipeContainer);
    }
    // Reports the missing view by resource name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
