/*
 * Collects the views of the fragment_ask_more layout into one holder with typed fields, so callers
 * reach them without repeated lookups. Both inflate overloads build the tree and pass it to bind.
 * bind searches the tree for seven ids in a fixed order and throws on the first one it cannot
 * find. Only when all seven are found does the private constructor run, and getRoot then returns
 * the FrameLayout that the lookups searched.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class FragmentAskMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The included title block is held as its own ViewHeadTitleBinding rather than as a plain View,
   * so its children are reached through that nested binding.
   */
  @NonNull
  public final ViewHeadTitleBinding blockTitle;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtAskDetail;

  @NonNull
  public final EditText edtAskEmail;

  @NonNull
  public final EditText edtAskName;

  @NonNull
  public final EditText edtAskPhone;

  @NonNull
  public final EditText edtAskSubject;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private FragmentAskMoreBinding(@NonNull FrameLayout rootView,
      @NonNull ViewHeadTitleBinding blockTitle, @NonNull TextView btnSubmit,
      @NonNull EditText edtAskDetail, @NonNull EditText edtAskEmail, @NonNull EditText edtAskName,
      @NonNull EditText edtAskPhone, @NonNull EditText edtAskSubject) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.btnSubmit = btnSubmit;
    this.edtAskDetail = edtAskDetail;
    this.edtAskEmail = edtAskEmail;
    this.edtAskName = edtAskName;
    this.edtAskPhone = edtAskPhone;
    this.edtAskSubject = edtAskSubject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards. So
    // attachToParent set to true needs a non-null parent, and getRoot returns the inflated view,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_ask_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskMoreBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.blockTitle;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }
      // The title block is wrapped as soon as it is found, before btnSubmit is searched.
      ViewHeadTitleBinding binding_blockTitle = ViewHeadTitleBinding.bind(blockTitle);

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtAskDetail;
      EditText edtAskDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtAskDetail == null) {
        break missingId;
      }

      id = R.id.edtAskEmail;
      EditText edtAskEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtAskEmail == null) {
        break missingId;
      }

      id = R.id.edtAskName;
      EditText edtAskName = ViewBindings.findChildViewById(rootView, id);
      if (edtAskName == null) {
        break missingId;
      }

      id = R.id.edtAskPhone;
      EditText edtAskPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtAskPhone == null) {
        break missingId;
      }

      id = R.id.edtAskSubject;
      EditText edtAskSubject = ViewBindings.findChildViewById(rootView, id);
      if (edtAskSubject == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new FragmentAskMoreBinding((FrameLayout) rootView, binding_blockTitle, btnSubmit,
          edtAskDetail, edtAskEmail, edtAskName, edtAskPhone, edtAskSubject);
    }
    // getResourceName gives the full name, for example
    // "com.calleto.yellowpages.act:id/edtAskEmail" when only that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
