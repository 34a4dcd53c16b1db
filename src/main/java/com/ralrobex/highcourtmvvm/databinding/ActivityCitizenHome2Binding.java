/*
 * Binds the views of the activity_citizen_home2 layout to typed final fields so activity code can
 * use them directly. A root view enters through inflate or bind; bind checks seventeen ids one
 * after another and either hands every found view to the private constructor or throws naming the
 * first absent id. The fields never change after construction, so a binding stays tied to the one
 * view tree it was built from.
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

/**
 * Instances come only from the static inflate and bind methods, since the constructor is private.
 */
public final class ActivityCitizenHome2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CardView fields are the tappable cards of this layout; none of them can be null in a
   * finished binding.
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

  /**
   * cardText1 to cardText5 are TextViews looked up separately from cardImage1 to cardImage5; bind
   * ties no text to any image.
   */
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
   * Holds the view with id tv_count_plant; the snake-case id is turned into this camel-case field
   * name.
   */
  @NonNull
  public final TextView tvCountPlant;

  @NonNull
  public final TextView tvCountPlantGrowth;

  @NonNull
  public final CardView updatePlantGwoth;

  /**
   * Receives views already checked by bind, so it assigns them without checks of its own; adding a
   * view means updating the field list, this signature and the call in bind together.
   */
  private ActivityCitizenHome2Binding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout for every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static ActivityCitizenHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is built detached and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitizenHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is this layout's root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_citizen_home2, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitizenHome2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnNewPlantResitration;
      // The lookup is generic, so the CardView type comes from the variable; a view of another
      // class with this id would throw ClassCastException here.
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

      // The same find-then-check pattern repeats for each view; a new view needs its own step
      // before the return, with id set first so the error can name it.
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

      // The ids tv_count_plant and tv_count_plant_growth use snake case, unlike most other ids
      // here, yet map to camel-case variables.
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

      // Runs only after every lookup found a view; rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityCitizenHome2Binding((LinearLayout) rootView, btnNewPlantResitration,
          btnPlantHistory, cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardText1,
          cardText2, cardText3, cardText4, cardText5, savePlantDraftLocally, savePlantGrowthLocally,
          tvCountPlant, tvCountPlantGrowth, updatePlantGwoth);
    }
    // Turns the id into a name like "com.ralrobex.highcourtmvvm:id/cardText3" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind declare nothing; the failure names one view even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
