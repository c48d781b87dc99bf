/*
 * Gives typed access to the eighteen identified views of the activity_register layout, whose root
 * is a ConstraintLayout. They include linear layouts, text and image views, a checkbox, six
 * TextInputEditText fields, a ViewPager2 and a SpringDotsIndicator. inflate builds the view tree
 * and hands its root to bind, which checks each id in declaration order and builds the object only
 * when all are present; otherwise it throws, naming the first id it could not find. The private
 * constructor leaves bind as the only way to get an instance, so each field is assigned once and
 * is never null.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockPage1Slide;

  @NonNull
  public final LinearLayout blockPage2Login;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final ImageView btnHeadBack;

  @NonNull
  public final LinearLayout btnReadPolicy;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as SpringDotsIndicator, so the view under this id must be of that class, or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final TextInputEditText edtCompany;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtFullName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final TextInputEditText edtUserName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final ViewPager2 vpSlideMain;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockPage1Slide, @NonNull LinearLayout blockPage2Login,
      @NonNull TextView btnGetCode, @NonNull ImageView btnHeadBack,
      @NonNull LinearLayout btnReadPolicy, @NonNull TextView btnRegister,
      @NonNull CheckBox checkBox, @NonNull SpringDotsIndicator dotsIndicator,
      @NonNull TextInputEditText edtCompany, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtFullName, @NonNull TextInputEditText edtPassword,
      @NonNull TextInputEditText edtPhone, @NonNull TextInputEditText edtUserName,
      @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull TextView tvPolicy,
      @NonNull ViewPager2 vpSlideMain) {
    this.rootView = rootView;
    this.blockPage1Slide = blockPage1Slide;
    this.blockPage2Login = blockPage2Login;
    this.btnGetCode = btnGetCode;
    this.btnHeadBack = btnHeadBack;
    this.btnReadPolicy = btnReadPolicy;
    this.btnRegister = btnRegister;
    this.checkBox = checkBox;
    this.dotsIndicator = dotsIndicator;
    this.edtCompany = edtCompany;
    this.edtEmail = edtEmail;
    this.edtFullName = edtFullName;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.edtUserName = edtUserName;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.tvPolicy = tvPolicy;
    this.vpSlideMain = vpSlideMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must attach getRoot itself, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: with attachToRoot true, LayoutInflater would return parent
    // rather than the layout root. Attaching is left to addView below, so bind always receives the
    // layout root, while parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if both edtEmail and
    // edtPhone are absent, the edtEmail check breaks first and the exception names only edtEmail;
    // edtFullName and every later view are never searched.
    missingId: {
      id = R.id.blockPage1Slide;
      // findChildViewById searches the descendants of the root, not the root itself. When an id
      // repeats, it returns the match found under the earliest child, and a view of another class
      // under this id makes the assignment throw ClassCastException.
      LinearLayout blockPage1Slide = ViewBindings.findChildViewById(rootView, id);
      if (blockPage1Slide == null) {
        break missingId;
      }

      id = R.id.blockPage2Login;
      LinearLayout blockPage2Login = ViewBindings.findChildViewById(rootView, id);
      if (blockPage2Login == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnHeadBack;
      ImageView btnHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadBack == null) {
        break missingId;
      }

      id = R.id.btnReadPolicy;
      LinearLayout btnReadPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnReadPolicy == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.edtCompany;
      TextInputEditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFullName;
      TextInputEditText edtFullName = ViewBindings.findChildViewById(rootView, id);
      if (edtFullName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      TextInputEditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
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

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.vpSlideMain;
      ViewPager2 vpSlideMain = ViewBindings.findChildViewById(rootView, id);
      if (vpSlideMain == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; another root class
      // fails only here, after all eighteen lookups succeed.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, blockPage1Slide,
          blockPage2Login, btnGetCode, btnHeadBack, btnReadPolicy, btnRegister, checkBox,
          dotsIndicator, edtCompany, edtEmail, edtFullName, edtPassword, edtPhone, edtUserName,
          imageView2, textView2, tvPolicy, vpSlideMain);
    }
    // id still holds the value from the failed lookup. getResourceName converts it to a
    // <package>:id/<name> string, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
