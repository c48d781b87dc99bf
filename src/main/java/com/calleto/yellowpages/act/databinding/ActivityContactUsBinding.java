/*
 * Gives typed access to the views of activity_contact_us, which are the included title header and
 * four text views. inflate creates the tree and passes its root to bind. bind looks each child up
 * by id and fails on the first one it cannot find. Once built, the instance only returns what it
 * was given, and getRoot serves the ConstraintLayout root.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * View binding for the activity_contact_us layout: the title header and the contact texts.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The include2 view is wrapped in ViewHeadTitleBinding, so the header's children are reached
   * through this object.
   */
  @NonNull
  public final ViewHeadTitleBinding include2;

  @NonNull
  public final TextView tvCpAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNameCompany;

  @NonNull
  public final TextView tvPhone;

  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeadTitleBinding include2, @NonNull TextView tvCpAddress,
      @NonNull TextView tvEmail, @NonNull TextView tvNameCompany, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.include2 = include2;
    this.tvCpAddress = tvCpAddress;
    this.tvEmail = tvEmail;
    this.tvNameCompany = tvNameCompany;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached by the inflater; the optional addView
    // below does the attaching, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a null result breaks out of this block it
    // holds the id that was missing. The exception below reads that value.
    missingId: {
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Fails inside ViewHeadTitleBinding.bind if the header lacks one of its own views.
      ViewHeadTitleBinding binding_include2 = ViewHeadTitleBinding.bind(include2);

      id = R.id.tvCpAddress;
      TextView tvCpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCpAddress == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvNameCompany;
      TextView tvNameCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCompany == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((ConstraintLayout) rootView, binding_include2, tvCpAddress,
          tvEmail, tvNameCompany, tvPhone);
    }
    // Converts the id into its resource name so the NullPointerException says which view is
    // absent, for example one ending in id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
