/*
 * Binds the list_product_slide layout to typed references for its CardView root, its picture and
 * its name text; the root also serves as blockMain. The inflate overloads build the tree and
 * delegate to bind. bind requires both child views to be present and otherwise fails with the id
 * of the missing one.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ListProductSlideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root; bind never looks it up by id.
   */
  @NonNull
  public final CardView blockMain;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvName;

  private ListProductSlideBinding(@NonNull CardView rootView, @NonNull CardView blockMain,
      @NonNull ImageView ivPicture, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.blockMain = blockMain;
    this.ivPicture = ivPicture;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProductSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProductSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent by hand, so the returned root stays the card;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_product_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProductSlideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException rather than a missing-view error. id needs no value yet because no
      // break can happen before the first lookup.
      CardView blockMain = (CardView) rootView;

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ListProductSlideBinding((CardView) rootView, blockMain, ivPicture, tvName);
    }
    // Example: a layout without tvName passes the ivPicture check, leaves id as R.id.tvName, and
    // the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
