/*
 * Gives typed access to the ten views of activity_home: two buttons, a spinner and seven text
 * views. inflate builds the tree from the layout, and bind looks each child up by id so that
 * callers get direct fields instead of repeated searches. A layout missing any one of these ids
 * cannot be bound: bind throws a NullPointerException naming the first absent id.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralrobex.highcourtmvvm.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPerform;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final Spinner spinCase;

  @NonNull
  public final TextView tvAdvocateName;

  @NonNull
  public final TextView tvAssignTask;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvJudgeName;

  @NonNull
  public final TextView tvLitigantName;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * The arguments follow the alphabetical order of their ids, which is also the order in which
   * bind finds them.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPerform,
      @NonNull MaterialButton btnView, @NonNull Spinner spinCase, @NonNull TextView tvAdvocateName,
      @NonNull TextView tvAssignTask, @NonNull TextView tvEndDate, @NonNull TextView tvJudgeName,
      @NonNull TextView tvLitigantName, @NonNull TextView tvOrderDate,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnPerform = btnPerform;
    this.btnView = btnView;
    this.spinCase = spinCase;
    this.tvAdvocateName = tvAdvocateName;
    this.tvAssignTask = tvAssignTask;
    this.tvEndDate = tvEndDate;
    this.tvJudgeName = tvJudgeName;
    this.tvLitigantName = tvLitigantName;
    this.tvOrderDate = tvOrderDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout parameters
    // during this inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if tv_judge_name is absent, the first six lookups succeed. The seventh breaks
    // out with id still R.id.tv_judge_name, and the exception message ends in id/tv_judge_name.
    missingId: {
      id = R.id.btn_perform;
      MaterialButton btnPerform = ViewBindings.findChildViewById(rootView, id);
      if (btnPerform == null) {
        break missingId;
      }

      id = R.id.btn_view;
      MaterialButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.spin_case;
      // The assignment casts to Spinner, so a view with this id of another type throws
      // ClassCastException rather than being skipped.
      Spinner spinCase = ViewBindings.findChildViewById(rootView, id);
      if (spinCase == null) {
        break missingId;
      }

      id = R.id.tv_advocate_name;
      TextView tvAdvocateName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvocateName == null) {
        break missingId;
      }

      id = R.id.tv_assign_task;
      TextView tvAssignTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignTask == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_judge_name;
      TextView tvJudgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeName == null) {
        break missingId;
      }

      id = R.id.tv_litigant_name;
      TextView tvLitigantName = ViewBindings.findChildViewById(rootView, id);
      if (tvLitigantName == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ActivityHomeBinding((LinearLayout) rootView, btnPerform, btnView, spinCase,
          tvAdvocateName, tvAssignTask, tvEndDate, tvJudgeName, tvLitigantName, tvOrderDate,
          tvStartDate);
    }
    // Runs only after a break, so id is the absent view's id; getResourceName turns it into the
    // readable package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
