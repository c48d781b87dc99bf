/*
 * Gives typed access to ten identified views of the activity_search_all layout, whose root is a
 * LinearLayout. They include an EditText, a Material ChipGroup, a HorizontalScrollView, a
 * RecyclerView and a SwipeRefreshLayout. The inflate methods create the tree and pass its root to
 * bind. bind resolves each id in a fixed order and either returns a fully populated instance or
 * throws, naming the first absent id. Instances come only from bind, so every field is set once
 * and is non-null.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.calleto.yellowpages.act.R;

public final class ActivitySearchAllBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot returns it with that type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockSearch;

  @NonNull
  public final LinearLayout blockTitleSearchAll;

  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final TextView btnHeadCancel;

  /**
   * Resolved by its own id, independent of chipGroupAll; bind does not check how the two are
   * nested.
   */
  @NonNull
  public final HorizontalScrollView chipGroup2HorizontalView;

  /**
   * Only the group is bound; any chips it holds have no fields here and must be reached through
   * it.
   */
  @NonNull
  public final ChipGroup chipGroupAll;

  @NonNull
  public final EditText edtSearchAll;

  @NonNull
  public final RecyclerView rvListSearchAll;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshSearchAllList;

  @NonNull
  public final TextView tvHeadTitleNew;

  private ActivitySearchAllBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockSearch, @NonNull LinearLayout blockTitleSearchAll,
      @NonNull ImageView btnHeadBack, @NonNull TextView btnHeadCancel,
      @NonNull HorizontalScrollView chipGroup2HorizontalView, @NonNull ChipGroup chipGroupAll,
      @NonNull EditText edtSearchAll, @NonNull RecyclerView rvListSearchAll,
      @NonNull SwipeRefreshLayout swipeRefreshSearchAllList, @NonNull TextView tvHeadTitleNew) {
    this.rootView = rootView;
    this.blockSearch = blockSearch;
    this.blockTitleSearchAll = blockTitleSearchAll;
    this.btnHeadBack = btnHeadBack;
    this.btnHeadCancel = btnHeadCancel;
    this.chipGroup2HorizontalView = chipGroup2HorizontalView;
    this.chipGroupAll = chipGroupAll;
    this.edtSearchAll = edtSearchAll;
    this.rvListSearchAll = rvListSearchAll;
    this.swipeRefreshSearchAllList = swipeRefreshSearchAllList;
    this.tvHeadTitleNew = tvHeadTitleNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching, if wanted, happens through
    // addView below, so bind always searches this layout's own tree.
    View root = inflater.inflate(R.layout.activity_search_all, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The first null ends the search. For example, if edtSearchAll and tvHeadTitleNew are both
    // missing, edtSearchAll is checked earlier, so it alone is named and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.blockSearch;
      // findChildViewById looks only below the root, and on a repeated id it returns the match
      // under the earliest child.
      LinearLayout blockSearch = ViewBindings.findChildViewById(rootView, id);
      if (blockSearch == null) {
        break missingId;
      }

      id = R.id.blockTitleSearchAll;
      LinearLayout blockTitleSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (blockTitleSearchAll == null) {
        break missingId;
      }

      id = R.id.btnHeadBack;
      ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBack == null) {
        break missingId;
      }

      id = R.id.btnHeadCancel;
      TextView btnHeadCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadCancel == null) {
        break missingId;
      }

      id = R.id.chipGroup2HorizontalView;
      HorizontalScrollView chipGroup2HorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup2HorizontalView == null) {
        break missingId;
      }

      id = R.id.chipGroupAll;
      ChipGroup chipGroupAll = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupAll == null) {
        break missingId;
      }

      id = R.id.edtSearchAll;
      EditText edtSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchAll == null) {
        break missingId;
      }

      id = R.id.rvListSearchAll;
      RecyclerView rvListSearchAll = ViewBindings.findChildViewById(rootView, id);
      if (rvListSearchAll == null) {
        break missingId;
      }

      id = R.id.swipeRefreshSearchAllList;
      SwipeRefreshLayout swipeRefreshSearchAllList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshSearchAllList == null) {
        break missingId;
      }

      id = R.id.tvHeadTitleNew;
      TextView tvHeadTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitleNew == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException even
      // though every child was found.
      return new ActivitySearchAllBinding((LinearLayout) rootView, blockSearch, blockTitleSearchAll,
          btnHeadBack, btnHeadCancel, chipGroup2HorizontalView, chipGroupAll, edtSearchAll,
          rvListSearchAll, swipeRefreshSearchAllList, tvHeadTitleNew);
    }
    // id is the first missing view, converted to a <package>:id/<name> string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
