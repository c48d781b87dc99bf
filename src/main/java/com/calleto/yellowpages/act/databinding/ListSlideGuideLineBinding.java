/*
 * Binds the list_slide_guide_line layout to typed references for its LinearLayout root, an image
 * and two text views. The inflate overloads create the tree and pass it to bind. bind takes the
 * root itself as btnCardView and looks up the other three children by id, failing with the first
 * missing id.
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

public final class ListSlideGuideLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the name, this is a LinearLayout and the very same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout btnCardView;

  @NonNull
  public final ImageView ivSlidePic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ListSlideGuideLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCardView, @NonNull ImageView ivSlidePic, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivSlidePic = ivSlidePic;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSlideGuideLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSlideGuideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the returned root is the inflated LinearLayout;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_slide_guide_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSlideGuideLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Casting the root first means a root that is not a LinearLayout throws ClassCastException
      // before any child is checked.
      LinearLayout btnCardView = (LinearLayout) rootView;

      // Children are checked in the order ivSlidePic, tvContent, tvTitle, and the first absent one
      // decides the message.
      id = R.id.ivSlidePic;
      ImageView ivSlidePic = ViewBindings.findChildViewById(rootView, id);
      if (ivSlidePic == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListSlideGuideLineBinding((LinearLayout) rootView, btnCardView, ivSlidePic,
          tvContent, tvTitle);
    }
    // Example: with tvContent missing, ivSlidePic is found, id becomes R.id.tvContent, and the
    // break lands here with that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
