/*
 * Holds typed, non-null references to the views of the login layout so callers can use them
 * without repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_login and hands its root to bind. bind looks up seventeen child views by id in
 * a fixed order and calls the private constructor only when every one of them is present. The
 * first missing id stops the lookups and throws a NullPointerException that names it, so a
 * returned binding never holds a null field. getRoot returns the LinearLayout the tree was bound
 * from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calleto.yellowpages.act.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is private and reached through getRoot, while every child
   * view is a public final field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockPage1Slide;

  @NonNull
  public final LinearLayout blockPage2Login;

  @NonNull
  public final ImageView btnBackPage2;

  @NonNull
  public final TextView btnForgetPass;

  @NonNull
  public final ImageView btnLoginFacebook;

  @NonNull
  public final ImageView btnLoginGoogle;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtUserName;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LoginButton loginButtonFB;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ViewPager2 vpSlideMain;

  /**
   * Private, so bind is the only way to build an instance. It just copies its arguments into
   * fields and runs no checks of its own.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockPage1Slide, @NonNull LinearLayout blockPage2Login,
      @NonNull ImageView btnBackPage2, @NonNull TextView btnForgetPass,
      @NonNull ImageView btnLoginFacebook, @NonNull ImageView btnLoginGoogle,
      @NonNull TextView btnRegister, @NonNull TextView btnSignIn, @NonNull TextView btnSkip,
      @NonNull SpringDotsIndicator dotsIndicator, @NonNull TextInputEditText edtPassword,
      @NonNull TextInputEditText edtUserName, @NonNull TextInputLayout etPasswordLayout,
      @NonNull ImageView imageView2, @NonNull LoginButton loginButtonFB,
      @NonNull TextView textView2, @NonNull ViewPager2 vpSlideMain) {
    this.rootView = rootView;
    this.blockPage1Slide = blockPage1Slide;
    this.blockPage2Login = blockPage2Login;
    this.btnBackPage2 = btnBackPage2;
    this.btnForgetPass = btnForgetPass;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnRegister = btnRegister;
    this.btnSignIn = btnSignIn;
    this.btnSkip = btnSkip;
    this.dotsIndicator = dotsIndicator;
    this.edtPassword = edtPassword;
    this.edtUserName = edtUserName;
    this.etPasswordLayout = etPasswordLayout;
    this.imageView2 = imageView2;
    this.loginButtonFB = loginButtonFB;
    this.textView2 = textView2;
    this.vpSlideMain = vpSlideMain;
  }

  /**
   * Returns the same object passed to bind, already narrowed to LinearLayout by the cast in bind,
   * so callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build layout params from, so the root's own layout attributes take effect only once the root
   * is added somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can create matching layout params; the inflater is
   * always told not to attach. Attachment, if requested, is done by addView, so attachToParent
   * true with a null parent fails there with a NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. A missing-view failure can therefore leave the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView and does not
   * match rootView itself. Lookups run in field order and stop at the first miss, so only one id
   * is reported even when several are absent.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // If blockPage1Slide is found but blockPage2Login is not, id still holds
      // R.id.blockPage2Login when the block is left, and that is the id named in the exception.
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

      id = R.id.btnBackPage2;
      ImageView btnBackPage2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPage2 == null) {
        break missingId;
      }

      id = R.id.btnForgetPass;
      TextView btnForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPass == null) {
        break missingId;
      }

      id = R.id.btnLoginFacebook;
      ImageView btnLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.btnLoginGoogle;
      ImageView btnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      TextInputEditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.loginButtonFB;
      // The local is typed as the Facebook SDK's LoginButton and relies on the generic return of
      // findChildViewById. A view of another class carrying this id fails with a
      // ClassCastException at this assignment, not with the missing-view message.
      LoginButton loginButtonFB = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonFB == null) {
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

      // rootView is cast to LinearLayout only after all seventeen lookups succeed. A root of
      // another type throws ClassCastException here rather than the missing-view exception.
      return new ActivityLoginBinding((LinearLayout) rootView, blockPage1Slide, blockPage2Login,
          btnBackPage2, btnForgetPass, btnLoginFacebook, btnLoginGoogle, btnRegister, btnSignIn,
          btnSkip, dotsIndicator, edtPassword, edtUserName, etPasswordLayout, imageView2,
          loginButtonFB, textView2, vpSlideMain);
    }
    // getResourceName gives the package-qualified form, for example
    // "com.calleto.yellowpages.act:id/btnSkip", so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it, and a layout
    // that lacks a required id is only detected at runtime, on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
