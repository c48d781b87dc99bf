/*
 * Binds the product-list layout: inflate creates the view tree, and bind resolves an included
 * header, a LinearLayout, a RecyclerView and a SwipeRefreshLayout into final fields, or throws
 * naming the first missing id. The header is wrapped in its own ViewHeadTitleBinding, so its views
 * are reached through include.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included header; its root is the view carrying the include id.
   */
  @NonNull
  public final ViewHeadTitleBinding include;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshProduct;

  private ActivityProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeadTitleBinding include, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefreshProduct) {
    this.rootView = rootView;
    this.include = include;
    this.linearLayout2 = linearLayout2;
    this.rvList = rvList;
    this.swipeRefreshProduct = swipeRefreshProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching happens next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      // The include tag's id is given to the included layout's root, so it is looked up as a plain
      // View and then wrapped.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Created before the last three lookups, so it is discarded if any of them finds nothing and
      // the method throws.
      ViewHeadTitleBinding binding_include = ViewHeadTitleBinding.bind(include);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshProduct;
      SwipeRefreshLayout swipeRefreshProduct = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshProduct == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ActivityProductListBinding((ConstraintLayout) rootView, binding_include,
          linearLayout2, rvList, swipeRefreshProduct);
    }
    // Example: if swipeRefreshProduct alone is missing, three lookups pass and id is left at
    // R.id.swipeRefreshProduct, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
