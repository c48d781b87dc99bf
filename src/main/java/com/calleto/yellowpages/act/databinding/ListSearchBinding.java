/*
 * Binds the list_search layout to typed references for its LinearLayout root and six descendant
 * views. Both inflate overloads end in bind, which looks up each child by id in declaration order.
 * bind stops at the first missing child with a NullPointerException that names it. No field here
 * is the root itself, so every field comes from a lookup and any of the six can be reported
 * missing.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockShowDate;

  @NonNull
  public final CardView blockShowSearch;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvHeadMonth;

  @NonNull
  public final TextView tvType;

  private ListSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blockShowDate,
      @NonNull CardView blockShowSearch, @NonNull ImageView ivPicture,
      @NonNull TextView tvCompany, @NonNull TextView tvHeadMonth, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.blockShowDate = blockShowDate;
    this.blockShowSearch = blockShowSearch;
    this.ivPicture = ivPicture;
    this.tvCompany = tvCompany;
    this.tvHeadMonth = tvHeadMonth;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no layout parameters until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the LinearLayout root rather than the parent;
    // the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported, starting with blockShowDate.
      id = R.id.blockShowDate;
      LinearLayout blockShowDate = ViewBindings.findChildViewById(rootView, id);
      if (blockShowDate == null) {
        break missingId;
      }

      id = R.id.blockShowSearch;
      CardView blockShowSearch = ViewBindings.findChildViewById(rootView, id);
      if (blockShowSearch == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvHeadMonth;
      TextView tvHeadMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadMonth == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a missing child is reported before a root of the
      // wrong type would raise ClassCastException.
      return new ListSearchBinding((LinearLayout) rootView, blockShowDate, blockShowSearch,
          ivPicture, tvCompany, tvHeadMonth, tvType);
    }
    // Example: if only tvType is missing, five lookups succeed, id holds R.id.tvType, and the
    // thrown message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
