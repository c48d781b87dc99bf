/*
 * Gives typed access to the views of the activity_recent_list layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up each required child by id in
 * a fixed order and builds the object only after all four are found, so a returned instance never
 * holds a null field. The view with id include is wrapped in its own nested binding during the
 * same pass.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ActivityRecentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id include, not that view itself; bind creates it as
   * soon as the view is found.
   */
  @NonNull
  public final ViewHeadTitleBinding include;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView rvListRecent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshRecent;

  private ActivityRecentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeadTitleBinding include, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView rvListRecent, @NonNull SwipeRefreshLayout swipeRefreshRecent) {
    this.rootView = rootView;
    this.include = include;
    this.linearLayout2 = linearLayout2;
    this.rvListRecent = rvListRecent;
    this.swipeRefreshRecent = swipeRefreshRecent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. With true, LayoutInflater would
    // return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_recent_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // If a later lookup fails, this nested binding is dropped along with everything else.
      ViewHeadTitleBinding binding_include = ViewHeadTitleBinding.bind(include);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rvListRecent;
      RecyclerView rvListRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvListRecent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshRecent;
      SwipeRefreshLayout swipeRefreshRecent = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshRecent == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityRecentListBinding((ConstraintLayout) rootView, binding_include,
          linearLayout2, rvListRecent, swipeRefreshRecent);
    }
    // Reached only by a break, so id holds the first missing view, and getResourceName turns it
    // into a string such as <package>:id/rvListRecent for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
