/*
 * Holds typed references to the dialog_loading layout: two ProgressBars and a TextView under a
 * LinearLayout root. inflate builds the layout detached, adds it to parent only when
 * attachToParent is true, then calls bind. bind resolves the three children by id and returns the
 * holder only if all exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ivLoadingG;

  @NonNull
  public final ProgressBar ivLoadingY;

  @NonNull
  public final TextView tvTextLoading;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar ivLoadingG,
      @NonNull ProgressBar ivLoadingY, @NonNull TextView tvTextLoading) {
    this.rootView = rootView;
    this.ivLoadingG = ivLoadingG;
    this.ivLoadingY = ivLoadingY;
    this.tvTextLoading = tvTextLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the loading layout's own root, which
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order is ivLoadingG, ivLoadingY, tvTextLoading. With ivLoadingG present and ivLoadingY
      // missing, the loop exits at the second check and the message names ivLoadingY.
      id = R.id.ivLoadingG;
      ProgressBar ivLoadingG = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingG == null) {
        break missingId;
      }

      id = R.id.ivLoadingY;
      ProgressBar ivLoadingY = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingY == null) {
        break missingId;
      }

      id = R.id.tvTextLoading;
      TextView tvTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLoading == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all three children are found. A root of
      // another type therefore fails with ClassCastException rather than the missing-id message.
      return new DialogLoadingBinding((LinearLayout) rootView, ivLoadingG, ivLoadingY,
          tvTextLoading);
    }
    // getResourceName turns the failed int id into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
