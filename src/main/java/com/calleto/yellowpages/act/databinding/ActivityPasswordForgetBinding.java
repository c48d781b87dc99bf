/*
 * Binds the forgotten-password layout, rooted at a ConstraintLayout, into typed fields for a slide
 * pager with dot indicator, a back button, a submit button, and one text input. inflate builds the
 * tree from R.layout.activity_password_forget and passes it to bind. bind checks nine ids in order
 * and calls the private constructor only if all are found, otherwise it throws a
 * NullPointerException naming the first missing one. Several ids repeat those in
 * ActivityLoginBinding, but each class searches only the tree it is given.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calleto.yellowpages.act.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ActivityPasswordForgetBinding implements ViewBinding {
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

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  /**
   * A plain EditText, unlike the TextInputEditText fields in ActivityLoginBinding, so
   * TextInputEditText-specific calls are not available on it.
   */
  @NonNull
  public final EditText edtFGPassword;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ViewPager2 vpSlideMain;

  private ActivityPasswordForgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockPage1Slide, @NonNull LinearLayout blockPage2Login,
      @NonNull ImageView btnHeadBack, @NonNull TextView btnSubmit,
      @NonNull SpringDotsIndicator dotsIndicator, @NonNull EditText edtFGPassword,
      @NonNull ImageView imageView2, @NonNull TextView textView2,
      @NonNull ViewPager2 vpSlideMain) {
    this.rootView = rootView;
    this.blockPage1Slide = blockPage1Slide;
    this.blockPage2Login = blockPage2Login;
    this.btnHeadBack = btnHeadBack;
    this.btnSubmit = btnSubmit;
    this.dotsIndicator = dotsIndicator;
    this.edtFGPassword = edtFGPassword;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.vpSlideMain = vpSlideMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and any attachment is done through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordForgetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The slide block is checked first. A layout that has neither slide block nor login block is
      // reported as R.id.blockPage1Slide, because the lookups stop at the first miss.
      id = R.id.blockPage1Slide;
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
      // The indicator is typed as SpringDotsIndicator, so a view of another class carrying this id
      // throws ClassCastException at this assignment rather than the missing-view message.
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.edtFGPassword;
      EditText edtFGPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtFGPassword == null) {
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

      id = R.id.vpSlideMain;
      ViewPager2 vpSlideMain = ViewBindings.findChildViewById(rootView, id);
      if (vpSlideMain == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine lookups succeed.
      return new ActivityPasswordForgetBinding((ConstraintLayout) rootView, blockPage1Slide,
          blockPage2Login, btnHeadBack, btnSubmit, dotsIndicator, edtFGPassword, imageView2,
          textView2, vpSlideMain);
    }
    // If vpSlideMain alone is missing, the eight lookups before it pass, id ends as
    // R.id.vpSlideMain, and the message names that pager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
