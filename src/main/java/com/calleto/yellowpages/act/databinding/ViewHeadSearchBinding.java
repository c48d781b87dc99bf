/*
 * Binds the view_head_search layout. inflate builds the tree, and bind looks up the autocomplete
 * field, the search block and the two header buttons before constructing the holder. The
 * LinearLayout root is both getRoot() and blockViewHead. If any of the four child lookups fails,
 * bind throws NullPointerException naming the missing ID instead of returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ViewHeadSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoSearch;

  @NonNull
  public final LinearLayout blockSearch;

  @NonNull
  public final LinearLayout blockViewHead;

  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final TextView btnHeadCancel;

  private ViewHeadSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoSearch, @NonNull LinearLayout blockSearch,
      @NonNull LinearLayout blockViewHead, @NonNull ImageView btnHeadBack,
      @NonNull TextView btnHeadCancel) {
    this.rootView = rootView;
    this.autoSearch = autoSearch;
    this.blockSearch = blockSearch;
    this.blockViewHead = blockViewHead;
    this.btnHeadBack = btnHeadBack;
    this.btnHeadCancel = btnHeadCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not converted to
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not parent.
    // Attaching happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_head_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.autoSearch;
      AutoCompleteTextView autoSearch = ViewBindings.findChildViewById(rootView, id);
      if (autoSearch == null) {
        break missingId;
      }

      id = R.id.blockSearch;
      LinearLayout blockSearch = ViewBindings.findChildViewById(rootView, id);
      if (blockSearch == null) {
        break missingId;
      }

      // blockViewHead is the root itself, obtained by cast because findChildViewById never matches
      // rootView. The cast throws ClassCastException if the root is not a LinearLayout, but only
      // after autoSearch and blockSearch were found.
      LinearLayout blockViewHead = (LinearLayout) rootView;

      id = R.id.btnHeadBack;
      ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBack == null) {
        break missingId;
      }

      id = R.id.btnHeadCancel;
      TextView btnHeadCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadCancel == null) {
        break missingId;
      }

      return new ViewHeadSearchBinding((LinearLayout) rootView, autoSearch, blockSearch,
          blockViewHead, btnHeadBack, btnHeadCancel);
    }
    // id still holds the ID of the first failed lookup, in the order autoSearch, blockSearch,
    // btnHeadBack, btnHeadCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
