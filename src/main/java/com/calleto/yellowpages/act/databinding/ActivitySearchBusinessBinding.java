/*
 * Gives typed access to the views of activity_search_business: the back image, a cancel text view,
 * the search EditText and the result list rvListSearchBusinesss. inflate creates the tree from the
 * layout and calls bind on its root. bind finds the four children by id in declaration order. It
 * either returns a complete binding or throws, naming the first absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * View binding for the activity_search_business layout: the search box and the result list.
 */
public final class ActivitySearchBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnHeadBackBusiness;

  @NonNull
  public final TextView btnHeadCancelBusiness;

  @NonNull
  public final EditText edtSearchBusiness;

  @NonNull
  public final RecyclerView rvListSearchBusinesss;

  /**
   * The constructor stays private so that no instance exists with an unchecked view.
   */
  private ActivitySearchBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnHeadBackBusiness, @NonNull TextView btnHeadCancelBusiness,
      @NonNull EditText edtSearchBusiness, @NonNull RecyclerView rvListSearchBusinesss) {
    this.rootView = rootView;
    this.btnHeadBackBusiness = btnHeadBackBusiness;
    this.btnHeadCancelBusiness = btnHeadCancelBusiness;
    this.edtSearchBusiness = edtSearchBusiness;
    this.rvListSearchBusinesss = rvListSearchBusinesss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; the addView below does that, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBusinessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: a null lookup jumps to the error path with id
    // naming that view. If btnHeadCancelBusiness is missing, the error names it even though
    // edtSearchBusiness and rvListSearchBusinesss were never checked.
    missingId: {
      id = R.id.btnHeadBackBusiness;
      ImageView btnHeadBackBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBackBusiness == null) {
        break missingId;
      }

      id = R.id.btnHeadCancelBusiness;
      TextView btnHeadCancelBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadCancelBusiness == null) {
        break missingId;
      }

      id = R.id.edtSearchBusiness;
      EditText edtSearchBusiness = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchBusiness == null) {
        break missingId;
      }

      id = R.id.rvListSearchBusinesss;
      RecyclerView rvListSearchBusinesss = ViewBindings.findChildViewById(rootView, id);
      if (rvListSearchBusinesss == null) {
        break missingId;
      }

      // Only reached after all four lookups returned a view; the cast requires a ConstraintLayout
      // root.
      return new ActivitySearchBusinessBinding((ConstraintLayout) rootView, btnHeadBackBusiness,
          btnHeadCancelBusiness, edtSearchBusiness, rvListSearchBusinesss);
    }
    // Resolves the failed id to its resource name, of the form package:id/name, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
