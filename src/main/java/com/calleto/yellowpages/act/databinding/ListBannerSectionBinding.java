/*
 * Binds the banner section list item layout: a CardView root with one required ImageView. Either
 * inflate overload inflates R.layout.list_banner_section and calls bind, which returns a binding
 * only when that image exists under the root.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ListBannerSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSlideBannerSectionPic;

  private ListBannerSectionBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSlideBannerSectionPic) {
    this.rootView = rootView;
    this.ivSlideBannerSectionPic = ivSlideBannerSectionPic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBannerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBannerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_banner_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBannerSectionBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, on a break, the message built below names exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.ivSlideBannerSectionPic;
      ImageView ivSlideBannerSectionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideBannerSectionPic == null) {
        break missingId;
      }

      // The CardView cast comes after the lookup, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ListBannerSectionBinding((CardView) rootView, ivSlideBannerSectionPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
