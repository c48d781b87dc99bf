/*
 * Gives typed access to the dialog_language layout: a root LinearLayout, two more LinearLayouts,
 * four ImageViews and three TextViews. inflate creates the layout detached, attaches it to parent
 * only when asked, and passes the root to bind. bind takes the root as blockCard and looks up the
 * other nine children in a fixed order. It builds the holder only if none of them is missing, and
 * otherwise throws with the absent id's resource name.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockCard;

  @NonNull
  public final LinearLayout blockEN;

  @NonNull
  public final LinearLayout blockTH;

  @NonNull
  public final ImageView imgEN;

  @NonNull
  public final ImageView imgTH;

  @NonNull
  public final ImageView rbEN;

  @NonNull
  public final ImageView rbTH;

  @NonNull
  public final TextView tvTitleLag;

  @NonNull
  public final TextView txtEN;

  @NonNull
  public final TextView txtTH;

  private DialogLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blockCard,
      @NonNull LinearLayout blockEN, @NonNull LinearLayout blockTH, @NonNull ImageView imgEN,
      @NonNull ImageView imgTH, @NonNull ImageView rbEN, @NonNull ImageView rbTH,
      @NonNull TextView tvTitleLag, @NonNull TextView txtEN, @NonNull TextView txtTH) {
    this.rootView = rootView;
    this.blockCard = blockCard;
    this.blockEN = blockEN;
    this.blockTH = blockTH;
    this.imgEN = imgEN;
    this.imgTH = imgTH;
    this.rbEN = rbEN;
    this.rbTH = rbTH;
    this.tvTitleLag = tvTitleLag;
    this.txtEN = txtEN;
    this.txtTH = txtTH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is the dialog root. With
    // attachToRoot true, the parent would come back instead and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // blockCard is not searched for: it is the root view itself. A root that is not a
      // LinearLayout throws ClassCastException here, before any id check.
      LinearLayout blockCard = (LinearLayout) rootView;

      // Nine lookups follow in the order blockEN, blockTH, imgEN, imgTH, rbEN, rbTH, tvTitleLag,
      // txtEN, txtTH. Only the first missing one is reported; if imgTH and txtEN were both absent,
      // the message would name imgTH.
      id = R.id.blockEN;
      LinearLayout blockEN = ViewBindings.findChildViewById(rootView, id);
      if (blockEN == null) {
        break missingId;
      }

      id = R.id.blockTH;
      LinearLayout blockTH = ViewBindings.findChildViewById(rootView, id);
      if (blockTH == null) {
        break missingId;
      }

      id = R.id.imgEN;
      ImageView imgEN = ViewBindings.findChildViewById(rootView, id);
      if (imgEN == null) {
        break missingId;
      }

      id = R.id.imgTH;
      ImageView imgTH = ViewBindings.findChildViewById(rootView, id);
      if (imgTH == null) {
        break missingId;
      }

      id = R.id.rbEN;
      ImageView rbEN = ViewBindings.findChildViewById(rootView, id);
      if (rbEN == null) {
        break missingId;
      }

      id = R.id.rbTH;
      ImageView rbTH = ViewBindings.findChildViewById(rootView, id);
      if (rbTH == null) {
        break missingId;
      }

      id = R.id.tvTitleLag;
      TextView tvTitleLag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLag == null) {
        break missingId;
      }

      id = R.id.txtEN;
      TextView txtEN = ViewBindings.findChildViewById(rootView, id);
      if (txtEN == null) {
        break missingId;
      }

      id = R.id.txtTH;
      TextView txtTH = ViewBindings.findChildViewById(rootView, id);
      if (txtTH == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as blockCard, so getRoot() and blockCard return
      // the same object. A change made through either one affects both.
      return new DialogLanguageBinding((LinearLayout) rootView, blockCard, blockEN, blockTH, imgEN,
          imgTH, rbEN, rbTH, tvTitleLag, txtEN, txtTH);
    }
    // Reached only by a break, so id still holds the failed lookup's id. getResourceName gives a
    // name ending in, for example, id/rbTH.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
