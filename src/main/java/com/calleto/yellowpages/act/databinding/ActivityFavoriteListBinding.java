/*
 * Holds the views of activity_favorite_list, which are the included title header, the list and its
 * swipe-refresh container. inflate builds the layout and passes the root to bind. bind resolves
 * each id, turns the included view into a ViewHeadTitleBinding, and then constructs the instance.
 * A missing view ends bind with an exception that names it.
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
 * View binding for the activity_favorite_list layout: the title header and the favourites list.
 */
public final class ActivityFavoriteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included header, built in bind from the view with id include.
   */
  @NonNull
  public final ViewHeadTitleBinding include;

  @NonNull
  public final RecyclerView rvListFavoriteProduct;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFavorite;

  private ActivityFavoriteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeadTitleBinding include, @NonNull RecyclerView rvListFavoriteProduct,
      @NonNull SwipeRefreshLayout swipeRefreshFavorite) {
    this.rootView = rootView;
    this.include = include;
    this.rvListFavoriteProduct = rvListFavoriteProduct;
    this.swipeRefreshFavorite = swipeRefreshFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached, ready for the caller to
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the error path, and id records
    // which view was last searched. If rvListFavoriteProduct is absent, the message names that
    // view, and swipeRefreshFavorite is never looked up.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ViewHeadTitleBinding binding_include = ViewHeadTitleBinding.bind(include);

      id = R.id.rvListFavoriteProduct;
      RecyclerView rvListFavoriteProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvListFavoriteProduct == null) {
        break missingId;
      }

      id = R.id.swipeRefreshFavorite;
      SwipeRefreshLayout swipeRefreshFavorite = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshFavorite == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityFavoriteListBinding((ConstraintLayout) rootView, binding_include,
          rvListFavoriteProduct, swipeRefreshFavorite);
    }
    // The resource name of the missing id is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
