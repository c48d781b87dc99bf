/*
 * Binds the popular-list layout: inflate builds the view tree, and bind resolves an included
 * header, a LinearLayout, a RecyclerView and a SwipeRefreshLayout into final fields, throwing with
 * the first missing id's name. The header is a nested ViewHeadTitleBinding, so its views are
 * reached through include rather than directly.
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

public final class ActivityPopularListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included header layout, not a View; the header's root is found under
   * the id include.
   */
  @NonNull
  public final ViewHeadTitleBinding include;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView rvListPopular;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshPopular;

  private ActivityPopularListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeadTitleBinding include, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView rvListPopular, @NonNull SwipeRefreshLayout swipeRefreshPopular) {
    this.rootView = rootView;
    this.include = include;
    this.linearLayout2 = linearLayout2;
    this.rvListPopular = rvListPopular;
    this.swipeRefreshPopular = swipeRefreshPopular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the view is attached below only when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_popular_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      // The include tag's id is given to the included layout's root, so that root is fetched as a
      // plain View and then wrapped.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so if linearLayout2, rvListPopular
      // or swipeRefreshPopular is missing, it is discarded when the exception is thrown.
      ViewHeadTitleBinding binding_include = ViewHeadTitleBinding.bind(include);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rvListPopular;
      RecyclerView rvListPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvListPopular == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPopular;
      SwipeRefreshLayout swipeRefreshPopular = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPopular == null) {
        break missingId;
      }

      return new ActivityPopularListBinding((ConstraintLayout) rootView, binding_include,
          linearLayout2, rvListPopular, swipeRefreshPopular);
    }
    // Example: with rvListPopular absent, the first two lookups pass, id is left at
    // R.id.rvListPopular, and swipeRefreshPopular is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
