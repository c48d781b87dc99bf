/*
 * Binds the list_popup_map layout, a LinearLayout root holding an image view, a RelativeLayout and
 * two text views, as final typed fields. inflate creates the tree and passes it to bind, which can
 * also wrap a tree that already exists. bind resolves ivUrl, reImg, tvSubtitle and tvTitle in
 * order and throws, naming the first one absent. An instance therefore exists only with all four
 * set.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * A view binding class for the layout resource list_popup_map.
 */
public final class ListPopupMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUrl;

  /**
   * Typed as RelativeLayout, so bind throws ClassCastException if the view found under this id is
   * another class.
   */
  @NonNull
  public final RelativeLayout reImg;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ListPopupMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUrl,
      @NonNull RelativeLayout reImg, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivUrl = ivUrl;
    this.reImg = reImg;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPopupMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPopupMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without receiving the root. Attachment happens
    // just below, only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_popup_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPopupMapBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each lookup sets id before searching, so the break always leaves id on the view just found
    // missing. For example, a missing reImg stops the search before tvSubtitle and tvTitle are
    // looked up.
    missingId: {
      id = R.id.ivUrl;
      ImageView ivUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.reImg;
      RelativeLayout reImg = ViewBindings.findChildViewById(rootView, id);
      if (reImg == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListPopupMapBinding((LinearLayout) rootView, ivUrl, reImg, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
