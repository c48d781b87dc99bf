/*
 * Binds the list_history_recent layout, whose LinearLayout root contains two blocks, an image and
 * four text views, and exposes each of them as a typed final field. Callers get an instance from
 * an inflate overload, which inflates the layout and then delegates to bind, or from bind directly
 * on a view that is already inflated. bind resolves seven children by id and stops at the first
 * one that is absent, throwing with its resource name. An instance therefore exists only when
 * every field holds a view.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * A view binding class for the layout resource list_history_recent.
 */
public final class ListHistoryRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockShowDate;

  @NonNull
  public final CardView blockShowProduct;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeadMonth;

  @NonNull
  public final TextView tvType;

  private ListHistoryRecentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockShowDate, @NonNull CardView blockShowProduct,
      @NonNull ImageView ivPicture, @NonNull TextView tvCompany, @NonNull TextView tvDate,
      @NonNull TextView tvHeadMonth, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.blockShowDate = blockShowDate;
    this.blockShowProduct = blockShowProduct;
    this.ivPicture = ivPicture;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvHeadMonth = tvHeadMonth;
    this.tvType = tvType;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoryRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params. Callers
    // that place the view in a ViewGroup can use the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout params match that
    // container, and the inflated root, not the parent, is what gets bound. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_history_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryRecentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. The lookup
    // order decides which id is reported when several are absent: if both blockShowDate and tvType
    // are missing, the message names blockShowDate.
    missingId: {
      id = R.id.blockShowDate;
      LinearLayout blockShowDate = ViewBindings.findChildViewById(rootView, id);
      if (blockShowDate == null) {
        break missingId;
      }

      id = R.id.blockShowProduct;
      CardView blockShowProduct = ViewBindings.findChildViewById(rootView, id);
      if (blockShowProduct == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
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

      id = R.id.tvHeadMonth;
      TextView tvHeadMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadMonth == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes all seven
      // lookups and then throws ClassCastException.
      return new ListHistoryRecentBinding((LinearLayout) rootView, blockShowDate, blockShowProduct,
          ivPicture, tvCompany, tvDate, tvHeadMonth, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
