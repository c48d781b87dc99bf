/*
 * Maps the children of the activity_business_cate_list layout onto typed final fields, so callers
 * reach each view without looking it up themselves. An instance comes only from inflate or bind:
 * inflate builds the view tree and hands its root to bind. bind finds every required child by id,
 * wraps the included header in ViewHeadSearchBinding, and passes all of them to the private
 * constructor. getRoot then returns the top ConstraintLayout.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * View binding for the activity_business_cate_list layout: the search header, the category spinner and the business list.
 */
public final class ActivityBusinessCateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockSpinnerBusiness;

  /**
   * Holds the nested binding of the included header rather than the bare view, so the header's own
   * children are reached through this field.
   */
  @NonNull
  public final ViewHeadSearchBinding include;

  @NonNull
  public final RecyclerView rvListBusiness;

  @NonNull
  public final Spinner spinnerBusiness;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshBusinessList;

  @NonNull
  public final TextView tvHeadTitleBusiness;

  @NonNull
  public final TextView tvSpinnerBusiness;

  private ActivityBusinessCateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockSpinnerBusiness, @NonNull ViewHeadSearchBinding include,
      @NonNull RecyclerView rvListBusiness, @NonNull Spinner spinnerBusiness,
      @NonNull SwipeRefreshLayout swipeRefreshBusinessList, @NonNull TextView tvHeadTitleBusiness,
      @NonNull TextView tvSpinnerBusiness) {
    this.rootView = rootView;
    this.blockSpinnerBusiness = blockSpinnerBusiness;
    this.include = include;
    this.rvListBusiness = rvListBusiness;
    this.spinnerBusiness = spinnerBusiness;
    this.swipeRefreshBusinessList = swipeRefreshBusinessList;
    this.tvHeadTitleBusiness = tvHeadTitleBusiness;
    this.tvSpinnerBusiness = tvSpinnerBusiness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size layout params from parent
    // while the attach waits for the step below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_cate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCateListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and reaches
    // the exception. Lookups run in this order, so only the first absent id is reported; if
    // blockSpinnerBusiness is found but include is not, id still holds R.id.include.
    missingId: {
      id = R.id.blockSpinnerBusiness;
      LinearLayout blockSpinnerBusiness = ViewBindings.findChildViewById(rootView, id);
      if (blockSpinnerBusiness == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // ViewHeadSearchBinding.bind checks the header's own children and throws for any that are
      // missing.
      ViewHeadSearchBinding binding_include = ViewHeadSearchBinding.bind(include);

      id = R.id.rvListBusiness;
      RecyclerView rvListBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rvListBusiness == null) {
        break missingId;
      }

      id = R.id.spinnerBusiness;
      Spinner spinnerBusiness = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBusiness == null) {
        break missingId;
      }

      id = R.id.swipeRefreshBusinessList;
      SwipeRefreshLayout swipeRefreshBusinessList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshBusinessList == null) {
        break missingId;
      }

      id = R.id.tvHeadTitleBusiness;
      TextView tvHeadTitleBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitleBusiness == null) {
        break missingId;
      }

      id = R.id.tvSpinnerBusiness;
      TextView tvSpinnerBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerBusiness == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityBusinessCateListBinding((ConstraintLayout) rootView, blockSpinnerBusiness,
          binding_include, rvListBusiness, spinnerBusiness, swipeRefreshBusinessList,
          tvHeadTitleBusiness, tvSpinnerBusiness);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message
    // names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
