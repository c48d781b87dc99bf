/*
 * Binds the product-category layout into typed fields: a search block, back and cancel header
 * controls, a category list, a search field and a title. inflate creates the tree from the layout
 * resource and passes its root to bind. bind resolves the six ids in order and either constructs
 * the binding or throws, naming the first id it could not find.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ActivityProductCateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockSearch;

  @NonNull
  public final ImageView btnHeadBack;

  /**
   * Typed as a LinearLayout rather than a button, so any click handling set on it applies to the
   * whole container.
   */
  @NonNull
  public final LinearLayout btnHeadCancel;

  @NonNull
  public final RecyclerView rvCateList;

  /**
   * The binding sets no adapter on this field, so it offers no suggestions until one is attached.
   */
  @NonNull
  public final AutoCompleteTextView searchCateProduct;

  @NonNull
  public final TextView tvHeadTitle;

  private ActivityProductCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockSearch, @NonNull ImageView btnHeadBack,
      @NonNull LinearLayout btnHeadCancel, @NonNull RecyclerView rvCateList,
      @NonNull AutoCompleteTextView searchCateProduct, @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.blockSearch = blockSearch;
    this.btnHeadBack = btnHeadBack;
    this.btnHeadCancel = btnHeadCancel;
    this.rvCateList = rvCateList;
    this.searchCateProduct = searchCateProduct;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root's layout
    // attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_product_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, from blockSearch through tvHeadTitle, and only the first
      // missing view in that order is reported.
      id = R.id.blockSearch;
      LinearLayout blockSearch = ViewBindings.findChildViewById(rootView, id);
      if (blockSearch == null) {
        break missingId;
      }

      id = R.id.btnHeadBack;
      ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBack == null) {
        break missingId;
      }

      id = R.id.btnHeadCancel;
      LinearLayout btnHeadCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadCancel == null) {
        break missingId;
      }

      id = R.id.rvCateList;
      RecyclerView rvCateList = ViewBindings.findChildViewById(rootView, id);
      if (rvCateList == null) {
        break missingId;
      }

      id = R.id.searchCateProduct;
      AutoCompleteTextView searchCateProduct = ViewBindings.findChildViewById(rootView, id);
      if (searchCateProduct == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityProductCateBinding((ConstraintLayout) rootView, blockSearch, btnHeadBack,
          btnHeadCancel, rvCateList, searchCateProduct, tvHeadTitle);
    }
    // Example: with rvCateList absent, three lookups pass, id stays at R.id.rvCateList, and the
    // message names that resource, with searchCateProduct and tvHeadTitle never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
