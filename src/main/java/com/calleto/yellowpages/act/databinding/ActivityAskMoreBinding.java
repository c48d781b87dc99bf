/*
 * Gives typed access to the single fmAskMore FrameLayout in the activity_ask_more layout. Either
 * inflate overload inflates the layout without attaching it, optionally adds the root to the
 * parent, and passes it to bind, which finds fmAskMore and builds the binding through the private
 * constructor.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ActivityAskMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fmAskMore;

  private ActivityAskMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fmAskMore) {
    this.rootView = rootView;
    this.fmAskMore = fmAskMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ask_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskMoreBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain check replaces the labelled-block pattern. A miss throws
    // NullPointerException carrying the id's full resource name.
    int id = R.id.fmAskMore;
    FrameLayout fmAskMore = ViewBindings.findChildViewById(rootView, id);
    if (fmAskMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new ActivityAskMoreBinding((ConstraintLayout) rootView, fmAskMore);
  }
}
