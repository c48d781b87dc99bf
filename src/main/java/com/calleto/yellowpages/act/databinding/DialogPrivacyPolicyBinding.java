/*
 * Wraps the dialog_privacy_policy layout, whose root is a CardView holding three TextViews and a
 * WebView, in typed final fields. inflate builds the layout detached, attaches it to parent only
 * when asked, and calls bind. bind resolves the four children in order and builds the holder if
 * all exist. Otherwise it throws with the first missing id.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnDecline;

  @NonNull
  public final TextView tvTermsTitle;

  @NonNull
  public final WebView webViewPolicy;

  private DialogPrivacyPolicyBinding(@NonNull CardView rootView, @NonNull TextView btnAccept,
      @NonNull TextView btnDecline, @NonNull TextView tvTermsTitle,
      @NonNull WebView webViewPolicy) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.tvTermsTitle = tvTermsTitle;
    this.webViewPolicy = webViewPolicy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the CardView root. With attachToRoot true, the parent would
    // be returned and the later cast would fail.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order is btnAccept, btnDecline, tvTermsTitle, webViewPolicy. If both buttons were
      // missing, only btnAccept would be named.
      id = R.id.btnAccept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      TextView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.tvTermsTitle;
      TextView tvTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      id = R.id.webViewPolicy;
      WebView webViewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (webViewPolicy == null) {
        break missingId;
      }

      // The root is cast to CardView here, matching getRoot's return type. A root of another class
      // fails with ClassCastException after all children were found.
      return new DialogPrivacyPolicyBinding((CardView) rootView, btnAccept, btnDecline,
          tvTermsTitle, webViewPolicy);
    }
    // getResourceName maps the failed id to package:id/entry; an absent webViewPolicy gives a
    // message ending in id/webViewPolicy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
