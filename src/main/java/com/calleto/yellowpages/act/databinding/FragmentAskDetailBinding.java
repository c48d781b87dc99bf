/*
 * Gives typed access to the fragment_ask_detail layout: a FrameLayout root, a nested
 * ViewHeadTitleBinding and one TextView. inflate creates the layout detached, attaches it on
 * request, and calls bind. bind first finds blockTitle and wraps it in its own binding, then finds
 * tvProductName. A missing one ends in a NullPointerException naming its id.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class FragmentAskDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewHeadTitleBinding blockTitle;

  @NonNull
  public final TextView tvProductName;

  private FragmentAskDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ViewHeadTitleBinding blockTitle, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the fragment layout's root; bind casts it to
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_ask_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.blockTitle;
      // blockTitle is found as a plain View, because the field holds a binding built from it
      // rather than the view itself.
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }
      // The nested bind runs before tvProductName is looked up. Callers reach the title views as
      // blockTitle plus that binding's fields.
      ViewHeadTitleBinding binding_blockTitle = ViewHeadTitleBinding.bind(blockTitle);

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after both children resolve, so a root of another type
      // throws ClassCastException, not the missing-id error.
      return new FragmentAskDetailBinding((FrameLayout) rootView, binding_blockTitle, tvProductName
          );
    }
    // Reached only through a break, so id holds blockTitle or tvProductName, whichever lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
