/*
 * Binds view_menu_bottom, a LinearLayout root containing five LinearLayout entries and four
 * ImageViews, and exposes each as a final field. inflate creates the tree and passes its root to
 * bind. bind looks up all nine children in declaration order and constructs the holder only if
 * none is missing. btnMenuMap has no matching ImageView field, unlike the other four entries, so
 * callers reach only its container.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * Fields are final references captured once in bind; if a view is later removed from the tree, its
 * field still points at it.
 */
public final class ViewMenuBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnMenuAsk;

  @NonNull
  public final LinearLayout btnMenuHome;

  @NonNull
  public final LinearLayout btnMenuMap;

  @NonNull
  public final LinearLayout btnMenuNotice;

  @NonNull
  public final LinearLayout btnMenuProfile;

  @NonNull
  public final ImageView ivMenuAsk;

  @NonNull
  public final ImageView ivMenuHome;

  @NonNull
  public final ImageView ivMenuNotice;

  @NonNull
  public final ImageView ivMenuProfile;

  private ViewMenuBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnMenuAsk,
      @NonNull LinearLayout btnMenuHome, @NonNull LinearLayout btnMenuMap,
      @NonNull LinearLayout btnMenuNotice, @NonNull LinearLayout btnMenuProfile,
      @NonNull ImageView ivMenuAsk, @NonNull ImageView ivMenuHome, @NonNull ImageView ivMenuNotice,
      @NonNull ImageView ivMenuProfile) {
    this.rootView = rootView;
    this.btnMenuAsk = btnMenuAsk;
    this.btnMenuHome = btnMenuHome;
    this.btnMenuMap = btnMenuMap;
    this.btnMenuNotice = btnMenuNotice;
    this.btnMenuProfile = btnMenuProfile;
    this.ivMenuAsk = ivMenuAsk;
    this.ivMenuHome = ivMenuHome;
    this.ivMenuNotice = ivMenuNotice;
    this.ivMenuProfile = ivMenuProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated LinearLayout rather than parent because attachToRoot is false. The
    // optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuBottomBinding bind(@NonNull View rootView) {
    // On break, id is the first missing ID in the order btnMenuAsk, btnMenuHome, btnMenuMap,
    // btnMenuNotice, btnMenuProfile, then the four ImageViews. For example, with btnMenuMap
    // absent, the ask and home lookups succeed and the exception names btnMenuMap.
    int id;
    missingId: {
      id = R.id.btnMenuAsk;
      LinearLayout btnMenuAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAsk == null) {
        break missingId;
      }

      id = R.id.btnMenuHome;
      LinearLayout btnMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuHome == null) {
        break missingId;
      }

      id = R.id.btnMenuMap;
      LinearLayout btnMenuMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMap == null) {
        break missingId;
      }

      id = R.id.btnMenuNotice;
      LinearLayout btnMenuNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuNotice == null) {
        break missingId;
      }

      id = R.id.btnMenuProfile;
      LinearLayout btnMenuProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuProfile == null) {
        break missingId;
      }

      id = R.id.ivMenuAsk;
      ImageView ivMenuAsk = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuAsk == null) {
        break missingId;
      }

      id = R.id.ivMenuHome;
      ImageView ivMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuHome == null) {
        break missingId;
      }

      id = R.id.ivMenuNotice;
      ImageView ivMenuNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuNotice == null) {
        break missingId;
      }

      id = R.id.ivMenuProfile;
      ImageView ivMenuProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuProfile == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ViewMenuBottomBinding((LinearLayout) rootView, btnMenuAsk, btnMenuHome, btnMenuMap,
          btnMenuNotice, btnMenuProfile, ivMenuAsk, ivMenuHome, ivMenuNotice, ivMenuProfile);
    }
    // Converts the numeric ID to its resource name for the message; this path never returns
    // normally.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
