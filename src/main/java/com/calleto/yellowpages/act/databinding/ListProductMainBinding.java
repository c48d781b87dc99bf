/*
 * Holds typed references to the CardView root of the list_product_main layout and to its widgets,
 * so callers reach them without repeated id lookups. Either inflate overload creates the view tree
 * and hands it to bind. bind resolves the eleven child views by id in a fixed order and builds the
 * instance. bind can also be called directly on a view that is already inflated. All fields are
 * final and set once in the private constructor, so a binding always reflects the tree it was
 * built from.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ListProductMainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView btnAskDetail;

  /**
   * Refers to the same CardView object that getRoot returns, because bind assigns the root itself
   * here instead of looking up a child.
   */
  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final ImageView btnClickFavorite;

  @NonNull
  public final CardView btnNavigate;

  @NonNull
  public final CardView btnRequestPrice;

  @NonNull
  public final ImageView ivPdPicture;

  @NonNull
  public final TextView tvPdAddress;

  @NonNull
  public final TextView tvPdCompany;

  @NonNull
  public final TextView tvPdEmail;

  @NonNull
  public final TextView tvPdMarker;

  @NonNull
  public final TextView tvPdName;

  @NonNull
  public final TextView tvPdPhone;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor stores the references without further checks.
   */
  private ListProductMainBinding(@NonNull CardView rootView, @NonNull CardView btnAskDetail,
      @NonNull CardView btnCardView, @NonNull ImageView btnClickFavorite,
      @NonNull CardView btnNavigate, @NonNull CardView btnRequestPrice,
      @NonNull ImageView ivPdPicture, @NonNull TextView tvPdAddress, @NonNull TextView tvPdCompany,
      @NonNull TextView tvPdEmail, @NonNull TextView tvPdMarker, @NonNull TextView tvPdName,
      @NonNull TextView tvPdPhone) {
    this.rootView = rootView;
    this.btnAskDetail = btnAskDetail;
    this.btnCardView = btnCardView;
    this.btnClickFavorite = btnClickFavorite;
    this.btnNavigate = btnNavigate;
    this.btnRequestPrice = btnRequestPrice;
    this.ivPdPicture = ivPdPicture;
    this.tvPdAddress = tvPdAddress;
    this.tvPdCompany = tvPdCompany;
    this.tvPdEmail = tvPdEmail;
    this.tvPdMarker = tvPdMarker;
    this.tvPdName = tvPdName;
    this.tvPdPhone = tvPdPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProductMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout_ attributes on the root are not
    // applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProductMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build layout parameters and returns
    // the inflated card itself. If it returned the parent instead, bind would try to cast the
    // parent and look inside it.
    View root = inflater.inflate(R.layout.list_product_main, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProductMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Example: if the layout lacks tvPdAddress, the five earlier lookups succeed, id ends as
    // R.id.tvPdAddress, and the break skips the return so the exception names that id.
    missingId: {
      id = R.id.btnAskDetail;
      CardView btnAskDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnAskDetail == null) {
        break missingId;
      }

      // The root itself serves as btnCardView; this cast throws ClassCastException before the
      // remaining lookups if the root is not a CardView.
      CardView btnCardView = (CardView) rootView;

      id = R.id.btnClickFavorite;
      ImageView btnClickFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnClickFavorite == null) {
        break missingId;
      }

      id = R.id.btnNavigate;
      CardView btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.btnRequestPrice;
      CardView btnRequestPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPrice == null) {
        break missingId;
      }

      id = R.id.ivPdPicture;
      ImageView ivPdPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPdPicture == null) {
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

      id = R.id.tvPdName;
      TextView tvPdName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdName == null) {
        break missingId;
      }

      id = R.id.tvPdPhone;
      TextView tvPdPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPdPhone == null) {
        break missingId;
      }

      return new ListProductMainBinding((CardView) rootView, btnAskDetail, btnCardView,
          btnClickFavorite, btnNavigate, btnRequestPrice, ivPdPicture, tvPdAddress, tvPdCompany,
          tvPdEmail, tvPdMarker, tvPdName, tvPdPhone);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which child id
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
