/*
 * Binds the list_menu_nav_bar layout: a LinearLayout root, exposed both through getRoot and as
 * btnCardView, that contains a badge card, an icon, a Switch and two text views. An instance comes
 * from inflate, which inflates the layout and calls bind, or from bind called on an existing tree.
 * bind searches for the five children in a fixed order and throws on the first one that is absent,
 * naming it. All fields of a returned binding are therefore set, and they are final.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * A view binding class for the layout resource list_menu_nav_bar.
 */
public final class ListMenuNavBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCardView;

  @NonNull
  public final CardView btnMenuBadge;

  @NonNull
  public final ImageView ivMenuIcon;

  /**
   * Typed as the framework android.widget.Switch, so the view under this id must be that class or
   * a subclass. If it is not, assigning the generic lookup result in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Switch switchMenu;

  @NonNull
  public final TextView tvMenuBadge;

  @NonNull
  public final TextView tvMenuName;

  private ListMenuNavBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCardView,
      @NonNull CardView btnMenuBadge, @NonNull ImageView ivMenuIcon, @NonNull Switch switchMenu,
      @NonNull TextView tvMenuBadge, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.btnMenuBadge = btnMenuBadge;
    this.ivMenuIcon = ivMenuIcon;
    this.switchMenu = switchMenu;
    this.tvMenuBadge = tvMenuBadge;
    this.tvMenuName = tvMenuName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMenuNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMenuNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the root instead of the parent, while the
    // parent still shapes the root's layout params. Any attaching happens in the next step.
    View root = inflater.inflate(R.layout.list_menu_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMenuNavBarBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root doubles as btnCardView, so there is no lookup and no missing case for it. Only
      // the five ids below can appear in the exception, and a root that is not a LinearLayout
      // fails here first.
      LinearLayout btnCardView = (LinearLayout) rootView;

      id = R.id.btnMenuBadge;
      CardView btnMenuBadge = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuBadge == null) {
        break missingId;
      }

      id = R.id.ivMenuIcon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.switchMenu;
      Switch switchMenu = ViewBindings.findChildViewById(rootView, id);
      if (switchMenu == null) {
        break missingId;
      }

      id = R.id.tvMenuBadge;
      TextView tvMenuBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBadge == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new ListMenuNavBarBinding((LinearLayout) rootView, btnCardView, btnMenuBadge, ivMenuIcon,
          switchMenu, tvMenuBadge, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
