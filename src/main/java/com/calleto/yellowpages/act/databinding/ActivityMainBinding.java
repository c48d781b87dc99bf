/*
 * Binds the main screen's layout, whose root is a DrawerLayout, into typed fields. inflate builds
 * the tree from R.layout.activity_main and passes its root to bind. bind checks plain children and
 * three included sub-layouts by id, wraps each sub-layout in its own binding, and only then calls
 * the private constructor. The first missing id aborts with a NullPointerException naming that id.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout blockBottom;

  /**
   * Holds the same object as rootView. The drawer is the layout root, so it is reachable both
   * through this field and through getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fmMain;

  @NonNull
  public final ConstraintLayout main;

  /**
   * This field and the two after it are bindings rather than raw views, so callers reach an
   * included layout's children through that binding's members instead of by id.
   */
  @NonNull
  public final ViewGuideLineHomeBinding viewGuideLineHome;

  @NonNull
  public final ViewMenuBottomBinding viewMenuBottom;

  @NonNull
  public final ViewNavBarBinding viewNavBar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout blockBottom,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fmMain,
      @NonNull ConstraintLayout main, @NonNull ViewGuideLineHomeBinding viewGuideLineHome,
      @NonNull ViewMenuBottomBinding viewMenuBottom, @NonNull ViewNavBarBinding viewNavBar) {
    this.rootView = rootView;
    this.blockBottom = blockBottom;
    this.drawerLayout = drawerLayout;
    this.fmMain = fmMain;
    this.main = main;
    this.viewGuideLineHome = viewGuideLineHome;
    this.viewMenuBottom = viewMenuBottom;
    this.viewNavBar = viewNavBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Any attachment is done by addView, so a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.blockBottom;
      LinearLayout blockBottom = ViewBindings.findChildViewById(rootView, id);
      if (blockBottom == null) {
        break missingId;
      }

      // The drawer field is the root itself, so it is taken by casting rootView instead of
      // searching its children. A root that is not a DrawerLayout throws ClassCastException at
      // this step, before any of the later lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fmMain;
      FrameLayout fmMain = ViewBindings.findChildViewById(rootView, id);
      if (fmMain == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // Each included layout is first found as a plain View and null-checked, then handed to its
      // binding class's bind. Because id is already set, a miss here reports
      // R.id.viewGuideLineHome.
      id = R.id.viewGuideLineHome;
      View viewGuideLineHome = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideLineHome == null) {
        break missingId;
      }
      ViewGuideLineHomeBinding binding_viewGuideLineHome = ViewGuideLineHomeBinding.bind(viewGuideLineHome);

      id = R.id.viewMenuBottom;
      View viewMenuBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuBottom == null) {
        break missingId;
      }
      ViewMenuBottomBinding binding_viewMenuBottom = ViewMenuBottomBinding.bind(viewMenuBottom);

      id = R.id.viewNavBar;
      View viewNavBar = ViewBindings.findChildViewById(rootView, id);
      if (viewNavBar == null) {
        break missingId;
      }
      ViewNavBarBinding binding_viewNavBar = ViewNavBarBinding.bind(viewNavBar);

      return new ActivityMainBinding((DrawerLayout) rootView, blockBottom, drawerLayout, fmMain,
          main, binding_viewGuideLineHome, binding_viewMenuBottom, binding_viewNavBar);
    }
    // For example, if fmMain is absent, the block is left with id equal to R.id.fmMain, and the
    // message ends with that id's package-qualified name, such as
    // com.calleto.yellowpages.act:id/fmMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
