/*
 * Binds the view_head_title layout: the root LinearLayout, also exposed as blockViewHead, plus a
 * back ImageView and a title TextView found beneath it. inflate creates the tree and delegates to
 * bind, which returns an instance only when both child lookups succeed and otherwise throws
 * NullPointerException naming the missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ViewHeadTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockViewHead;

  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final TextView tvHeadTitle;

  private ViewHeadTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockViewHead, @NonNull ImageView btnHeadBack,
      @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.blockViewHead = blockViewHead;
    this.btnHeadBack = btnHeadBack;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated LinearLayout, not parent, reaches bind; the
    // separate addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_head_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadTitleBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root that is not a LinearLayout fails with ClassCastException
    // before any child is searched.
    LinearLayout blockViewHead = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.btnHeadBack;
      ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBack == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      return new ViewHeadTitleBinding((LinearLayout) rootView, blockViewHead, btnHeadBack,
          tvHeadTitle);
    }
    // Reached only via break. id is then the ID of btnHeadBack or tvHeadTitle, whichever was
    // checked first and found missing, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
