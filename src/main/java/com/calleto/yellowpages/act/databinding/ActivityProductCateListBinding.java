/*
 * Binds the product-list-by-category layout: header blocks, an included search header, a spinner
 * with its label, a refreshable product list and a no-results text. inflate builds the tree and
 * bind resolves ten ids in a fixed order. It wraps the included header in its own
 * ViewHeadSearchBinding and throws naming the first id not found, so a returned binding always has
 * every field set.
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

public final class ActivityProductCateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockHeadTitle;

  @NonNull
  public final LinearLayout blockSpinnerProduct;

  /**
   * Binding of the included search header rather than a View; its views are reached through this
   * object.
   */
  @NonNull
  public final ViewHeadSearchBinding include;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView rvListProduct;

  /**
   * The spinner and tvSpinnerProduct are separate views; the binding sets no adapter on the
   * spinner and no text on the label.
   */
  @NonNull
  public final Spinner spinnerProduct;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshProductList;

  @NonNull
  public final TextView tvHeadTitleProduct;

  /**
   * Held whether or not it is shown; the binding does not change its visibility.
   */
  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final TextView tvSpinnerProduct;

  /**
   * Only bind calls this, once all ten lookups have returned non-null views.
   */
  private ActivityProductCateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockHeadTitle, @NonNull LinearLayout blockSpinnerProduct,
      @NonNull ViewHeadSearchBinding include, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView rvListProduct, @NonNull Spinner spinnerProduct,
      @NonNull SwipeRefreshLayout swipeRefreshProductList, @NonNull TextView tvHeadTitleProduct,
      @NonNull TextView tvNoResults, @NonNull TextView tvSpinnerProduct) {
    this.rootView = rootView;
    this.blockHeadTitle = blockHeadTitle;
    this.blockSpinnerProduct = blockSpinnerProduct;
    this.include = include;
    this.linearLayout2 = linearLayout2;
    this.rvListProduct = rvListProduct;
    this.spinnerProduct = spinnerProduct;
    this.swipeRefreshProductList = swipeRefreshProductList;
    this.tvHeadTitleProduct = tvHeadTitleProduct;
    this.tvNoResults = tvNoResults;
    this.tvSpinnerProduct = tvSpinnerProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params; when it is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_product_cate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCateListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before looking the view up, so a break leaves id naming the view that
      // failed.
      id = R.id.blockHeadTitle;
      LinearLayout blockHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockHeadTitle == null) {
        break missingId;
      }

      id = R.id.blockSpinnerProduct;
      LinearLayout blockSpinnerProduct = ViewBindings.findChildViewById(rootView, id);
      if (blockSpinnerProduct == null) {
        break missingId;
      }

      id = R.id.include;
      // The include tag's id lands on the included layout's root, so it is fetched as a plain View
      // before being wrapped.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built before the remaining six lookups, so if any of them fails, this nested binding is
      // discarded with the thrown exception.
      ViewHeadSearchBinding binding_include = ViewHeadSearchBinding.bind(include);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rvListProduct;
      RecyclerView rvListProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvListProduct == null) {
        break missingId;
      }

      id = R.id.spinnerProduct;
      Spinner spinnerProduct = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProduct == null) {
        break missingId;
      }

      id = R.id.swipeRefreshProductList;
      SwipeRefreshLayout swipeRefreshProductList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshProductList == null) {
        break missingId;
      }

      id = R.id.tvHeadTitleProduct;
      TextView tvHeadTitleProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitleProduct == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.tvSpinnerProduct;
      TextView tvSpinnerProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerProduct == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException if
      // it is not.
      return new ActivityProductCateListBinding((ConstraintLayout) rootView, blockHeadTitle,
          blockSpinnerProduct, binding_include, linearLayout2, rvListProduct, spinnerProduct,
          swipeRefreshProductList, tvHeadTitleProduct, tvNoResults, tvSpinnerProduct);
    }
    // Example: with tvNoResults absent, eight lookups pass, including the include header, id holds
    // R.id.tvNoResults, tvSpinnerProduct is never checked, and the message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
