/*
 * Wraps the activity_citizen_home layout in typed references: five MaterialButtons, two TextViews
 * and an inner LinearLayout. Inflation and an existing root both flow into bind, which finds each
 * required view by id in order. bind either builds the binding with every view present or throws
 * at the first absent id.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralrobex.highcourtmvvm.R;

public final class ActivityCitizenHomeBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; it is a separate object from
   * mainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so the view under this id must be a MaterialButton or a subclass.
   */
  @NonNull
  public final MaterialButton btnNewPlantResitration;

  @NonNull
  public final MaterialButton btnPlantHistory;

  /**
   * Found by searching below the root, so this id names an inner LinearLayout, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialButton savePlantDraftLocally;

  @NonNull
  public final MaterialButton savePlantGrowthLocally;

  @NonNull
  public final TextView tvCountPlant;

  @NonNull
  public final TextView tvCountPlantGrowth;

  @NonNull
  public final MaterialButton updatePlantGwoth;

  /**
   * bind is the only caller and passes the views in exactly this order.
   */
  private ActivityCitizenHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNewPlantResitration, @NonNull MaterialButton btnPlantHistory,
      @NonNull LinearLayout mainLayout, @NonNull MaterialButton savePlantDraftLocally,
      @NonNull MaterialButton savePlantGrowthLocally, @NonNull TextView tvCountPlant,
      @NonNull TextView tvCountPlantGrowth, @NonNull MaterialButton updatePlantGwoth) {
    this.rootView = rootView;
    this.btnNewPlantResitration = btnNewPlantResitration;
    this.btnPlantHistory = btnPlantHistory;
    this.mainLayout = mainLayout;
    this.savePlantDraftLocally = savePlantDraftLocally;
    this.savePlantGrowthLocally = savePlantGrowthLocally;
    this.tvCountPlant = tvCountPlant;
    this.tvCountPlantGrowth = tvCountPlantGrowth;
    this.updatePlantGwoth = updatePlantGwoth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitizenHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned unattached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitizenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so the inflater returns the layout root, which bind requires; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_citizen_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitizenHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so after a break id names the first absent view; if
    // mainLayout alone were absent, both earlier buttons are found and the error names mainLayout.
    missingId: {
      id = R.id.btnNewPlantResitration;
      MaterialButton btnNewPlantResitration = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPlantResitration == null) {
        break missingId;
      }

      id = R.id.btnPlantHistory;
      MaterialButton btnPlantHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnPlantHistory == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.savePlantDraftLocally;
      MaterialButton savePlantDraftLocally = ViewBindings.findChildViewById(rootView, id);
      if (savePlantDraftLocally == null) {
        break missingId;
      }

      id = R.id.savePlantGrowthLocally;
      MaterialButton savePlantGrowthLocally = ViewBindings.findChildViewById(rootView, id);
      if (savePlantGrowthLocally == null) {
        break missingId;
      }

      id = R.id.tv_count_plant;
      TextView tvCountPlant = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPlant == null) {
        break missingId;
      }

      id = R.id.tv_count_plant_growth;
      TextView tvCountPlantGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPlantGrowth == null) {
        break missingId;
      }

      id = R.id.updatePlantGwoth;
      MaterialButton updatePlantGwoth = ViewBindings.findChildViewById(rootView, id);
      if (updatePlantGwoth == null) {
        break missingId;
      }

      // All eight lookups succeeded here; the cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new ActivityCitizenHomeBinding((LinearLayout) rootView, btnNewPlantResitration,
          btnPlantHistory, mainLayout, savePlantDraftLocally, savePlantGrowthLocally, tvCountPlant,
          tvCountPlantGrowth, updatePlantGwoth);
    }
    // Produces a name like "com.ralrobex.highcourtmvvm:id/mainLayout" so the exception identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a caller never sees a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
