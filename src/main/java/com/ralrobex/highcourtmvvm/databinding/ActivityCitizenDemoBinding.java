/*
 * Gives typed access to the views of the activity_citizen_demo layout so callers need no
 * findViewById calls or casts of their own. Both inflate methods end in bind, which can also take
 * a root inflated elsewhere. bind looks up every required id in a fixed order and throws at the
 * first one it cannot find. Only when every lookup succeeds does the private constructor store the
 * views in final fields, so a binding never holds a null view.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrobex.highcourtmvvm.R;

public final class ActivityCitizenDemoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once in the constructor and is non-null, because bind refuses
   * to build the object if any lookup returns null.
   */
  @NonNull
  public final CardView btnNewPlantResitration;

  @NonNull
  public final CardView btnPlantHistory;

  @NonNull
  public final ImageView cardImage1;

  @NonNull
  public final ImageView cardImage2;

  @NonNull
  public final ImageView cardImage3;

  @NonNull
  public final ImageView cardImage4;

  @NonNull
  public final ImageView cardImage5;

  @NonNull
  public final TextView cardText1;

  @NonNull
  public final TextView cardText2;

  @NonNull
  public final TextView cardText3;

  @NonNull
  public final TextView cardText4;

  @NonNull
  public final TextView cardText5;

  @NonNull
  public final CardView savePlantDraftLocally;

  @NonNull
  public final CardView savePlantGrowthLocally;

  /**
   * Field names are the layout ids in camel case, so the id tv_count_plant becomes tvCountPlant
   * and tv_count_plant_growth becomes tvCountPlantGrowth.
   */
  @NonNull
  public final TextView tvCountPlant;

  @NonNull
  public final TextView tvCountPlantGrowth;

  @NonNull
  public final CardView updatePlantGwoth;

  /**
   * The only caller is bind, so the argument order must match that call exactly; swapping two
   * views of the same type, such as two CardViews, would still compile but store the wrong view in
   * each field.
   */
  private ActivityCitizenDemoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnNewPlantResitration, @NonNull CardView btnPlantHistory,
      @NonNull ImageView cardImage1, @NonNull ImageView cardImage2, @NonNull ImageView cardImage3,
      @NonNull ImageView cardImage4, @NonNull ImageView cardImage5, @NonNull TextView cardText1,
      @NonNull TextView cardText2, @NonNull TextView cardText3, @NonNull TextView cardText4,
      @NonNull TextView cardText5, @NonNull CardView savePlantDraftLocally,
      @NonNull CardView savePlantGrowthLocally, @NonNull TextView tvCountPlant,
      @NonNull TextView tvCountPlantGrowth, @NonNull CardView updatePlantGwoth) {
    this.rootView = rootView;
    this.btnNewPlantResitration = btnNewPlantResitration;
    this.btnPlantHistory = btnPlantHistory;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.cardImage3 = cardImage3;
    this.cardImage4 = cardImage4;
    this.cardImage5 = cardImage5;
    this.cardText1 = cardText1;
    this.cardText2 = cardText2;
    this.cardText3 = cardText3;
    this.cardText4 = cardText4;
    this.cardText5 = cardText5;
    this.savePlantDraftLocally = savePlantDraftLocally;
    this.savePlantGrowthLocally = savePlantGrowthLocally;
    this.tvCountPlant = tvCountPlant;
    this.tvCountPlantGrowth = tvCountPlantGrowth;
    this.updatePlantGwoth = updatePlantGwoth;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so a caller can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitizenDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout width and height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitizenDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent, which
    // bind needs; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_citizen_demo, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitizenDemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a null result breaks out with id holding the
    // first absent view; if cardImage3 were absent, the five earlier lookups succeed and the
    // exception names cardImage3 even if later views are also absent.
    missingId: {
      id = R.id.btnNewPlantResitration;
      // findChildViewById searches below rootView and returns null when no view has this id; a
      // view of another class under the id would fail with ClassCastException at this assignment.
      CardView btnNewPlantResitration = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPlantResitration == null) {
        break missingId;
      }

      id = R.id.btnPlantHistory;
      CardView btnPlantHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnPlantHistory == null) {
        break missingId;
      }

      id = R.id.cardImage1;
      ImageView cardImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage1 == null) {
        break missingId;
      }

      id = R.id.cardImage2;
      ImageView cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.cardImage3;
      ImageView cardImage3 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage3 == null) {
        break missingId;
      }

      id = R.id.cardImage4;
      ImageView cardImage4 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage4 == null) {
        break missingId;
      }

      id = R.id.cardImage5;
      ImageView cardImage5 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage5 == null) {
        break missingId;
      }

      id = R.id.cardText1;
      TextView cardText1 = ViewBindings.findChildViewById(rootView, id);
      if (cardText1 == null) {
        break missingId;
      }

      id = R.id.cardText2;
      TextView cardText2 = ViewBindings.findChildViewById(rootView, id);
      if (cardText2 == null) {
        break missingId;
      }

      id = R.id.cardText3;
      TextView cardText3 = ViewBindings.findChildViewById(rootView, id);
      if (cardText3 == null) {
        break missingId;
      }

      id = R.id.cardText4;
      TextView cardText4 = ViewBindings.findChildViewById(rootView, id);
      if (cardText4 == null) {
        break missingId;
      }

      id = R.id.cardText5;
      TextView cardText5 = ViewBindings.findChildViewById(rootView, id);
      if (cardText5 == null) {
        break missingId;
      }

      id = R.id.savePlantDraftLocally;
      CardView savePlantDraftLocally = ViewBindings.findChildViewById(rootView, id);
      if (savePlantDraftLocally == null) {
        break missingId;
      }

      id = R.id.savePlantGrowthLocally;
      CardView savePlantGrowthLocally = ViewBindings.findChildViewById(rootView, id);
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
      CardView updatePlantGwoth = ViewBindings.findChildViewById(rootView, id);
      if (updatePlantGwoth == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityCitizenDemoBinding((LinearLayout) rootView, btnNewPlantResitration,
          btnPlantHistory, cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardText1,
          cardText2, cardText3, cardText4, cardText5, savePlantDraftLocally, savePlantGrowthLocally,
          tvCountPlant, tvCountPlantGrowth, updatePlantGwoth);
    }
    // Resolves the numeric id to its full name, such as
    // "com.ralrobex.highcourtmvvm:id/btnPlantHistory", so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not declare it; no binding object exists when it is
    // thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
