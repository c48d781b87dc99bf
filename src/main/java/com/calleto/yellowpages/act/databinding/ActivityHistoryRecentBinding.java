/*
 * Exposes the views of activity_history_recent as typed fields: the back image, a cancel text
 * view, the filter EditText, the history list, its swipe-refresh layout and the title. inflate
 * builds the tree and forwards the root to bind. bind resolves the six children by id, one after
 * another, and fails on the first that is absent. The fields are final, so an instance keeps the
 * views it was built with.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * View binding for the activity_history_recent layout: the header, the filter box and the history list.
 */
public final class ActivityHistoryRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnHeadBackHistory;

  /**
   * Declared as a TextView, so the view with this id must be a TextView for the lookup to work.
   */
  @NonNull
  public final TextView btnHeadCancelHistory;

  /**
   * An EditText field, so callers can read or watch its text without a cast.
   */
  @NonNull
  public final EditText edtSearchHistory;

  @NonNull
  public final RecyclerView rvListHistory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHistory;

  @NonNull
  public final TextView tvHeadTitle;

  /**
   * Reachable only from bind, so each argument has already been found.
   */
  private ActivityHistoryRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnHeadBackHistory, @NonNull TextView btnHeadCancelHistory,
      @NonNull EditText edtSearchHistory, @NonNull RecyclerView rvListHistory,
      @NonNull SwipeRefreshLayout swipeRefreshHistory, @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.btnHeadBackHistory = btnHeadBackHistory;
    this.btnHeadCancelHistory = btnHeadCancelHistory;
    this.edtSearchHistory = edtSearchHistory;
    this.rvListHistory = rvListHistory;
    this.swipeRefreshHistory = swipeRefreshHistory;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params that fit parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.activity_history_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryRecentBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share this block and the id variable. With btnHeadBackHistory and
    // btnHeadCancelHistory present but edtSearchHistory absent, the third check breaks out with id
    // set to R.id.edtSearchHistory, and the last three views are never looked up.
    missingId: {
      id = R.id.btnHeadBackHistory;
      ImageView btnHeadBackHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBackHistory == null) {
        break missingId;
      }

      id = R.id.btnHeadCancelHistory;
      TextView btnHeadCancelHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadCancelHistory == null) {
        break missingId;
      }

      id = R.id.edtSearchHistory;
      EditText edtSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchHistory == null) {
        break missingId;
      }

      id = R.id.rvListHistory;
      RecyclerView rvListHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvListHistory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshHistory;
      SwipeRefreshLayout swipeRefreshHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHistory == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, which throws ClassCastException if the layout's
      // root has another type.
      return new ActivityHistoryRecentBinding((ConstraintLayout) rootView, btnHeadBackHistory,
          btnHeadCancelHistory, edtSearchHistory, rvListHistory, swipeRefreshHistory, tvHeadTitle);
    }
    // Builds the error text from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
