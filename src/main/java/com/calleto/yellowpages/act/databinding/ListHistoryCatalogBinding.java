/*
 * Holds typed references to the views of an inflated list_history_catalog layout: a LinearLayout
 * root with a card and four text views. Both inflate overloads create the view tree and pass it to
 * bind, and bind can also be called on a tree that already exists. bind looks up each required
 * child by id in a fixed order and builds the instance only if every one is found. The constructor
 * is private and is reached only from bind, so every public field of an instance is non-null and
 * never reassigned.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * A view binding class for the layout resource list_history_catalog.
 */
public final class ListHistoryCatalogBinding implements ViewBinding {
  /**
   * This is the same view bind received, cast to LinearLayout, so bind throws ClassCastException
   * when it is given a root of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvType;

  private ListHistoryCatalogBinding(@NonNull LinearLayout rootView, @NonNull CardView btnCardView,
      @NonNull TextView tvCompany, @NonNull TextView tvDate, @NonNull TextView tvDetail,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvType = tvType;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoryCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can give the root layout
    // params suited to that parent while still returning the root itself. Attaching is done
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_history_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryCatalogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btnCardView;
      CardView btnCardView = ViewBindings.findChildViewById(rootView, id);
      if (btnCardView == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned a view, so no null is ever stored in a
      // field.
      return new ListHistoryCatalogBinding((LinearLayout) rootView, btnCardView, tvCompany, tvDate,
          tvDetail, tvType);
    }
    // getResourceName turns the integer id into its full package:type/entry name so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
