/*
 * Holds the views of the row_draft_plant_list layout: a CardView root containing an upload button,
 * an image view and an address text view. Both inflate overloads delegate to bind. Because the
 * three-argument overload accepts a parent, it can inflate the card against a container and leave
 * attaching to the caller.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralrobex.highcourtmvvm.R;

public final class RowDraftPlantListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnUploadPlant;

  @NonNull
  public final ImageView ivTaskImg;

  @NonNull
  public final TextView tvAddress;

  /**
   * Private; only bind creates instances, and it does so after confirming all three children
   * exist.
   */
  private RowDraftPlantListBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnUploadPlant, @NonNull ImageView ivTaskImg,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.btnUploadPlant = btnUploadPlant;
    this.ivTaskImg = ivTaskImg;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDraftPlantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDraftPlantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a supplied parent only gives the card its layout params.
    // attachToParent true adds it immediately and requires a non-null parent.
    View root = inflater.inflate(R.layout.row_draft_plant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDraftPlantListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go btn_upload_plant, ivTaskImg, tv_address. If ivTaskImg is absent, the button is
    // found, id is left at R.id.ivTaskImg, and the break skips the remaining lookup.
    missingId: {
      id = R.id.btn_upload_plant;
      MaterialButton btnUploadPlant = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPlant == null) {
        break missingId;
      }

      id = R.id.ivTaskImg;
      ImageView ivTaskImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskImg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type makes this cast throw ClassCastException.
      return new RowDraftPlantListBinding((CardView) rootView, btnUploadPlant, ivTaskImg,
          tvAddress);
    }
    // Looks up the failing id's resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
