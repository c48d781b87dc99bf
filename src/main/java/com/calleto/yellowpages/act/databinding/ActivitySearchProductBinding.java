/*
 * Binds activity_search_product to four typed fields: the back image, a cancel text view, the
 * query EditText and the result list. inflate builds the layout and routes its root through bind.
 * bind checks each child id in turn, stops at the first missing one and throws. A returned binding
 * keeps its views unchanged.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * View binding for the activity_search_product layout: the search box and the result list.
 */
public final class ActivitySearchProductBinding implements ViewBinding {
  /**
   * Private, returned through getRoot as the view the caller places on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnHeadBackProduct;

  @NonNull
  public final TextView btnHeadCancelProduct;

  @NonNull
  public final EditText edtSearchProduct;

  @NonNull
  public final RecyclerView rvListSearchProducts;

  private ActivitySearchProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnHeadBackProduct, @NonNull TextView btnHeadCancelProduct,
      @NonNull EditText edtSearchProduct, @NonNull RecyclerView rvListSearchProducts) {
    this.rootView = rootView;
    this.btnHeadBackProduct = btnHeadBackProduct;
    this.btnHeadCancelProduct = btnHeadCancelProduct;
    this.edtSearchProduct = edtSearchProduct;
    this.rvListSearchProducts = rvListSearchProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's layout params, because attachToRoot is false; attaching,
    // if requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchProductBinding bind(@NonNull View rootView) {
    int id;
    // Every check that finds null leaves this block at once, with id still set to the view that
    // failed. For a layout lacking only rvListSearchProducts, the first three lookups succeed and
    // the fourth breaks out with R.id.rvListSearchProducts.
    missingId: {
      id = R.id.btnHeadBackProduct;
      ImageView btnHeadBackProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBackProduct == null) {
        break missingId;
      }

      id = R.id.btnHeadCancelProduct;
      TextView btnHeadCancelProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadCancelProduct == null) {
        break missingId;
      }

      id = R.id.edtSearchProduct;
      EditText edtSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchProduct == null) {
        break missingId;
      }

      id = R.id.rvListSearchProducts;
      RecyclerView rvListSearchProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvListSearchProducts == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ActivitySearchProductBinding((ConstraintLayout) rootView, btnHeadBackProduct,
          btnHeadCancelProduct, edtSearchProduct, rvListSearchProducts);
    }
    // The missing view's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
