/*
 * Binds the category list item layout, whose root is a LinearLayout holding a card, an icon and a
 * name. Either inflate overload inflates R.layout.list_category and passes it to bind. bind looks
 * up the card, icon and name in that order and builds the binding only if all three exist.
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

public final class ListCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike ListBlogBinding, the card here is a child found by id, so it is a different object from
   * getRoot.
   */
  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final ImageView ivCateIcon;

  @NonNull
  public final TextView tvCateName;

  private ListCategoryBinding(@NonNull LinearLayout rootView, @NonNull CardView btnCardView,
      @NonNull ImageView ivCateIcon, @NonNull TextView tvCateName) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivCateIcon = ivCateIcon;
    this.tvCateName = tvCateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; adding to parent happens separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnCardView;
      // Searched first, so if both the card and the icon were absent, the error would name
      // btnCardView.
      CardView btnCardView = ViewBindings.findChildViewById(rootView, id);
      if (btnCardView == null) {
        break missingId;
      }

      id = R.id.ivCateIcon;
      ImageView ivCateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCateIcon == null) {
        break missingId;
      }

      id = R.id.tvCateName;
      TextView tvCateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCateName == null) {
        break missingId;
      }

      return new ListCategoryBinding((LinearLayout) rootView, btnCardView, ivCateIcon, tvCateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
