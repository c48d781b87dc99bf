/*
 * Holds typed references to the views of the activity_ask_detail layout so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up twenty child views by id in a fixed order, wraps the blockTitle view in its
 * own ViewHeadTitleBinding, and passes everything to the private constructor. If any view is
 * absent, bind throws a NullPointerException naming the first missing id rather than returning a
 * partial binding.
 */
package com.calleto.yellowpages.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleto.yellowpages.act.R;

public final class ActivityAskDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout after all lookups
   * pass, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockDateDetail;

  /**
   * A nested binding rather than a view: bind finds the blockTitle view and passes it to
   * ViewHeadTitleBinding.bind, so that view's children are reached through this object.
   */
  @NonNull
  public final ViewHeadTitleBinding blockTitle;

  @NonNull
  public final LinearLayout btnPrefer;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtDetail;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFax;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPosition;

  @NonNull
  public final ImageView ivPrefer;

  @NonNull
  public final RecyclerView rvAskPrefer;

  @NonNull
  public final Spinner spDate;

  @NonNull
  public final Spinner spProvince;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPrefer;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProvince;

  /**
   * Private, so bind is the only way to build an instance. It only stores each reference and makes
   * no checks, because bind has already rejected every null lookup.
   */
  private ActivityAskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockDateDetail, @NonNull ViewHeadTitleBinding blockTitle,
      @NonNull LinearLayout btnPrefer, @NonNull TextView btnSubmit, @NonNull EditText edtCompany,
      @NonNull EditText edtDetail, @NonNull EditText edtEmail, @NonNull EditText edtFax,
      @NonNull EditText edtName, @NonNull EditText edtPhone, @NonNull EditText edtPosition,
      @NonNull ImageView ivPrefer, @NonNull RecyclerView rvAskPrefer, @NonNull Spinner spDate,
      @NonNull Spinner spProvince, @NonNull TextView tvDate, @NonNull TextView tvDateTime,
      @NonNull TextView tvPrefer, @NonNull TextView tvProductName, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.blockDateDetail = blockDateDetail;
    this.blockTitle = blockTitle;
    this.btnPrefer = btnPrefer;
    this.btnSubmit = btnSubmit;
    this.edtCompany = edtCompany;
    this.edtDetail = edtDetail;
    this.edtEmail = edtEmail;
    this.edtFax = edtFax;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtPosition = edtPosition;
    this.ivPrefer = ivPrefer;
    this.rvAskPrefer = rvAskPrefer;
    this.spDate = spDate;
    this.spProvince = spProvince;
    this.tvDate = tvDate;
    this.tvDateTime = tvDateTime;
    this.tvPrefer = tvPrefer;
    this.tvProductName = tvProductName;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and any attaching happens on the next line. With attachToParent true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ask_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the inflated root rather than parent, so the lookups stay inside this layout
    // even when the parent holds other views.
    return bind(root);
  }

  @NonNull
  public static ActivityAskDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if edtEmail is absent,
      // the six earlier lookups succeed, id still holds R.id.edtEmail at the break, and the error
      // names that id.
      id = R.id.blockDateDetail;
      LinearLayout blockDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (blockDateDetail == null) {
        break missingId;
      }

      id = R.id.blockTitle;
      View blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups. If
      // ViewHeadTitleBinding.bind throws, the exception propagates from here and no later lookup
      // runs.
      ViewHeadTitleBinding blockTitleBinding = ViewHeadTitleBinding.bind(blockTitle);

      id = R.id.btnPrefer;
      LinearLayout btnPrefer = ViewBindings.findChildViewById(rootView, id);
      if (btnPrefer == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtCompany;
      EditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edtDetail;
      EditText edtDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtDetail == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFax;
      EditText edtFax = ViewBindings.findChildViewById(rootView, id);
      if (edtFax == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtPosition;
      EditText edtPosition = ViewBindings.findChildViewById(rootView, id);
      if (edtPosition == null) {
        break missingId;
      }

      id = R.id.ivPrefer;
      ImageView ivPrefer = ViewBindings.findChildViewById(rootView, id);
      if (ivPrefer == null) {
        break missingId;
      }

      id = R.id.rvAskPrefer;
      RecyclerView rvAskPrefer = ViewBindings.findChildViewById(rootView, id);
      if (rvAskPrefer == null) {
        break missingId;
      }

      id = R.id.spDate;
      Spinner spDate = ViewBindings.findChildViewById(rootView, id);
      if (spDate == null) {
        break missingId;
      }

      id = R.id.spProvince;
      Spinner spProvince = ViewBindings.findChildViewById(rootView, id);
      if (spProvince == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvPrefer;
      TextView tvPrefer = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefer == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      return new ActivityAskDetailBinding((ConstraintLayout) rootView, blockDateDetail,
          blockTitleBinding, btnPrefer, btnSubmit, edtCompany, edtDetail, edtEmail, edtFax, edtName,
          edtPhone, edtPosition, ivPrefer, rvAskPrefer, spDate, spProvince, tvDate, tvDateTime,
          tvPrefer, tvProductName, tvProvince);
    }
    // This point is reached only through a break, so id is the first missing view. getResourceName
    // turns it into the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
