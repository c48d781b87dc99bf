/*
 * Gives typed access to eight views of the activity_blog_list layout: two LinearLayouts, an
 * ImageView, two TextViews, an AutoCompleteTextView, a RecyclerView and a SwipeRefreshLayout. Both
 * inflate overloads route to bind, which finds each view by id in a fixed order. bind stops at the
 * first absent view and throws a NullPointerException with that id's resource name. Only a
 * complete set reaches the private constructor, so every public field of a returned binding is
 * non-null.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ActivityBlogListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view passed to bind, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockSearchHistory;

  @NonNull
  public final ImageView btnHeadBackBlog;

  @NonNull
  public final TextView btnHeadCancelBlog;

  @NonNull
  public final AutoCompleteTextView edtSearchBlog;

  /**
   * Required like every other listed id, so changing or removing its id in the layout makes bind
   * throw even though the rest of the views are present.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshBlog;

  @NonNull
  public final TextView tvHeadTitleBlog;

  /**
   * Only bind calls this constructor. It copies each reference once into a final field, so a
   * binding never changes which views it points at.
   */
  private ActivityBlogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockSearchHistory, @NonNull ImageView btnHeadBackBlog,
      @NonNull TextView btnHeadCancelBlog, @NonNull AutoCompleteTextView edtSearchBlog,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefreshBlog, @NonNull TextView tvHeadTitleBlog) {
    this.rootView = rootView;
    this.blockSearchHistory = blockSearchHistory;
    this.btnHeadBackBlog = btnHeadBackBlog;
    this.btnHeadCancelBlog = btnHeadCancelBlog;
    this.edtSearchBlog = edtSearchBlog;
    this.linearLayout2 = linearLayout2;
    this.rvList = rvList;
    this.swipeRefreshBlog = swipeRefreshBlog;
    this.tvHeadTitleBlog = tvHeadTitleBlog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. Attaching is done by
    // the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order decides which id is reported when several are absent. For example, if
      // swipeRefreshBlog is missing, the six lookups before it succeed, id holds
      // R.id.swipeRefreshBlog at the break, and the message names it.
      id = R.id.blockSearchHistory;
      LinearLayout blockSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (blockSearchHistory == null) {
        break missingId;
      }

      id = R.id.btnHeadBackBlog;
      ImageView btnHeadBackBlog = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBackBlog == null) {
        break missingId;
      }

      id = R.id.btnHeadCancelBlog;
      TextView btnHeadCancelBlog = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadCancelBlog == null) {
        break missingId;
      }

      id = R.id.edtSearchBlog;
      AutoCompleteTextView edtSearchBlog = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchBlog == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshBlog;
      SwipeRefreshLayout swipeRefreshBlog = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshBlog == null) {
        break missingId;
      }

      id = R.id.tvHeadTitleBlog;
      TextView tvHeadTitleBlog = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitleBlog == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ActivityBlogListBinding((ConstraintLayout) rootView, blockSearchHistory,
          btnHeadBackBlog, btnHeadCancelBlog, edtSearchBlog, linearLayout2, rvList, swipeRefreshBlog,
          tvHeadTitleBlog);
    }
    // Runs only after a break, with id left at the first view that was not found. getResourceName
    // gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
