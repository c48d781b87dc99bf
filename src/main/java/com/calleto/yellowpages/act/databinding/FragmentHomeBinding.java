/*
 * Collects the fragment_home layout's thirty-three child views, plus its FrameLayout root, into a
 * single holder of final, typed fields. Callers get it from either inflate overload, which
 * inflates R.layout.fragment_home and hands the tree to bind, or they call bind directly on a tree
 * they already have. bind looks up each id under the root in one fixed sequence and stops at the
 * first id not found, throwing with that id's resource name. After construction the fields never
 * change, so one binding describes exactly one inflated tree.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calleto.yellowpages.act.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ViewBinding's single method, getRoot, lets generic code return the layout's root without knowing
 * this class's fields.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout blockSearch;

  /**
   * Declared as LinearLayout because bind assigns the lookup result to that type. The view at this
   * id must be a LinearLayout or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnMenuArticle;

  @NonNull
  public final LinearLayout btnMenuBusiness;

  @NonNull
  public final LinearLayout btnMenuFavorite;

  @NonNull
  public final LinearLayout btnMenuProducts;

  /**
   * An ImageView despite its btn prefix. A view of any other class at this id makes the assignment
   * in bind fail.
   */
  @NonNull
  public final ImageView btnNavBar;

  /**
   * The four btnSeeMoreSlideP fields each have their own numbered id. Adding a fifth would need a
   * new field, a constructor parameter and a lookup in bind, all kept in matching order.
   */
  @NonNull
  public final LinearLayout btnSeeMoreSlideP1;

  @NonNull
  public final LinearLayout btnSeeMoreSlideP2;

  @NonNull
  public final LinearLayout btnSeeMoreSlideP3;

  @NonNull
  public final LinearLayout btnSeeMoreSlideP4;

  /**
   * SpringDotsIndicator and CircleImageView come from external view libraries rather than the
   * platform or AndroidX, so inflating this layout needs those classes present.
   */
  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final CircleImageView ivLangFlag;

  /**
   * Named after its type rather than a role, but bind still needs a view whose id is exactly
   * linearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * There are seven RecyclerView fields. The binding only finds them and sets neither adapters nor
   * layout managers, which is left to the code that uses them.
   */
  @NonNull
  public final RecyclerView rvAdvertising;

  @NonNull
  public final RecyclerView rvAdvertisingZonThree;

  @NonNull
  public final RecyclerView rvAdvertisingZonTwo;

  @NonNull
  public final RecyclerView rvBusinessRecent;

  @NonNull
  public final RecyclerView rvProductsLatest;

  @NonNull
  public final RecyclerView rvProductsPopular;

  @NonNull
  public final RecyclerView rvProductsRequest;

  /**
   * Only the Spinner view is bound here; its adapter and selection listener are not set by this
   * class.
   */
  @NonNull
  public final Spinner spinnerLang;

  /**
   * Looked up like any other descendant. bind does not check what it contains or how it relates to
   * the lists.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBusinessRecent;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvMenuArticle;

  @NonNull
  public final TextView tvMenuBusiness;

  @NonNull
  public final TextView tvMenuFavorite;

  @NonNull
  public final TextView tvMenuProduct;

  @NonNull
  public final TextView tvProductsLatest;

  @NonNull
  public final TextView tvProductsPopular;

  @NonNull
  public final TextView tvProductsRequest;

  /**
   * The last field, matching the last lookup in bind and the last constructor argument.
   */
  @NonNull
  public final ViewPager2 vpSlideMain;

  /**
   * Parameter order must match the argument order in bind's return statement. Many parameters
   * share a type, so swapping two RecyclerViews or two TextViews would still compile and silently
   * cross the fields.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout blockSearch,
      @NonNull LinearLayout btnLanguage, @NonNull LinearLayout btnMenuArticle,
      @NonNull LinearLayout btnMenuBusiness, @NonNull LinearLayout btnMenuFavorite,
      @NonNull LinearLayout btnMenuProducts, @NonNull ImageView btnNavBar,
      @NonNull LinearLayout btnSeeMoreSlideP1, @NonNull LinearLayout btnSeeMoreSlideP2,
      @NonNull LinearLayout btnSeeMoreSlideP3, @NonNull LinearLayout btnSeeMoreSlideP4,
      @NonNull SpringDotsIndicator dotsIndicator, @NonNull CircleImageView ivLangFlag,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvAdvertising,
      @NonNull RecyclerView rvAdvertisingZonThree, @NonNull RecyclerView rvAdvertisingZonTwo,
      @NonNull RecyclerView rvBusinessRecent, @NonNull RecyclerView rvProductsLatest,
      @NonNull RecyclerView rvProductsPopular, @NonNull RecyclerView rvProductsRequest,
      @NonNull Spinner spinnerLang, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvBusinessRecent, @NonNull TextView tvLang,
      @NonNull TextView tvMenuArticle, @NonNull TextView tvMenuBusiness,
      @NonNull TextView tvMenuFavorite, @NonNull TextView tvMenuProduct,
      @NonNull TextView tvProductsLatest, @NonNull TextView tvProductsPopular,
      @NonNull TextView tvProductsRequest, @NonNull ViewPager2 vpSlideMain) {
    // These store the references that bind found, so the fields point at the live views of the
    // inflated tree, and changes made through them appear on screen.
    this.rootView = rootView;
    this.blockSearch = blockSearch;
    this.btnLanguage = btnLanguage;
    this.btnMenuArticle = btnMenuArticle;
    this.btnMenuBusiness = btnMenuBusiness;
    this.btnMenuFavorite = btnMenuFavorite;
    this.btnMenuProducts = btnMenuProducts;
    this.btnNavBar = btnNavBar;
    this.btnSeeMoreSlideP1 = btnSeeMoreSlideP1;
    this.btnSeeMoreSlideP2 = btnSeeMoreSlideP2;
    this.btnSeeMoreSlideP3 = btnSeeMoreSlideP3;
    this.btnSeeMoreSlideP4 = btnSeeMoreSlideP4;
    this.dotsIndicator = dotsIndicator;
    this.ivLangFlag = ivLangFlag;
    this.linearLayout = linearLayout;
    this.rvAdvertising = rvAdvertising;
    this.rvAdvertisingZonThree = rvAdvertisingZonThree;
    this.rvAdvertisingZonTwo = rvAdvertisingZonTwo;
    this.rvBusinessRecent = rvBusinessRecent;
    this.rvProductsLatest = rvProductsLatest;
    this.rvProductsPopular = rvProductsPopular;
    this.rvProductsRequest = rvProductsRequest;
    this.spinnerLang = spinnerLang;
    this.swipeRefresh = swipeRefresh;
    this.tvBusinessRecent = tvBusinessRecent;
    this.tvLang = tvLang;
    this.tvMenuArticle = tvMenuArticle;
    this.tvMenuBusiness = tvMenuBusiness;
    this.tvMenuFavorite = tvMenuFavorite;
    this.tvMenuProduct = tvMenuProduct;
    this.tvProductsLatest = tvProductsLatest;
    this.tvProductsPopular = tvProductsPopular;
    this.tvProductsRequest = tvProductsRequest;
    this.vpSlideMain = vpSlideMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // without attaching the view. Adding the view by hand afterwards means attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout and whose descendants carry all thirty-three
   * ids; the view does not have to come from inflate.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept for the error message.
    int id;
    // Lookups run in alphabetical order of the id names, which decides which id is reported when
    // several are absent. For example, with both btnNavBar and vpSlideMain missing, bind stops at
    // btnNavBar, the seventh lookup, and never searches for vpSlideMain.
    missingId: {
      id = R.id.blockSearch;
      // findChildViewById's return type is inferred from the variable. A view of another class at
      // this id therefore throws ClassCastException here, not the NullPointerException used for
      // absent ids.
      LinearLayout blockSearch = ViewBindings.findChildViewById(rootView, id);
      if (blockSearch == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnMenuArticle;
      LinearLayout btnMenuArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuArticle == null) {
        break missingId;
      }

      id = R.id.btnMenuBusiness;
      LinearLayout btnMenuBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuBusiness == null) {
        break missingId;
      }

      id = R.id.btnMenuFavorite;
      LinearLayout btnMenuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuFavorite == null) {
        break missingId;
      }

      id = R.id.btnMenuProducts;
      LinearLayout btnMenuProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuProducts == null) {
        break missingId;
      }

      id = R.id.btnNavBar;
      ImageView btnNavBar = ViewBindings.findChildViewById(rootView, id);
      if (btnNavBar == null) {
        break missingId;
      }

      id = R.id.btnSeeMoreSlideP1;
      LinearLayout btnSeeMoreSlideP1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreSlideP1 == null) {
        break missingId;
      }

      id = R.id.btnSeeMoreSlideP2;
      LinearLayout btnSeeMoreSlideP2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreSlideP2 == null) {
        break missingId;
      }

      id = R.id.btnSeeMoreSlideP3;
      LinearLayout btnSeeMoreSlideP3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreSlideP3 == null) {
        break missingId;
      }

      id = R.id.btnSeeMoreSlideP4;
      LinearLayout btnSeeMoreSlideP4 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreSlideP4 == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // Assigned to CircleImageView, so a plain ImageView at this id would also fail the
      // assignment.
      id = R.id.ivLangFlag;
      CircleImageView ivLangFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivLangFlag == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvAdvertising;
      RecyclerView rvAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvertising == null) {
        break missingId;
      }

      id = R.id.rvAdvertisingZonThree;
      RecyclerView rvAdvertisingZonThree = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvertisingZonThree == null) {
        break missingId;
      }

      id = R.id.rvAdvertisingZonTwo;
      RecyclerView rvAdvertisingZonTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvertisingZonTwo == null) {
        break missingId;
      }

      id = R.id.rvBusinessRecent;
      RecyclerView rvBusinessRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessRecent == null) {
        break missingId;
      }

      id = R.id.rvProductsLatest;
      RecyclerView rvProductsLatest = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsLatest == null) {
        break missingId;
      }

      id = R.id.rvProductsPopular;
      RecyclerView rvProductsPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsPopular == null) {
        break missingId;
      }

      id = R.id.rvProductsRequest;
      RecyclerView rvProductsRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsRequest == null) {
        break missingId;
      }

      id = R.id.spinnerLang;
      Spinner spinnerLang = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLang == null) {
        break missingId;
      }

      // Found as a descendant like the rest. The root itself is not among the views checked, so
      // this cannot be the root FrameLayout.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvBusinessRecent;
      TextView tvBusinessRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessRecent == null) {
        break missingId;
      }

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvMenuArticle;
      TextView tvMenuArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuArticle == null) {
        break missingId;
      }

      id = R.id.tvMenuBusiness;
      TextView tvMenuBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBusiness == null) {
        break missingId;
      }

      id = R.id.tvMenuFavorite;
      TextView tvMenuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuFavorite == null) {
        break missingId;
      }

      id = R.id.tvMenuProduct;
      TextView tvMenuProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuProduct == null) {
        break missingId;
      }

      id = R.id.tvProductsLatest;
      TextView tvProductsLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsLatest == null) {
        break missingId;
      }

      id = R.id.tvProductsPopular;
      TextView tvProductsPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsPopular == null) {
        break missingId;
      }

      id = R.id.tvProductsRequest;
      TextView tvProductsRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsRequest == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all thirty-three ids were found and cast.
      id = R.id.vpSlideMain;
      ViewPager2 vpSlideMain = ViewBindings.findChildViewById(rootView, id);
      if (vpSlideMain == null) {
        break missingId;
      }

      // The root cast comes only after every child lookup, so a non-FrameLayout root is reported
      // only once all thirty-three ids are present.
      return new FragmentHomeBinding((FrameLayout) rootView, blockSearch, btnLanguage,
          btnMenuArticle, btnMenuBusiness, btnMenuFavorite, btnMenuProducts, btnNavBar,
          btnSeeMoreSlideP1, btnSeeMoreSlideP2, btnSeeMoreSlideP3, btnSeeMoreSlideP4, dotsIndicator,
          ivLangFlag, linearLayout, rvAdvertising, rvAdvertisingZonThree, rvAdvertisingZonTwo,
          rvBusinessRecent, rvProductsLatest, rvProductsPopular, rvProductsRequest, spinnerLang,
          swipeRefresh, tvBusinessRecent, tvLang, tvMenuArticle, tvMenuBusiness, tvMenuFavorite,
          tvMenuProduct, tvProductsLatest, tvProductsPopular, tvProductsRequest, vpSlideMain);
    }
    // id still holds the failing lookup, for example
    // "com.calleto.yellowpages.act:id/vpSlideMain" when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException whatever id is absent, so only the appended
    // resource name tells which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
