/*
 * Binds the activity_faq layout to three typed fields: the back image, the list and the subtitle
 * text. inflate creates the tree and calls bind, which finds each child by id in a fixed order.
 * bind throws as soon as one child is absent, and otherwise returns an instance whose fields never
 * change.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * View binding for the activity_faq layout: the header and the question list.
 */
public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHeadSubTitle;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnHeadBack,
      @NonNull RecyclerView rvList, @NonNull TextView tvHeadSubTitle) {
    this.rootView = rootView;
    this.btnHeadBack = btnHeadBack;
    this.rvList = rvList;
    this.tvHeadSubTitle = tvHeadSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to get fitting layout params; the view is added to parent below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btnHeadBack, rvList, tvHeadSubTitle in that order; the first null breaks out
    // with id still naming that view, so a missing rvList is reported even if tvHeadSubTitle is
    // also missing.
    missingId: {
      id = R.id.btnHeadBack;
      ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBack == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvHeadSubTitle;
      TextView tvHeadSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadSubTitle == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded.
      return new ActivityFaqBinding((ConstraintLayout) rootView, btnHeadBack, rvList,
          tvHeadSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
