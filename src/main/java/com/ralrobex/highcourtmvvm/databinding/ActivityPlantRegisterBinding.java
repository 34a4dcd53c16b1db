/*
 * Inflates or binds the plant registration screen and holds typed references to its ten named
 * child views and the root LinearLayout. Callers get an instance from either inflate overload,
 * which inflates R.layout.activity_plant_register and hands the root to bind. bind looks up each
 * child by id in a fixed order and builds the object only when every lookup succeeds. All
 * references are final and set once in the private constructor, so a binding always points into
 * one view tree.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.viewcomponent.FormEditText;
import com.app.viewcomponent.FormSpinner;
import com.google.android.material.button.MaterialButton;
import com.ralrobex.highcourtmvvm.R;

public final class ActivityPlantRegisterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to LinearLayout, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCaptureImg;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextView coordinates;

  @NonNull
  public final FormEditText etOther;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivSelectedImage;

  @NonNull
  public final LinearLayout locationEmptyLayout;

  @NonNull
  public final FormSpinner spinPlanttype;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBottomTask;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityPlantRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCaptureImg, @NonNull MaterialButton btnSubmit,
      @NonNull TextView coordinates, @NonNull FormEditText etOther, @NonNull EditText etRemark,
      @NonNull ImageView ivSelectedImage, @NonNull LinearLayout locationEmptyLayout,
      @NonNull FormSpinner spinPlanttype, @NonNull TextView tvAddress,
      @NonNull TextView tvBottomTask) {
    this.rootView = rootView;
    this.btnCaptureImg = btnCaptureImg;
    this.btnSubmit = btnSubmit;
    this.coordinates = coordinates;
    this.etOther = etOther;
    this.etRemark = etRemark;
    this.ivSelectedImage = ivSelectedImage;
    this.locationEmptyLayout = locationEmptyLayout;
    this.spinPlanttype = spinPlanttype;
    this.tvAddress = tvAddress;
    this.tvBottomTask = tvBottomTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, passing parent only so layout params can be built;
    // attaching is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plant_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same id lookups whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPlantRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this labeled block id still
    // holds the failing id; success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_capture_img;
      // findChildViewById searches below rootView and returns null when no view has the id, which
      // each check turns into a break.
      MaterialButton btnCaptureImg = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImg == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.coordinates;
      TextView coordinates = ViewBindings.findChildViewById(rootView, id);
      if (coordinates == null) {
        break missingId;
      }

      id = R.id.et_other;
      FormEditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_selected_image;
      ImageView ivSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImage == null) {
        break missingId;
      }

      id = R.id.location_empty_layout;
      LinearLayout locationEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationEmptyLayout == null) {
        break missingId;
      }

      id = R.id.spin_planttype;
      FormSpinner spinPlanttype = ViewBindings.findChildViewById(rootView, id);
      if (spinPlanttype == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bottom_task;
      TextView tvBottomTask = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTask == null) {
        break missingId;
      }

      // The cast happens only after all ten children were found; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityPlantRegisterBinding((LinearLayout) rootView, btnCaptureImg, btnSubmit,
          coordinates, etOther, etRemark, ivSelectedImage, locationEmptyLayout, spinPlanttype,
          tvAddress, tvBottomTask);
    }
    // Converts the numeric id to its resource name, such as
    // "com.ralrobex.highcourtmvvm:id/btn_submit", so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named: if both btn_submit and tv_address are absent, the
    // message names btn_submit because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
