/*
 * Holds direct references to the views of the row_history_list layout: a CardView root with two
 * images and two text views. Both inflate overloads end in bind. bind looks up each child by id in
 * a fixed order and either builds the binding or throws, naming the first id it could not find, so
 * callers read fields instead of calling findViewById.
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

import com.ralrobex.highcourtmvvm.R;

public final class RowHistoryListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTaskImg;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  private RowHistoryListBinding(@NonNull CardView rootView, @NonNull ImageView ivTaskImg,
      @NonNull ImageView locationIcon, @NonNull TextView tvAddress, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivTaskImg = ivTaskImg;
    this.locationIcon = locationIcon;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false, so the parent can supply the root's layout
    // params. The view is then added only when attachToParent is set. With a null parent, the root
    // gets no layout params.
    View root = inflater.inflate(R.layout.row_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before testing the view, so a break leaves id naming exactly
    // the missing view. For example, a layout lacking tv_address fails on that id after both
    // images were found.
    missingId: {
      id = R.id.iv_task_img;
      ImageView ivTaskImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskImg == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; binding any other view type throws
      // ClassCastException here rather than the missing-id error.
      return new RowHistoryListBinding((CardView) rootView, ivTaskImg, locationIcon, tvAddress,
          tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
