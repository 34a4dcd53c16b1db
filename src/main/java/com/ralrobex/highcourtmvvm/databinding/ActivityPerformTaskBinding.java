/*
 * Exposes the views of the activity_perform_task layout, which has a LinearLayout root. Its
 * children are capture and submit buttons, a remark edit text, a selected-image view, a nested
 * LinearLayout for the empty-location state, and address and bottom-task text views. inflate
 * creates the tree and delegates to bind. bind resolves all seven children by id and either
 * returns a complete holder or throws on the first absent one.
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

import com.google.android.material.button.MaterialButton;
import com.ralrobex.highcourtmvvm.R;

public final class ActivityPerformTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCaptureImg;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivSelectedImage;

  @NonNull
  public final LinearLayout locationEmptyLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBottomTask;

  /**
   * Private, so the only way to obtain an instance is through bind, which rejects null children
   * first.
   */
  private ActivityPerformTaskBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCaptureImg, @NonNull MaterialButton btnSubmit,
      @NonNull EditText etRemark, @NonNull ImageView ivSelectedImage,
      @NonNull LinearLayout locationEmptyLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvBottomTask) {
    this.rootView = rootView;
    this.btnCaptureImg = btnCaptureImg;
    this.btnSubmit = btnSubmit;
    this.etRemark = etRemark;
    this.ivSelectedImage = ivSelectedImage;
    this.locationEmptyLayout = locationEmptyLayout;
    this.tvAddress = tvAddress;
    this.tvBottomTask = tvBottomTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only if requested. Parent may be
    // null only when attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.activity_perform_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before its lookup, so a break always leaves id naming the failed view.
    // For example, if iv_selected_image is missing, four lookups run, the fifth is never reached,
    // and the message names iv_selected_image.
    missingId: {
      id = R.id.btn_capture_img;
      MaterialButton btnCaptureImg = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImg == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      // location_empty_layout is a child LinearLayout, separate from the root, and is required
      // like every other child.
      id = R.id.location_empty_layout;
      LinearLayout locationEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationEmptyLayout == null) {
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

      // All seven views were found when execution gets here. The root cast demands a LinearLayout.
      return new ActivityPerformTaskBinding((LinearLayout) rootView, btnCaptureImg, btnSubmit,
          etRemark, ivSelectedImage, locationEmptyLayout, tvAddress, tvBottomTask);
    }
    // Turns the failing numeric id into its resource name so the exception reports which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
