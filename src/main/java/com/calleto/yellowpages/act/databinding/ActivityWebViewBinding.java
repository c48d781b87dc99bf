/*
 * Binds the web-view screen layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up each required child by id and wraps the included header in its own binding.
 * A missing child stops the lookup and throws NullPointerException naming the first absent id.
 * Because the constructor is private and only bind calls it, a built binding never holds a null
 * field.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

/**
 * Binding for activity_web_view: an included header (ViewHeadTitleBinding), the WebView and its
 * loading spinner.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included header, not a plain View.
   */
  @NonNull
  public final ViewHeadTitleBinding blockTitle;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHeadTitleBinding blockTitle, @NonNull ProgressBar loading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.loading = loading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking, so the break leaves id holding the first one not
    // found. For example, if loading is absent, the message names R.id.loading.
    missingId: {
      id = R.id.blockTitle;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }
      ViewHeadTitleBinding binding_blockTitle = ViewHeadTitleBinding.bind(blockTitle);

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout, and any other root throws
      // ClassCastException.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, binding_blockTitle, loading,
          webView);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
