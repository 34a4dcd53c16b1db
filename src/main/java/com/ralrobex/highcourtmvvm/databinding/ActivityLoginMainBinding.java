/*
 * Binds the activity_login_main layout: a LinearLayout root holding a login button, a remember-me
 * checkbox, a user text input and two text views. It has the same ids as ActivityLoginBinding
 * except that there is no main_high_court lookup. The inflate overloads produce the view tree and
 * hand it to bind. bind checks each child in turn and returns a holder whose fields are all
 * non-null.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ralrobex.highcourtmvvm.R;

public final class ActivityLoginMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox checkboxRememberMe;

  @NonNull
  public final TextInputEditText etUser;

  @NonNull
  public final TextView salsaPlantation;

  @NonNull
  public final TextView tvCallHelpline;

  /**
   * Private, so every instance comes from bind with each view already verified.
   */
  private ActivityLoginMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull CheckBox checkboxRememberMe,
      @NonNull TextInputEditText etUser, @NonNull TextView salsaPlantation,
      @NonNull TextView tvCallHelpline) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkboxRememberMe = checkboxRememberMe;
    this.etUser = etUser;
    this.salsaPlantation = salsaPlantation;
    this.tvCallHelpline = tvCallHelpline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater. The parent therefore only
    // contributes layout params unless attachToParent is true, and in that case it must not be
    // null.
    View root = inflater.inflate(R.layout.activity_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. id keeps the
    // value of the view that was missing; for example, a layout without salsa_plantation stops
    // here after three successful finds.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_remember_me;
      CheckBox checkboxRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRememberMe == null) {
        break missingId;
      }

      id = R.id.et_user;
      TextInputEditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.salsa_plantation;
      TextView salsaPlantation = ViewBindings.findChildViewById(rootView, id);
      if (salsaPlantation == null) {
        break missingId;
      }

      id = R.id.tv_call_helpline;
      TextView tvCallHelpline = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHelpline == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; a different root type raises
      // ClassCastException.
      return new ActivityLoginMainBinding((LinearLayout) rootView, btnLogin, checkboxRememberMe,
          etUser, salsaPlantation, tvCallHelpline);
    }
    // Converts the failing id to its resource name for the message; only the first missing view is
    // reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
