/*
 * Gives typed access to the nine views of activity_citizenprofile: two buttons, two plain edit
 * texts, two FormEditText fields, two FormSpinner fields and the address label. bind looks each
 * view up by id in field order and stops at the first one that is absent, so any binding it
 * returns holds all nine. The FormEditText fields are whole labelled fields, and their text is
 * read through getFieldValue() because the inner EditText is private to that class.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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

public final class ActivityCitizenprofileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDate;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final EditText etAddress;

  /**
   * A plain EditText, unlike etMob and etName, so it has no label, mandatory mark or showError().
   */
  @NonNull
  public final EditText etDob;

  /**
   * This is the whole FormEditText view, not its inner text field; its label and card come from
   * its own constructor.
   */
  @NonNull
  public final FormEditText etMob;

  @NonNull
  public final FormEditText etName;

  @NonNull
  public final FormSpinner spinDistrict;

  @NonNull
  public final FormSpinner spinSex;

  @NonNull
  public final TextView tvLableAddress;

  /**
   * Private, so instances come only from bind, with every argument already checked to be non-null.
   */
  private ActivityCitizenprofileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDate, @NonNull MaterialButton btnUpdate, @NonNull EditText etAddress,
      @NonNull EditText etDob, @NonNull FormEditText etMob, @NonNull FormEditText etName,
      @NonNull FormSpinner spinDistrict, @NonNull FormSpinner spinSex,
      @NonNull TextView tvLableAddress) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnUpdate = btnUpdate;
    this.etAddress = etAddress;
    this.etDob = etDob;
    this.etMob = etMob;
    this.etName = etName;
    this.spinDistrict = spinDistrict;
    this.spinSex = spinSex;
    this.tvLableAddress = tvLableAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitizenprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitizenprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating also runs the FormEditText constructors, which read their styled attributes and
    // inflate their own children.
    View root = inflater.inflate(R.layout.activity_citizenprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitizenprofileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order below; if et_mob and spin_sex are both missing, only et_mob is
    // reported.
    missingId: {
      id = R.id.btn_date;
      ImageButton btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_dob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_mob;
      // The lookup casts to FormEditText on assignment, so a view with this id of another type
      // throws ClassCastException.
      FormEditText etMob = ViewBindings.findChildViewById(rootView, id);
      if (etMob == null) {
        break missingId;
      }

      id = R.id.et_name;
      FormEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.spin_district;
      FormSpinner spinDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinDistrict == null) {
        break missingId;
      }

      id = R.id.spin_sex;
      FormSpinner spinSex = ViewBindings.findChildViewById(rootView, id);
      if (spinSex == null) {
        break missingId;
      }

      id = R.id.tv_lable_address;
      TextView tvLableAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLableAddress == null) {
        break missingId;
      }

      // Reached only when all nine lookups have found a view.
      return new ActivityCitizenprofileBinding((LinearLayout) rootView, btnDate, btnUpdate,
          etAddress, etDob, etMob, etName, spinDistrict, spinSex, tvLableAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
