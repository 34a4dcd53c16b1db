/*
 * Gives typed access to the card, label and spinner of the view_form_spinner layout. inflate adds
 * the layout's views straight into the given parent and then binds that parent, so the binding's
 * root is the caller's own ViewGroup. bind searches under that root for the three ids and throws
 * with the resource name of the first one missing.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralrobex.highcourtmvvm.R;

public final class ViewFormSpinnerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final Spinner viewSpinner;

  private ViewFormSpinnerBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
      @NonNull TextView tvLable, @NonNull Spinner viewSpinner) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvLable = tvLable;
    this.viewSpinner = viewSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is always attached to it and becomes the root. A
    // null parent fails here with a NullPointerException naming it, instead of inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_form_spinner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFormSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.view_spinner;
      Spinner viewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinner == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view that contains the three ids can
      // be bound.
      return new ViewFormSpinnerBinding(rootView, cardView, tvLable, viewSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
