/*
 * Binds the blog list item layout, a CardView root with a picture, a date and a title. Unlike the
 * other bindings here, btnCardView is not looked up: bind casts the root to CardView and stores it
 * both as the root and as btnCardView. It then requires the three children and throws a
 * NullPointerException naming the first one absent.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ListBlogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object that getRoot returns, so listeners or styling set through either reference act on
   * the one card.
   */
  @NonNull
  public final CardView btnCardView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ListBlogBinding(@NonNull CardView rootView, @NonNull CardView btnCardView,
      @NonNull ImageView ivPicture, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCardView = btnCardView;
    this.ivPicture = ivPicture;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBlogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // No lookup and no null check: the root itself is the card, and a root of another type
      // throws ClassCastException here, before any child is searched.
      CardView btnCardView = (CardView) rootView;

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast twice to the same object, so btnCardView == getRoot() holds for every
      // binding this returns.
      return new ListBlogBinding((CardView) rootView, btnCardView, ivPicture, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
