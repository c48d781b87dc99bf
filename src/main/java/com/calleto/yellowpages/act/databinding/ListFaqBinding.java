/*
 * Binds an FAQ list item layout with two LinearLayout blocks and three text views, all required
 * under a LinearLayout root. bind searches them in declaration order, stops at the first id that
 * has no view, and throws a NullPointerException naming it. Otherwise it passes all five to the
 * private constructor. Nothing here sets which block is visible; that is left to callers working
 * through these fields.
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

public final class ListFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * blockViewClose and blockViewExtend are separate views; the binding keeps both references but
   * sets the state of neither.
   */
  @NonNull
  public final LinearLayout blockViewClose;

  @NonNull
  public final LinearLayout blockViewExtend;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestionClose;

  @NonNull
  public final TextView tvQuestionExtend;

  /**
   * Stores the five found views unchanged; being private, it is reached only through bind, with
   * non-null arguments.
   */
  private ListFaqBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blockViewClose,
      @NonNull LinearLayout blockViewExtend, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestionClose, @NonNull TextView tvQuestionExtend) {
    this.rootView = rootView;
    this.blockViewClose = blockViewClose;
    this.blockViewExtend = blockViewExtend;
    this.tvAnswer = tvAnswer;
    this.tvQuestionClose = tvQuestionClose;
    this.tvQuestionExtend = tvQuestionExtend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate routes here with parent null and attachToParent false, so
    // addView is never called in that case.
    View root = inflater.inflate(R.layout.list_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFaqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.blockViewClose;
      LinearLayout blockViewClose = ViewBindings.findChildViewById(rootView, id);
      if (blockViewClose == null) {
        break missingId;
      }

      id = R.id.blockViewExtend;
      LinearLayout blockViewExtend = ViewBindings.findChildViewById(rootView, id);
      if (blockViewExtend == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestionClose;
      TextView tvQuestionClose = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionClose == null) {
        break missingId;
      }

      id = R.id.tvQuestionExtend;
      TextView tvQuestionExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionExtend == null) {
        break missingId;
      }

      return new ListFaqBinding((LinearLayout) rootView, blockViewClose, blockViewExtend, tvAnswer,
          tvQuestionClose, tvQuestionExtend);
    }
    // Runs only after a break; for example, if tvAnswer is missing, id still holds R.id.tvAnswer
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
