/*
 * Binds the list_menu_lang layout, a LinearLayout root with a flag image and a language text view,
 * and also exposes that root as btnCardView. inflate creates the tree and hands it to bind. bind
 * looks up the two children by id, in that order, and throws with the missing id's name if either
 * is absent, so a returned instance never holds null.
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

/**
 * A view binding class for the layout resource list_menu_lang.
 */
public final class ListMenuLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView. bind fills it from the root rather than finding
   * it by id.
   */
  @NonNull
  public final LinearLayout btnCardView;

  @NonNull
  public final ImageView ivIconFlag;

  @NonNull
  public final TextView tvLanguage;

  private ListMenuLangBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCardView,
      @NonNull ImageView ivIconFlag, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivIconFlag = ivIconFlag;
    this.tvLanguage = tvLanguage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMenuLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMenuLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from the parent, if one is given. The root is added to that
    // parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_menu_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMenuLangBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Because the root is taken directly, only two ids can be reported missing: ivIconFlag and
      // tvLanguage. A non-LinearLayout root fails this cast with ClassCastException before any
      // lookup runs.
      LinearLayout btnCardView = (LinearLayout) rootView;

      id = R.id.ivIconFlag;
      ImageView ivIconFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFlag == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ListMenuLangBinding((LinearLayout) rootView, btnCardView, ivIconFlag, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
