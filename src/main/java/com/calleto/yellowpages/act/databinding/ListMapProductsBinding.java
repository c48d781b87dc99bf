/*
 * Binds the list_map_products layout: a CardView root holding a navigate card and five text views.
 * The root is exposed twice, as rootView through getRoot and as the public btnCardViews, so code
 * holding the binding can reach the outer card either way. Both inflate overloads lead into bind,
 * which resolves the six child views by id in order and throws with the name of the first one
 * absent. A completed instance therefore has every field non-null.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * A view binding class for the layout resource list_map_products.
 */
public final class ListMapProductsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind fills this field from the cast root rather than searching for it
   * by id.
   */
  @NonNull
  public final CardView btnCardViews;

  @NonNull
  public final CardView btnNavigate;

  @NonNull
  public final TextView tvPdAddress;

  @NonNull
  public final TextView tvPdCompany;

  @NonNull
  public final TextView tvPdEmail;

  @NonNull
  public final TextView tvPdMarker;

  @NonNull
  public final TextView tvPdPhone;

  private ListMapProductsBinding(@NonNull CardView rootView, @NonNull CardView btnCardViews,
      @NonNull CardView btnNavigate, @NonNull TextView tvPdAddress, @NonNull TextView tvPdCompany,
      @NonNull TextView tvPdEmail, @NonNull TextView tvPdMarker, @NonNull TextView tvPdPhone) {
    this.rootView = rootView;
    this.btnCardViews = btnCardViews;
    this.btnNavigate = btnNavigate;
    this.tvPdAddress = tvPdAddress;
    this.tvPdCompany = tvPdCompany;
    this.tvPdEmail = tvPdEmail;
    this.tvPdMarker = tvPdMarker;
    this.tvPdPhone = tvPdPhone;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMapProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMapProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. The root is added to it by hand
    // afterwards, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_map_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMapProductsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // This field is filled from the root itself instead of by an id lookup, so it has no
      // missing-id case. The cast throws ClassCastException at once when bind is given a view that
      // is not a CardView.
      CardView btnCardViews = (CardView) rootView;

      id = R.id.btnNavigate;
      CardView btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.tvPdAddress;
      TextView tvPdAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPdAddress == null) {
        break missingId;
      }

      id = R.id.tvPdCompany;
      TextView tvPdCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvPdCompany == null) {
        break missingId;
      }

      id = R.id.tvPdEmail;
      TextView tvPdEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPdEmail == null) {
        break missingId;
      }

      id = R.id.tvPdMarker;
      TextView tvPdMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvPdMarker == null) {
        break missingId;
      }

      id = R.id.tvPdPhone;
      TextView tvPdPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPdPhone == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as btnCardViews, so both fields point
      // at the same CardView.
      return new ListMapProductsBinding((CardView) rootView, btnCardViews, btnNavigate, tvPdAddress,
          tvPdCompany, tvPdEmail, tvPdMarker, tvPdPhone);
    }
    // id still holds the value set just before the break, which is the first lookup that returned
    // null. For example, if tvPdEmail is absent, tvPdAddress and tvPdCompany were found, and the
    // message names tvPdEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
