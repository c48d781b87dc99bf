/*
 * Holds typed references to the views of the dialog_confirm layout, so callers reach them without
 * repeated lookups. Both inflate overloads build the layout and hand its root to bind. Binding a
 * view that is already inflated goes straight to bind. bind looks up each required child and
 * builds a holder whose fields never change afterward. A missing child ends in a
 * NullPointerException that names its id.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockCard;

  @NonNull
  public final TextView btnSubmitConfirm;

  @NonNull
  public final TextView tvContentConfirm;

  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blockCard,
      @NonNull TextView btnSubmitConfirm, @NonNull TextView tvContentConfirm) {
    this.rootView = rootView;
    this.blockCard = blockCard;
    this.btnSubmitConfirm = btnSubmitConfirm;
    this.tvContentConfirm = tvContentConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new layout root rather than the parent, so
    // bind always receives the dialog's own root. A given parent only supplies layout parameters
    // here; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // blockCard is the root itself, cast directly instead of being searched for among the
      // children. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout blockCard = (LinearLayout) rootView;

      id = R.id.btnSubmitConfirm;
      TextView btnSubmitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitConfirm == null) {
        break missingId;
      }

      id = R.id.tvContentConfirm;
      TextView tvContentConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvContentConfirm == null) {
        break missingId;
      }

      return new DialogConfirmBinding((LinearLayout) rootView, blockCard, btnSubmitConfirm,
          tvContentConfirm);
    }
    // This point is reached only through a break, so id holds the first id whose lookup failed.
    // For example, an absent tvContentConfirm yields a message ending in id/tvContentConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
