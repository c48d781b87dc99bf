/*
 * Wraps a NavigationView layout by looking up its child views once by ID and holding them as final
 * fields, so callers get typed references without repeated searches. inflate builds the tree from
 * R.layout.view_nav_bar, optionally adds it to a parent, then hands it to bind. bind checks each
 * required child in a fixed order and throws on the first one absent. The nested profile-avatar
 * child is wrapped by its own ViewProfileAvatarBinding, so both bindings refer to views in the
 * same tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.calleto.yellowpages.act.R;

public final class ViewNavBarBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final LinearLayout blockGuest;

  @NonNull
  public final LinearLayout blockMember;

  @NonNull
  public final ImageView btnNavBack;

  /**
   * Same object as the root: bind casts the root view itself rather than searching for a child.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView rvMenuNav;

  @NonNull
  public final CardView rvNavRegister;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  /**
   * Nested binding whose root is the child with ID viewProfile, giving access to the avatar views
   * inside the drawer.
   */
  @NonNull
  public final ViewProfileAvatarBinding viewProfile;

  private ViewNavBarBinding(@NonNull NavigationView rootView, @NonNull LinearLayout blockGuest,
      @NonNull LinearLayout blockMember, @NonNull ImageView btnNavBack,
      @NonNull NavigationView navView, @NonNull RecyclerView rvMenuNav,
      @NonNull CardView rvNavRegister, @NonNull TextView tvEmail, @NonNull TextView tvFullName,
      @NonNull ViewProfileAvatarBinding viewProfile) {
    this.rootView = rootView;
    this.blockGuest = blockGuest;
    this.blockMember = blockMember;
    this.btnNavBack = btnNavBack;
    this.navView = navView;
    this.rvMenuNav = rvMenuNav;
    this.rvNavRegister = rvNavRegister;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.viewProfile = viewProfile;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved, and the view is added separately
    // below; parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was absent. For example, if blockGuest is found but blockMember is not, id holds
    // R.id.blockMember when control reaches the code after the block.
    missingId: {
      id = R.id.blockGuest;
      LinearLayout blockGuest = ViewBindings.findChildViewById(rootView, id);
      if (blockGuest == null) {
        break missingId;
      }

      id = R.id.blockMember;
      LinearLayout blockMember = ViewBindings.findChildViewById(rootView, id);
      if (blockMember == null) {
        break missingId;
      }

      id = R.id.btnNavBack;
      ImageView btnNavBack = ViewBindings.findChildViewById(rootView, id);
      if (btnNavBack == null) {
        break missingId;
      }

      // No lookup is needed here, but the cast throws ClassCastException if the root is not a
      // NavigationView.
      NavigationView navView = (NavigationView) rootView;

      id = R.id.rvMenuNav;
      RecyclerView rvMenuNav = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuNav == null) {
        break missingId;
      }

      id = R.id.rvNavRegister;
      CardView rvNavRegister = ViewBindings.findChildViewById(rootView, id);
      if (rvNavRegister == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      View viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }
      // This nested bind does its own checks and throws its own exception if the avatar's children
      // are absent.
      ViewProfileAvatarBinding binding_viewProfile = ViewProfileAvatarBinding.bind(viewProfile);

      return new ViewNavBarBinding((NavigationView) rootView, blockGuest, blockMember, btnNavBack,
          navView, rvMenuNav, rvNavRegister, tvEmail, tvFullName, binding_viewProfile);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
