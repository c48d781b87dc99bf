/*
 * Collects the fragment_notice layout into one holder: an included title block, a RecyclerView and
 * a SwipeRefreshLayout under a FrameLayout root. inflate builds the tree and calls bind, which
 * finds the three ids in order and throws on the first one that is absent.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a nested ViewHeadTitleBinding, built by bind from the view found at blockTitle.
   */
  @NonNull
  public final ViewHeadTitleBinding blockTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNotice;

  private FragmentNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull ViewHeadTitleBinding blockTitle, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeRefreshNotice) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.rvList = rvList;
    this.swipeRefreshNotice = swipeRefreshNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept for the error message.
    int id;
    // The order is blockTitle, rvList, swipeRefreshNotice. If the title block is absent, the other
    // two are never searched and the error names blockTitle.
    missingId: {
      id = R.id.blockTitle;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }
      ViewHeadTitleBinding binding_blockTitle = ViewHeadTitleBinding.bind(blockTitle);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshNotice;
      SwipeRefreshLayout swipeRefreshNotice = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshNotice == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout; otherwise this throws ClassCastException after all
      // three lookups succeeded.
      return new FragmentNoticeBinding((FrameLayout) rootView, binding_blockTitle, rvList,
          swipeRefreshNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.calleto.yellowpages.act:id/rvList" when only the list is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
