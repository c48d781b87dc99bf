/*
 * Holds typed references to the profile-avatar layout: a RelativeLayout root and two
 * CircleImageView children. inflate builds the tree from R.layout.view_profile_avatar and passes
 * it to bind, which resolves the children by ID. ViewNavBarBinding also calls bind directly on an
 * avatar view that is already part of its own tree.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewProfileAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root layout itself, not a separate child view.
   */
  @NonNull
  public final RelativeLayout btnProfileCapture;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final CircleImageView ivProfileCapture;

  private ViewProfileAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnProfileCapture, @NonNull CircleImageView ivProfile,
      @NonNull CircleImageView ivProfileCapture) {
    this.rootView = rootView;
    this.btnProfileCapture = btnProfileCapture;
    this.ivProfile = ivProfile;
    this.ivProfileCapture = ivProfileCapture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a failed search reports the right view. Only the two
    // image lookups can break out of this block.
    missingId: {
      // This line is a cast rather than a search, so it never leads to the missing-ID path, but it
      // throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout btnProfileCapture = (RelativeLayout) rootView;

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivProfileCapture;
      CircleImageView ivProfileCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileCapture == null) {
        break missingId;
      }

      return new ViewProfileAvatarBinding((RelativeLayout) rootView, btnProfileCapture, ivProfile,
          ivProfileCapture);
    }
    // The numeric ID is converted to its resource name so the exception message says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
