/*
 * Gives typed access to the login screen views in activity_citizen_login, whose root is a
 * RelativeLayout. inflate and bind both end in bind, which requires all five views and throws at
 * the first absent one; otherwise the private constructor stores them in final fields.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.util.EasyGifView;
import com.google.android.material.textfield.TextInputEditText;
import com.ralrobex.highcourtmvvm.R;

public final class ActivityCitizenLoginBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which getRoot returns and bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox checkboxRememberMeCitizen;

  /**
   * Typed as EasyGifView, so the view under this id must be of that class.
   */
  @NonNull
  public final EasyGifView easyGifView;

  /**
   * A TextInputEditText, so the view under et_user must be of that class.
   */
  @NonNull
  public final TextInputEditText etUser;

  @NonNull
  public final LinearLayout layoutLoginPanel;

  /**
   * Called only from bind, with every argument already known to be non-null.
   */
  private ActivityCitizenLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull CheckBox checkboxRememberMeCitizen,
      @NonNull EasyGifView easyGifView, @NonNull TextInputEditText etUser,
      @NonNull LinearLayout layoutLoginPanel) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkboxRememberMeCitizen = checkboxRememberMeCitizen;
    this.easyGifView = easyGifView;
    this.etUser = etUser;
    this.layoutLoginPanel = layoutLoginPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitizenLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitizenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off so the inflater returns the layout root for bind; addView below attaches
    // it instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_citizen_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitizenLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, and id keeps the one that failed; if et_user were absent,
    // the error names et_user even when layout_login_panel is also absent.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_remember_me_citizen;
      CheckBox checkboxRememberMeCitizen = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRememberMeCitizen == null) {
        break missingId;
      }

      id = R.id.easyGifView;
      EasyGifView easyGifView = ViewBindings.findChildViewById(rootView, id);
      if (easyGifView == null) {
        break missingId;
      }

      id = R.id.et_user;
      TextInputEditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.layout_login_panel;
      LinearLayout layoutLoginPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginPanel == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, throwing ClassCastException if it is another type.
      return new ActivityCitizenLoginBinding((RelativeLayout) rootView, btnLogin,
          checkboxRememberMeCitizen, easyGifView, etUser, layoutLoginPanel);
    }
    // Resolves the id to a name like "com.ralrobex.highcourtmvvm:id/et_user" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and inflate declare no exception for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
