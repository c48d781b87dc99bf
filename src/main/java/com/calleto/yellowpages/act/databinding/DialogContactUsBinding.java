/*
 * Binds the dialog_contact_us layout to typed fields: four TextViews and one CardView under a
 * LinearLayout root. Either inflate overload creates the layout detached and passes the root to
 * bind, attaching it to parent only on request. bind resolves each child by id in declaration
 * order. It returns a holder only when all five exist, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class DialogContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final CardView btnCancel;

  @NonNull
  public final TextView btnCopyNumber;

  @NonNull
  public final TextView btnSentMsg;

  @NonNull
  public final TextView tvPhone;

  private DialogContactUsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCall,
      @NonNull CardView btnCancel, @NonNull TextView btnCopyNumber, @NonNull TextView btnSentMsg,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.btnCopyNumber = btnCopyNumber;
    this.btnSentMsg = btnSentMsg;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the dialog root, which bind needs. parent, when
    // non-null, only contributes layout parameters.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break always leaves id set to the view that could
      // not be found. With btnCall present but btnCancel missing, the error names btnCancel.
      id = R.id.btnCall;
      TextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      // findChildViewById is generic, and the cast to CardView happens at this assignment. A view
      // with this id but another class fails with ClassCastException rather than a missing-id
      // error.
      CardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCopyNumber;
      TextView btnCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyNumber == null) {
        break missingId;
      }

      id = R.id.btnSentMsg;
      TextView btnSentMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSentMsg == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All fields are final, so this holder keeps these exact view instances for its lifetime.
      // Re-inflating the layout requires a new binding object.
      return new DialogContactUsBinding((LinearLayout) rootView, btnCall, btnCancel, btnCopyNumber,
          btnSentMsg, tvPhone);
    }
    // id is the one whose lookup returned null; getResourceName renders it as package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
