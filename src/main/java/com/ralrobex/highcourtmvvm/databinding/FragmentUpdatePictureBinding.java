/*
 * Declares the data-binding type for the picture update layout: it holds the RecyclerView and a
 * bindable PlantViewModel, while a subclass supplies setViewModel and the binding logic. The
 * static inflate and bind methods route through ViewDataBinding with
 * R.layout.fragment_update_picture, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.citizen.PlantViewModel;
import com.ralrobex.highcourtmvvm.R;

public abstract class FragmentUpdatePictureBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it and it stays null until one is
   * set.
   */
  @Bindable
  protected PlantViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked for this
   * layout.
   */
  protected FragmentUpdatePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable PlantViewModel viewModel);

  @Nullable
  public PlantViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpdatePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpdatePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdatePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal goes through DataBindingUtil, which picks the concrete binding class
    // registered for this layout id.
    return ViewDataBinding.<FragmentUpdatePictureBinding>inflateInternal(inflater, R.layout.fragment_update_picture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUpdatePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdatePictureBinding>inflateInternal(inflater, R.layout.fragment_update_picture, null, false, component);
  }

  public static FragmentUpdatePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdatePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding is resolved for fragment_update_picture; the cast
    // then narrows the result to this type.
    return (FragmentUpdatePictureBinding)bind(component, view, R.layout.fragment_update_picture);
  }
}
