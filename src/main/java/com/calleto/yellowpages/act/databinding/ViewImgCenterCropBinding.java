/*
 * Binds the view_img_center_crop layout: a FrameLayout root holding one ImageView, ivSlidePic.
 * inflate creates the tree and bind finds the image among the root's descendants, throwing
 * NullPointerException with the resource name if it is absent.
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

public final class ViewImgCenterCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSlidePic;

  private ViewImgCenterCropBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSlidePic) {
    this.rootView = rootView;
    this.ivSlidePic = ivSlidePic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImgCenterCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImgCenterCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the FrameLayout itself for bind. parent only
    // supplies LayoutParams, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_img_center_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImgCenterCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSlidePic;
      // Searches only below rootView; a rootView that is not a ViewGroup yields null, so
      // ivSlidePic is reported missing.
      ImageView ivSlidePic = ViewBindings.findChildViewById(rootView, id);
      if (ivSlidePic == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if bind is handed a tree whose root is
      // another type.
      return new ViewImgCenterCropBinding((FrameLayout) rootView, ivSlidePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
