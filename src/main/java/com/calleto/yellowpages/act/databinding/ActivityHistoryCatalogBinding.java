/*
 * Wraps activity_history_catalog in typed fields for the included title header, the list and the
 * swipe-refresh layout around it. Callers use inflate, which creates the tree and calls bind, or
 * call bind on a root they already have. bind finds the three children by id and stops at the
 * first one missing. getRoot hands back the ConstraintLayout root.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * View binding for the activity_history_catalog layout: the title header and the inquiry list.
 */
public final class ActivityHistoryCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the header; its own views are checked when ViewHeadTitleBinding.bind runs.
   */
  @NonNull
  public final ViewHeadTitleBinding include;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHistoryCatalog;

  private ActivityHistoryCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeadTitleBinding include, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefreshHistoryCatalog) {
    this.rootView = rootView;
    this.include = include;
    this.rvList = rvList;
    this.swipeRefreshHistoryCatalog = swipeRefreshHistoryCatalog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the explicit addView only when
    // attachToParent is set, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_history_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryCatalogBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block and skips construction. The id variable still
    // names that view, so the message reports the first missing one in lookup order: include,
    // rvList, then swipeRefreshHistoryCatalog.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ViewHeadTitleBinding binding_include = ViewHeadTitleBinding.bind(include);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshHistoryCatalog;
      SwipeRefreshLayout swipeRefreshHistoryCatalog = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHistoryCatalog == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityHistoryCatalogBinding((ConstraintLayout) rootView, binding_include, rvList,
          swipeRefreshHistoryCatalog);
    }
    // getResourceName gives the full resource name of the missing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
