/*
 * Gives typed access to the five identified children of the activity_search_blog layout, whose
 * root is a LinearLayout. inflate creates the tree and passes it to bind. bind finds each child by
 * id in a fixed order and returns an instance only when all five are present; otherwise it throws,
 * naming the first one missing.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ActivitySearchBlogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockSearchBlog;

  @NonNull
  public final ImageView btnHeadBackBlog;

  @NonNull
  public final TextView btnHeadCancelBlog;

  @NonNull
  public final EditText edtSearchBlog;

  @NonNull
  public final RecyclerView rvListSearchBlog;

  private ActivitySearchBlogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockSearchBlog, @NonNull ImageView btnHeadBackBlog,
      @NonNull TextView btnHeadCancelBlog, @NonNull EditText edtSearchBlog,
      @NonNull RecyclerView rvListSearchBlog) {
    this.rootView = rootView;
    this.blockSearchBlog = blockSearchBlog;
    this.btnHeadBackBlog = btnHeadBackBlog;
    this.btnHeadCancelBlog = btnHeadCancelBlog;
    this.edtSearchBlog = edtSearchBlog;
    this.rvListSearchBlog = rvListSearchBlog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must attach the returned root and supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than parent, so bind receives this
    // layout's own tree.
    View root = inflater.inflate(R.layout.activity_search_blog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBlogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // For example, if btnHeadCancelBlog and rvListSearchBlog are both absent, the
    // btnHeadCancelBlog check breaks first, so only that id is reported and edtSearchBlog is never
    // searched.
    missingId: {
      id = R.id.blockSearchBlog;
      // Only the root's descendants are searched, never the root itself.
      LinearLayout blockSearchBlog = ViewBindings.findChildViewById(rootView, id);
      if (blockSearchBlog == null) {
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
      EditText edtSearchBlog = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchBlog == null) {
        break missingId;
      }

      id = R.id.rvListSearchBlog;
      RecyclerView rvListSearchBlog = ViewBindings.findChildViewById(rootView, id);
      if (rvListSearchBlog == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or ClassCastException is thrown after all lookups
      // succeed.
      return new ActivitySearchBlogBinding((LinearLayout) rootView, blockSearchBlog,
          btnHeadBackBlog, btnHeadCancelBlog, edtSearchBlog, rvListSearchBlog);
    }
    // id is the first missing view, turned into a <package>:id/<name> string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
