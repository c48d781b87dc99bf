/*
 * Binds the dialog_map_products layout: a LinearLayout root with several LinearLayouts, a
 * CardView, a RecyclerView and a nested ListMapProductsBinding. inflate creates the layout
 * detached, attaches it to parent only on request, and passes the root to bind. bind resolves the
 * children in a fixed order. For blockProducts it wraps the found view in its own binding, so
 * callers reach those views through a second holder. Any missing direct child ends in a
 * NullPointerException naming its id.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class DialogMapProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockList;

  @NonNull
  public final ListMapProductsBinding blockProducts;

  @NonNull
  public final LinearLayout blockSelect;

  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final LinearLayout btnSeeMore;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvList;

  private DialogMapProductsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockList, @NonNull ListMapProductsBinding blockProducts,
      @NonNull LinearLayout blockSelect, @NonNull CardView btnCardView,
      @NonNull LinearLayout btnSeeMore, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.blockList = blockList;
    this.blockProducts = blockProducts;
    this.blockSelect = blockSelect;
    this.btnCardView = btnCardView;
    this.btnSeeMore = btnSeeMore;
    this.llHeader = llHeader;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the dialog root itself, which bind needs;
    // attaching happens afterward through addView.
    View root = inflater.inflate(R.layout.dialog_map_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapProductsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order blockList, blockProducts, blockSelect, btnCardView, btnSeeMore,
      // ll_header, rvList. The first missing one is the one reported.
      id = R.id.blockList;
      LinearLayout blockList = ViewBindings.findChildViewById(rootView, id);
      if (blockList == null) {
        break missingId;
      }

      id = R.id.blockProducts;
      // blockProducts is fetched as a plain View, because it is not stored directly. It is wrapped
      // just below.
      View blockProducts = ViewBindings.findChildViewById(rootView, id);
      if (blockProducts == null) {
        break missingId;
      }
      // The found view is handed to ListMapProductsBinding.bind right away, before the remaining
      // lookups. The field stores that nested binding, not the raw view.
      ListMapProductsBinding binding_blockProducts = ListMapProductsBinding.bind(blockProducts);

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

      id = R.id.btnSeeMore;
      LinearLayout btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      // The resource id is ll_header while the field is llHeader. The lookup must use the id
      // exactly as the layout declares it.
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Callers reach the nested views as blockProducts plus that binding's own fields.
      return new DialogMapProductsBinding((LinearLayout) rootView, blockList,
          binding_blockProducts, blockSelect, btnCardView, btnSeeMore, llHeader, rvList);
    }
    // Reached only by a break, so id names the failed lookup; an absent rvList yields a message
    // ending in id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
