/*
 * Binds the recent-business layout: inflate builds the view tree, and bind resolves an included
 * header, a LinearLayout, a RecyclerView and a SwipeRefreshLayout into final fields, throwing with
 * the first missing id's resource name. The header is a nested ViewHeadTitleBinding, so its views
 * are reached through include.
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

public final class ActivityRecentBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included header layout rather than a View; the header root is found under the
   * id include.
   */
  @NonNull
  public final ViewHeadTitleBinding include;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView rvListRecentBusiness;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshBusiness;

  private ActivityRecentBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeadTitleBinding include, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView rvListRecentBusiness,
      @NonNull SwipeRefreshLayout swipeRefreshBusiness) {
    this.rootView = rootView;
    this.include = include;
    this.linearLayout2 = linearLayout2;
    this.rvListRecentBusiness = rvListRecentBusiness;
    this.swipeRefreshBusiness = swipeRefreshBusiness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout params; the view is added below only
    // if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recent_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentBusinessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      // The included layout's root takes the include tag's id, so it is fetched as a plain View
      // and then wrapped.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built before the remaining three lookups, so if linearLayout2, rvListRecentBusiness or
      // swipeRefreshBusiness is missing, it is dropped when the method throws.
      ViewHeadTitleBinding binding_include = ViewHeadTitleBinding.bind(include);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rvListRecentBusiness;
      RecyclerView rvListRecentBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rvListRecentBusiness == null) {
        break missingId;
      }

      id = R.id.swipeRefreshBusiness;
      SwipeRefreshLayout swipeRefreshBusiness = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshBusiness == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityRecentBusinessBinding((ConstraintLayout) rootView, binding_include,
          linearLayout2, rvListRecentBusiness, swipeRefreshBusiness);
    }
    // Example: with linearLayout2 absent, only the include lookup passes, id holds
    // R.id.linearLayout2, and neither list nor refresh view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
