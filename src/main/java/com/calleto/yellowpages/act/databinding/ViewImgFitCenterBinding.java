/*
 * Binds view_img_fit_center: a FrameLayout root and its single ImageView ivSlideBannerPic, exposed
 * as fields once bind has found the image. inflate creates the tree, and bind checks the one
 * required child. It then either constructs the holder or throws NullPointerException naming the
 * missing ID.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ViewImgFitCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSlideBannerPic;

  private ViewImgFitCenterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSlideBannerPic) {
    this.rootView = rootView;
    this.ivSlideBannerPic = ivSlideBannerPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImgFitCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImgFitCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_img_fit_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImgFitCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSlideBannerPic;
      // Searches only below rootView. If rootView is not a ViewGroup the result is null, and bind
      // reports ivSlideBannerPic as missing.
      ImageView ivSlideBannerPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideBannerPic == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so any other root type throws ClassCastException
      // even after the image was found.
      return new ViewImgFitCenterBinding((FrameLayout) rootView, ivSlideBannerPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
