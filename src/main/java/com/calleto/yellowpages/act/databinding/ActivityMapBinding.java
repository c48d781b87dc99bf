/*
 * Binds the map screen's layout, rooted at a ConstraintLayout, into typed fields: a header, a
 * search field, location texts, and a nested products block. inflate builds the tree from
 * R.layout.activity_map and passes its root to bind. bind checks twelve ids in order, wraps the
 * products block in a ListMapProductsBinding, and calls the private constructor only when every
 * view is present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a ListMapProductsBinding rather than a View, so the products block's own views are
   * reached through that binding.
   */
  @NonNull
  public final ListMapProductsBinding blockProducts;

  @NonNull
  public final LinearLayout blockSearchBusiness;

  @NonNull
  public final LinearLayout blockSelect;

  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final ImageView btnHeadBackMap;

  @NonNull
  public final TextView btnHeadCancelMap;

  @NonNull
  public final LinearLayout btnSeeMore;

  @NonNull
  public final EditText edtSearchMap;

  /**
   * Bound from R.id.ll_header. The id uses underscores while the field uses camel case, so search
   * for ll_header when tracing this view into the layout file.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSearchLocation;

  @NonNull
  public final TextView tvSeeMore;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListMapProductsBinding blockProducts, @NonNull LinearLayout blockSearchBusiness,
      @NonNull LinearLayout blockSelect, @NonNull CardView btnCardView,
      @NonNull ImageView btnHeadBackMap, @NonNull TextView btnHeadCancelMap,
      @NonNull LinearLayout btnSeeMore, @NonNull EditText edtSearchMap,
      @NonNull LinearLayout llHeader, @NonNull TextView tvLocation,
      @NonNull TextView tvSearchLocation, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.blockProducts = blockProducts;
    this.blockSearchBusiness = blockSearchBusiness;
    this.blockSelect = blockSelect;
    this.btnCardView = btnCardView;
    this.btnHeadBackMap = btnHeadBackMap;
    this.btnHeadCancelMap = btnHeadCancelMap;
    this.btnSeeMore = btnSeeMore;
    this.edtSearchMap = edtSearchMap;
    this.llHeader = llHeader;
    this.tvLocation = tvLocation;
    this.tvSearchLocation = tvSearchLocation;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true the root is added
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The products block comes first in the order. It is null-checked as a plain View before
      // ListMapProductsBinding.bind receives it, so an absent block is reported as
      // R.id.blockProducts.
      id = R.id.blockProducts;
      View blockProducts = ViewBindings.findChildViewById(rootView, id);
      if (blockProducts == null) {
        break missingId;
      }
      ListMapProductsBinding binding_blockProducts = ListMapProductsBinding.bind(blockProducts);

      id = R.id.blockSearchBusiness;
      LinearLayout blockSearchBusiness = ViewBindings.findChildViewById(rootView, id);
      if (blockSearchBusiness == null) {
        break missingId;
      }

      id = R.id.blockSelect;
      LinearLayout blockSelect = ViewBindings.findChildViewById(rootView, id);
      if (blockSelect == null) {
        break missingId;
      }

      id = R.id.btnCardView;
      CardView btnCardView = ViewBindings.findChildViewById(rootView, id);
      if (btnCardView == null) {
        break missingId;
      }

      id = R.id.btnHeadBackMap;
      ImageView btnHeadBackMap = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBackMap == null) {
        break missingId;
      }

      id = R.id.btnHeadCancelMap;
      TextView btnHeadCancelMap = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadCancelMap == null) {
        break missingId;
      }

      id = R.id.btnSeeMore;
      LinearLayout btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.edtSearchMap;
      EditText edtSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchMap == null) {
        break missingId;
      }

      // This lookup uses the underscored id ll_header while the local is llHeader. Renaming the id
      // in the layout removes R.id.ll_header and breaks this line.
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSearchLocation;
      TextView tvSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLocation == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every lookup succeeds. A root of another
      // class throws ClassCastException here instead of the missing-view exception.
      return new ActivityMapBinding((ConstraintLayout) rootView, binding_blockProducts,
          blockSearchBusiness, blockSelect, btnCardView, btnHeadBackMap, btnHeadCancelMap,
          btnSeeMore, edtSearchMap, llHeader, tvLocation, tvSearchLocation, tvSeeMore);
    }
    // If edtSearchMap is absent while the seven views checked before it are found, id holds
    // R.id.edtSearchMap here. The four lookups after it never run, and the message names only that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
