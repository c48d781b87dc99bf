/*
 * Gives typed access to ten identified views of the activity_search layout, whose root is a
 * LinearLayout. They include an EditText, a Material ChipGroup, a HorizontalScrollView and two
 * RecyclerViews. Both inflate overloads produce the view tree and pass its root to bind, which
 * resolves the ids one by one. bind constructs the object only when none is missing; otherwise it
 * throws, naming the first gap. Because the constructor is private, every instance has all fields
 * set and non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.calleto.yellowpages.act.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockSearch;

  @NonNull
  public final LinearLayout blockTitleSearch;

  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final TextView btnHeadCancel;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipGroup2HorizontalView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView rvListSearchBusiness;

  /**
   * bind requires this list as well as rvListSearchBusiness, so a layout lacking either one fails
   * to bind.
   */
  @NonNull
  public final RecyclerView rvListSearchProduct;

  @NonNull
  public final TextView tvHeadTitleNew;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blockSearch,
      @NonNull LinearLayout blockTitleSearch, @NonNull ImageView btnHeadBack,
      @NonNull TextView btnHeadCancel, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView chipGroup2HorizontalView, @NonNull EditText edtSearch,
      @NonNull RecyclerView rvListSearchBusiness, @NonNull RecyclerView rvListSearchProduct,
      @NonNull TextView tvHeadTitleNew) {
    this.rootView = rootView;
    this.blockSearch = blockSearch;
    this.blockTitleSearch = blockTitleSearch;
    this.btnHeadBack = btnHeadBack;
    this.btnHeadCancel = btnHeadCancel;
    this.chipGroup = chipGroup;
    this.chipGroup2HorizontalView = chipGroup2HorizontalView;
    this.edtSearch = edtSearch;
    this.rvListSearchBusiness = rvListSearchBusiness;
    this.rvListSearchProduct = rvListSearchProduct;
    this.tvHeadTitleNew = tvHeadTitleNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root rather than
    // parent; parent still shapes the layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true value with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if rvListSearchBusiness
    // is present but rvListSearchProduct is not, the business list is found and the product list
    // check breaks, so the exception names rvListSearchProduct.
    missingId: {
      id = R.id.blockSearch;
      // findChildViewById searches descendants of the root only, and returns the match under the
      // earliest child when an id repeats.
      LinearLayout blockSearch = ViewBindings.findChildViewById(rootView, id);
      if (blockSearch == null) {
        break missingId;
      }

      id = R.id.blockTitleSearch;
      LinearLayout blockTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (blockTitleSearch == null) {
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

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroup2HorizontalView;
      HorizontalScrollView chipGroup2HorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup2HorizontalView == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.rvListSearchBusiness;
      RecyclerView rvListSearchBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rvListSearchBusiness == null) {
        break missingId;
      }

      id = R.id.rvListSearchProduct;
      RecyclerView rvListSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvListSearchProduct == null) {
        break missingId;
      }

      id = R.id.tvHeadTitleNew;
      TextView tvHeadTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitleNew == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root and runs only after all ten lookups pass.
      return new ActivitySearchBinding((LinearLayout) rootView, blockSearch, blockTitleSearch,
          btnHeadBack, btnHeadCancel, chipGroup, chipGroup2HorizontalView, edtSearch,
          rvListSearchBusiness, rvListSearchProduct, tvHeadTitleNew);
    }
    // getResourceName maps the failed id to a <package>:id/<name> string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
