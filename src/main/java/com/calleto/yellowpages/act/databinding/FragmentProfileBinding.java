/*
 * Holds typed references to the views of the profile fragment layout, so callers reach them
 * without repeated id lookups. Instances come only from bind, which each inflate overload calls
 * after inflating R.layout.fragment_profile. bind looks up every required child by id and wraps
 * the avatar subview in a nested ViewProfileAvatarBinding. It then passes all of them to the
 * private constructor. If any lookup returns null, no binding is built and a NullPointerException
 * names the first missing id; the root must be a FrameLayout, because bind casts it.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns this exact object, and being
   * final it never changes after construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public view field below, never null after construction, because bind calls the
   * constructor only after each lookup has returned a view; all are final, so they keep pointing
   * into the one inflated tree.
   */
  @NonNull
  public final LinearLayout blockGuest;

  @NonNull
  public final LinearLayout blockMember;

  @NonNull
  public final LinearLayout blockMenuProfile;

  @NonNull
  public final LinearLayout btnMyAskCatalog;

  @NonNull
  public final LinearLayout btnMyFavorite;

  @NonNull
  public final LinearLayout btnMyLatest;

  @NonNull
  public final CardView btnRegister;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivCompanyClose;

  @NonNull
  public final ImageView ivCompanySave;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivEmailClose;

  @NonNull
  public final ImageView ivEmailSave;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivNameClose;

  @NonNull
  public final ImageView ivNameSave;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPhoneClose;

  @NonNull
  public final ImageView ivPhoneSave;

  @NonNull
  public final TextView tvChangePass;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvMyFavorite;

  @NonNull
  public final TextView tvShowEmail;

  @NonNull
  public final TextView tvSignOut;

  /**
   * A nested binding rather than a raw view: bind first finds the avatar container under the root,
   * then hands it to ViewProfileAvatarBinding.bind, so the avatar's inner views are reached
   * through this object.
   */
  @NonNull
  public final ViewProfileAvatarBinding viewProfileAvatar;

  /**
   * Private so that only bind can create a binding; it stores the arguments without checking them
   * and relies on bind having already rejected null lookups.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout blockGuest,
      @NonNull LinearLayout blockMember, @NonNull LinearLayout blockMenuProfile,
      @NonNull LinearLayout btnMyAskCatalog, @NonNull LinearLayout btnMyFavorite,
      @NonNull LinearLayout btnMyLatest, @NonNull CardView btnRegister,
      @NonNull EditText edtCompany, @NonNull EditText edtEmail, @NonNull EditText edtName,
      @NonNull EditText edtPhone, @NonNull ImageView ivCompany, @NonNull ImageView ivCompanyClose,
      @NonNull ImageView ivCompanySave, @NonNull ImageView ivEmail, @NonNull ImageView ivEmailClose,
      @NonNull ImageView ivEmailSave, @NonNull ImageView ivName, @NonNull ImageView ivNameClose,
      @NonNull ImageView ivNameSave, @NonNull ImageView ivPhone, @NonNull ImageView ivPhoneClose,
      @NonNull ImageView ivPhoneSave, @NonNull TextView tvChangePass,
      @NonNull TextView tvFullName, @NonNull TextView tvMyFavorite, @NonNull TextView tvShowEmail,
      @NonNull TextView tvSignOut, @NonNull ViewProfileAvatarBinding viewProfileAvatar) {
    this.rootView = rootView;
    this.blockGuest = blockGuest;
    this.blockMember = blockMember;
    this.blockMenuProfile = blockMenuProfile;
    this.btnMyAskCatalog = btnMyAskCatalog;
    this.btnMyFavorite = btnMyFavorite;
    this.btnMyLatest = btnMyLatest;
    this.btnRegister = btnRegister;
    this.edtCompany = edtCompany;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.ivCompany = ivCompany;
    this.ivCompanyClose = ivCompanyClose;
    this.ivCompanySave = ivCompanySave;
    this.ivEmail = ivEmail;
    this.ivEmailClose = ivEmailClose;
    this.ivEmailSave = ivEmailSave;
    this.ivName = ivName;
    this.ivNameClose = ivNameClose;
    this.ivNameSave = ivNameSave;
    this.ivPhone = ivPhone;
    this.ivPhoneClose = ivPhoneClose;
    this.ivPhoneSave = ivPhoneSave;
    this.tvChangePass = tvChangePass;
    this.tvFullName = tvFullName;
    this.tvMyFavorite = tvMyFavorite;
    this.tvShowEmail = tvShowEmail;
    this.tvSignOut = tvSignOut;
    this.viewProfileAvatar = viewProfileAvatar;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the layout is inflated without a parent, so the
   * root gets no layout params from one and stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null, since
   * the code calls parent.addView on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while still returning the layout root itself, not the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching by hand keeps root pointing at the inflated view; for example inflate(inflater,
    // container, true) inflates with container for params, adds root to container, then binds
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated view of this layout; rootView must be a FrameLayout containing every
   * listed id, or the method throws instead of returning.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run in a fixed order, so with several views absent the error names the earliest: if
    // both edtName and tvSignOut are missing, the block breaks at edtName and the later lookups
    // never run.
    missingId: {
      id = R.id.blockGuest;
      // findChildViewById returns null when no view under rootView carries the id; the result is
      // cast to the local variable's type, so a view of the wrong class under that id fails with a
      // ClassCastException rather than a null.
      LinearLayout blockGuest = ViewBindings.findChildViewById(rootView, id);
      if (blockGuest == null) {
        break missingId;
      }

      id = R.id.blockMember;
      LinearLayout blockMember = ViewBindings.findChildViewById(rootView, id);
      if (blockMember == null) {
        break missingId;
      }

      id = R.id.blockMenuProfile;
      LinearLayout blockMenuProfile = ViewBindings.findChildViewById(rootView, id);
      if (blockMenuProfile == null) {
        break missingId;
      }

      id = R.id.btnMyAskCatalog;
      LinearLayout btnMyAskCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnMyAskCatalog == null) {
        break missingId;
      }

      id = R.id.btnMyFavorite;
      LinearLayout btnMyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnMyFavorite == null) {
        break missingId;
      }

      id = R.id.btnMyLatest;
      LinearLayout btnMyLatest = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLatest == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      CardView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edtCompany;
      EditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.ivCompany;
      ImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.ivCompanyClose;
      ImageView ivCompanyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyClose == null) {
        break missingId;
      }

      id = R.id.ivCompanySave;
      ImageView ivCompanySave = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanySave == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivEmailClose;
      ImageView ivEmailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailClose == null) {
        break missingId;
      }

      id = R.id.ivEmailSave;
      ImageView ivEmailSave = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailSave == null) {
        break missingId;
      }

      id = R.id.ivName;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.ivNameClose;
      ImageView ivNameClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNameClose == null) {
        break missingId;
      }

      id = R.id.ivNameSave;
      ImageView ivNameSave = ViewBindings.findChildViewById(rootView, id);
      if (ivNameSave == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivPhoneClose;
      ImageView ivPhoneClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClose == null) {
        break missingId;
      }

      id = R.id.ivPhoneSave;
      ImageView ivPhoneSave = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneSave == null) {
        break missingId;
      }

      id = R.id.tvChangePass;
      TextView tvChangePass = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePass == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvMyFavorite;
      TextView tvMyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFavorite == null) {
        break missingId;
      }

      id = R.id.tvShowEmail;
      TextView tvShowEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvShowEmail == null) {
        break missingId;
      }

      id = R.id.tvSignOut;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.viewProfileAvatar;
      // The avatar container is fetched as a plain View because only its nested binding needs its
      // concrete type; the null check still applies, so a missing container reports
      // viewProfileAvatar.
      View viewProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileAvatar == null) {
        break missingId;
      }
      // Runs only after all outer lookups succeeded; the nested bind can throw its own
      // NullPointerException for a view missing inside the avatar block, and that exception leaves
      // this method unchanged.
      ViewProfileAvatarBinding binding_viewProfileAvatar = ViewProfileAvatarBinding.bind(viewProfileAvatar);

      // The FrameLayout cast happens only here, after every lookup, so a wrong root type surfaces
      // as a ClassCastException only when all children were found.
      return new FragmentProfileBinding((FrameLayout) rootView, blockGuest, blockMember,
          blockMenuProfile, btnMyAskCatalog, btnMyFavorite, btnMyLatest, btnRegister, edtCompany,
          edtEmail, edtName, edtPhone, ivCompany, ivCompanyClose, ivCompanySave, ivEmail,
          ivEmailClose, ivEmailSave, ivName, ivNameClose, ivNameSave, ivPhone, ivPhoneClose,
          ivPhoneSave, tvChangePass, tvFullName, tvMyFavorite, tvShowEmail, tvSignOut,
          binding_viewProfileAvatar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here reports the missing view at bind time, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
