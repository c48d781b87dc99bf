/*
 * Wraps the inflated view_guide_line_home layout in an object whose final fields point at its
 * views, so callers reach them without repeated lookups. The static inflate methods build the view
 * tree from the layout resource and pass its root to bind. bind finds every required child by ID
 * and only then calls the private constructor. Because of that order, an instance exists only when
 * all twenty-four child lookups succeeded. If any lookup fails, bind throws instead of returning a
 * partly filled object, and the root ConstraintLayout is exposed both as getRoot() and as
 * blockGuideLineMain.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * Instances are immutable holders: every field is final and set once in the private constructor,
 * so the only way to obtain one is through inflate or bind.
 */
public final class ViewGuideLineHomeBinding implements ViewBinding {
  /**
   * Private backing field for getRoot(); bind stores the same object in blockGuideLineMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockGuideLineMain;

  @NonNull
  public final ConstraintLayout blockGuideLineView01;

  @NonNull
  public final ConstraintLayout blockGuideLineView02;

  @NonNull
  public final ConstraintLayout blockGuideLineView03;

  @NonNull
  public final ConstraintLayout blockGuideLineView04;

  @NonNull
  public final ConstraintLayout blockGuideLineView05;

  @NonNull
  public final ConstraintLayout blockGuideLineView06;

  @NonNull
  public final CardView btnGuideNext01;

  @NonNull
  public final CardView btnGuideNext02;

  @NonNull
  public final CardView btnGuideNext03;

  @NonNull
  public final CardView btnGuideNext04;

  @NonNull
  public final CardView btnGuideNext05;

  @NonNull
  public final CardView btnGuideNext06;

  @NonNull
  public final TextView btnGuideSkip;

  @NonNull
  public final LinearLayout btnMenuProducts;

  @NonNull
  public final LinearLayout linearLayout10;

  /**
   * Declared as ImageView despite its name. bind assigns it from findChildViewById, so the view
   * with this ID in the layout must be an ImageView, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView linearLayout11;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView tvMenuBadge;

  @NonNull
  public final TextView tvMenuProduct;

  /**
   * Private, so the non-null promise on every field rests on bind, which passes only views it has
   * already checked for null.
   */
  private ViewGuideLineHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockGuideLineMain, @NonNull ConstraintLayout blockGuideLineView01,
      @NonNull ConstraintLayout blockGuideLineView02, @NonNull ConstraintLayout blockGuideLineView03,
      @NonNull ConstraintLayout blockGuideLineView04, @NonNull ConstraintLayout blockGuideLineView05,
      @NonNull ConstraintLayout blockGuideLineView06, @NonNull CardView btnGuideNext01,
      @NonNull CardView btnGuideNext02, @NonNull CardView btnGuideNext03,
      @NonNull CardView btnGuideNext04, @NonNull CardView btnGuideNext05,
      @NonNull CardView btnGuideNext06, @NonNull TextView btnGuideSkip,
      @NonNull LinearLayout btnMenuProducts, @NonNull LinearLayout linearLayout10,
      @NonNull ImageView linearLayout11, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull TextView tvMenuBadge,
      @NonNull TextView tvMenuProduct) {
    this.rootView = rootView;
    this.blockGuideLineMain = blockGuideLineMain;
    this.blockGuideLineView01 = blockGuideLineView01;
    this.blockGuideLineView02 = blockGuideLineView02;
    this.blockGuideLineView03 = blockGuideLineView03;
    this.blockGuideLineView04 = blockGuideLineView04;
    this.blockGuideLineView05 = blockGuideLineView05;
    this.blockGuideLineView06 = blockGuideLineView06;
    this.btnGuideNext01 = btnGuideNext01;
    this.btnGuideNext02 = btnGuideNext02;
    this.btnGuideNext03 = btnGuideNext03;
    this.btnGuideNext04 = btnGuideNext04;
    this.btnGuideNext05 = btnGuideNext05;
    this.btnGuideNext06 = btnGuideNext06;
    this.btnGuideSkip = btnGuideSkip;
    this.btnMenuProducts = btnMenuProducts;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.tvMenuBadge = tvMenuBadge;
    this.tvMenuProduct = tvMenuProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent the inflater builds no
   * LayoutParams for the root, so the root's layout_ attributes take effect only once the caller
   * adds it to a container.
   */
  @NonNull
  public static ViewGuideLineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attachToRoot false, so parent is used only to
   * create matching LayoutParams for the root. With attachToRoot true the inflater would return
   * parent instead of the layout's own root, which is what bind needs.
   */
  @NonNull
  public static ViewGuideLineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_line_home, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent this line throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideLineHomeBinding bind(@NonNull View rootView) {
    // The root itself becomes blockGuideLineMain, taken by cast rather than looked up, because
    // findChildViewById searches only the root's children and their descendants, never rootView
    // itself. A root that is not a ConstraintLayout throws ClassCastException here, before any
    // lookup.
    ConstraintLayout blockGuideLineMain = (ConstraintLayout) rootView;

    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed, which the error message below reports.
    int id;
    // Lookups run in field order and stop at the first miss. If, say, btnGuideNext03 and
    // tvMenuBadge are both absent, the block breaks at btnGuideNext03 and only that name is
    // reported.
    missingId: {
      id = R.id.blockGuideLineView01;
      // findChildViewById returns null when no descendant has this ID, or when rootView is not a
      // ViewGroup. Its result is cast to the declared type, so a view of another class carrying
      // this ID throws ClassCastException rather than taking the null path.
      ConstraintLayout blockGuideLineView01 = ViewBindings.findChildViewById(rootView, id);
      if (blockGuideLineView01 == null) {
        break missingId;
      }

      id = R.id.blockGuideLineView02;
      ConstraintLayout blockGuideLineView02 = ViewBindings.findChildViewById(rootView, id);
      if (blockGuideLineView02 == null) {
        break missingId;
      }

      id = R.id.blockGuideLineView03;
      ConstraintLayout blockGuideLineView03 = ViewBindings.findChildViewById(rootView, id);
      if (blockGuideLineView03 == null) {
        break missingId;
      }

      id = R.id.blockGuideLineView04;
      ConstraintLayout blockGuideLineView04 = ViewBindings.findChildViewById(rootView, id);
      if (blockGuideLineView04 == null) {
        break missingId;
      }

      id = R.id.blockGuideLineView05;
      ConstraintLayout blockGuideLineView05 = ViewBindings.findChildViewById(rootView, id);
      if (blockGuideLineView05 == null) {
        break missingId;
      }

      id = R.id.blockGuideLineView06;
      ConstraintLayout blockGuideLineView06 = ViewBindings.findChildViewById(rootView, id);
      if (blockGuideLineView06 == null) {
        break missingId;
      }

      id = R.id.btnGuideNext01;
      CardView btnGuideNext01 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideNext01 == null) {
        break missingId;
      }

      id = R.id.btnGuideNext02;
      CardView btnGuideNext02 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideNext02 == null) {
        break missingId;
      }

      id = R.id.btnGuideNext03;
      CardView btnGuideNext03 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideNext03 == null) {
        break missingId;
      }

      id = R.id.btnGuideNext04;
      CardView btnGuideNext04 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideNext04 == null) {
        break missingId;
      }

      id = R.id.btnGuideNext05;
      CardView btnGuideNext05 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideNext05 == null) {
        break missingId;
      }

      id = R.id.btnGuideNext06;
      CardView btnGuideNext06 = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideNext06 == null) {
        break missingId;
      }

      id = R.id.btnGuideSkip;
      TextView btnGuideSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideSkip == null) {
        break missingId;
      }

      id = R.id.btnMenuProducts;
      LinearLayout btnMenuProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuProducts == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      ImageView linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.tvMenuBadge;
      TextView tvMenuBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBadge == null) {
        break missingId;
      }

      id = R.id.tvMenuProduct;
      TextView tvMenuProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuProduct == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null. rootView is cast again
      // because the constructor takes the root as a ConstraintLayout for getRoot().
      return new ViewGuideLineHomeBinding((ConstraintLayout) rootView, blockGuideLineMain,
          blockGuideLineView01, blockGuideLineView02, blockGuideLineView03, blockGuideLineView04,
          blockGuideLineView05, blockGuideLineView06, btnGuideNext01, btnGuideNext02,
          btnGuideNext03, btnGuideNext04, btnGuideNext05, btnGuideNext06, btnGuideSkip,
          btnMenuProducts, linearLayout10, linearLayout11, linearLayout3, linearLayout4,
          linearLayout5, linearLayout6, linearLayout8, linearLayout9, tvMenuBadge, tvMenuProduct);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message names
    // the missing view. The exception type is NullPointerException even though nothing was
    // dereferenced, so callers handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
