/*
 * Wraps the inflated password-reset layout and exposes its required child views as typed final
 * fields. inflate turns the layout resource into a view tree and hands its root to bind. bind
 * looks up each id in turn and either builds the binding through the private constructor or
 * throws, naming the first id it could not find. Callers keep the instance, reach views through
 * its fields, and use getRoot for the ConstraintLayout to show.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.calleto.yellowpages.act.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ActivityPasswordResetBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockPage1Slide;

  @NonNull
  public final LinearLayout blockPage2Login;

  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Only stored here; the binding does not link this indicator to vpSlideMain.
   */
  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtNewPassword;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpSlideMain;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field of
   * a constructed binding is ever null.
   */
  private ActivityPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockPage1Slide, @NonNull LinearLayout blockPage2Login,
      @NonNull ImageView btnHeadBack, @NonNull TextView btnSubmit,
      @NonNull SpringDotsIndicator dotsIndicator, @NonNull TextInputEditText edtConfirmPassword,
      @NonNull TextInputEditText edtNewPassword, @NonNull ImageView imageView2,
      @NonNull TextView textView2, @NonNull TextView tvTitle, @NonNull ViewPager2 vpSlideMain) {
    this.rootView = rootView;
    this.blockPage1Slide = blockPage1Slide;
    this.blockPage2Login = blockPage2Login;
    this.btnHeadBack = btnHeadBack;
    this.btnSubmit = btnSubmit;
    this.dotsIndicator = dotsIndicator;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.tvTitle = tvTitle;
    this.vpSlideMain = vpSlideMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // view that failed.
    missingId: {
      id = R.id.blockPage1Slide;
      // findChildViewById returns null for an absent id instead of throwing, and that null drives
      // the break.
      LinearLayout blockPage1Slide = ViewBindings.findChildViewById(rootView, id);
      if (blockPage1Slide == null) {
        break missingId;
      }

      id = R.id.blockPage2Login;
      LinearLayout blockPage2Login = ViewBindings.findChildViewById(rootView, id);
      if (blockPage2Login == null) {
        break missingId;
      }

      id = R.id.btnHeadBack;
      ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      TextInputEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtNewPassword;
      TextInputEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpSlideMain;
      ViewPager2 vpSlideMain = ViewBindings.findChildViewById(rootView, id);
      if (vpSlideMain == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityPasswordResetBinding((ConstraintLayout) rootView, blockPage1Slide,
          blockPage2Login, btnHeadBack, btnSubmit, dotsIndicator, edtConfirmPassword,
          edtNewPassword, imageView2, textView2, tvTitle, vpSlideMain);
    }
    // Example: if only tvTitle is absent, the nine lookups before it pass, id holds R.id.tvTitle,
    // and vpSlideMain is never looked up; getResourceName then gives that id's name in
    // package:id/tvTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
