/*
 * Binds the list_perfer layout, a LinearLayout root holding a CheckBox and two text views, as
 * final typed fields. inflate creates the tree and hands it to bind. bind resolves
 * checkboxAskPrefer, tvIdAskPrefer and tvText by id in that order and throws, naming the first one
 * missing, so an instance always has all three set.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * A view binding class for the layout resource list_perfer.
 */
public final class ListPerferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the lookup result to this CheckBox type, so a view of another class under this id
   * throws ClassCastException at that assignment.
   */
  @NonNull
  public final CheckBox checkboxAskPrefer;

  @NonNull
  public final TextView tvIdAskPrefer;

  @NonNull
  public final TextView tvText;

  private ListPerferBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxAskPrefer,
      @NonNull TextView tvIdAskPrefer, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.checkboxAskPrefer = checkboxAskPrefer;
    this.tvIdAskPrefer = tvIdAskPrefer;
    this.tvText = tvText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPerferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPerferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the root itself with layout params
    // fitted to that parent. A true attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_perfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPerferBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.checkboxAskPrefer;
      CheckBox checkboxAskPrefer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAskPrefer == null) {
        break missingId;
      }

      id = R.id.tvIdAskPrefer;
      TextView tvIdAskPrefer = ViewBindings.findChildViewById(rootView, id);
      if (tvIdAskPrefer == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only here, after all the lookups, so a missing child is reported before a
      // root of the wrong type fails with ClassCastException.
      return new ListPerferBinding((LinearLayout) rootView, checkboxAskPrefer, tvIdAskPrefer,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
