/*
 * Declares the data-binding type for one plantation list item: it exposes the item's buttons, two
 * images and text views as final fields and holds the bindable CitizenPlantation that drives them.
 * The concrete subclass implements setPlantation and fills the views from the entity. inflate and
 * bind route through ViewDataBinding with R.layout.item_plantation_data, using
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.data.repository.local.db.entity.CitizenPlantation;
import com.ralrobex.highcourtmvvm.R;

public abstract class ItemPlantationDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnGetDirection;

  @NonNull
  public final Button btnUpdatePhoto;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final TextView plantationAddress;

  @NonNull
  public final TextView plantationCapturedOn;

  @NonNull
  public final TextView plantationCapturedOn2;

  @NonNull
  public final TextView plantationCoordinates;

  @NonNull
  public final TextView plantationDistrictName;

  @NonNull
  public final TextView plantationId;

  @NonNull
  public final TextView plantationRemark;

  @NonNull
  public final TextView textView;

  /**
   * Set through the subclass's setPlantation; getPlantation returns it, and it is null until an
   * item is assigned.
   */
  @Bindable
  protected CitizenPlantation mPlantation;

  /**
   * The order of these view parameters must match the subclass's super call, which takes each view
   * from a fixed slot of its bindings array.
   */
  protected ItemPlantationDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnGetDirection, Button btnUpdatePhoto, ImageView imageFirst,
      ImageView imageSecond, TextView plantationAddress, TextView plantationCapturedOn,
      TextView plantationCapturedOn2, TextView plantationCoordinates,
      TextView plantationDistrictName, TextView plantationId, TextView plantationRemark,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetDirection = btnGetDirection;
    this.btnUpdatePhoto = btnUpdatePhoto;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.plantationAddress = plantationAddress;
    this.plantationCapturedOn = plantationCapturedOn;
    this.plantationCapturedOn2 = plantationCapturedOn2;
    this.plantationCoordinates = plantationCoordinates;
    this.plantationDistrictName = plantationDistrictName;
    this.plantationId = plantationId;
    this.plantationRemark = plantationRemark;
    this.textView = textView;
  }

  /**
   * The subclass stores the entity, marks it dirty and requests a rebind, so the views are written
   * later in executeBindings, not inside this call.
   */
  public abstract void setPlantation(@Nullable CitizenPlantation plantation);

  @Nullable
  public CitizenPlantation getPlantation() {
    return mPlantation;
  }

  @NonNull
  public static ItemPlantationDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the deprecated two-argument overload below does the work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlantationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater build layout params for the item's root from that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlantationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves the concrete binding class for item_plantation_data.
    return ViewDataBinding.<ItemPlantationDataBinding>inflateInternal(inflater, R.layout.item_plantation_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPlantationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlantationDataBinding>inflateInternal(inflater, R.layout.item_plantation_data, null, false, component);
  }

  public static ItemPlantationDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlantationDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding is resolved for item_plantation_data before the cast
    // narrows the result.
    return (ItemPlantationDataBinding)bind(component, view, R.layout.item_plantation_data);
  }
}
