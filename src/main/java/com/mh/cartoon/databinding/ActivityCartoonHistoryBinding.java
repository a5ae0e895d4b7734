/*
 * Gives typed access to the views of the activity_cartoon_history layout. inflate creates the
 * LinearLayout tree and bind pulls out adView, editTv, emptyTv, mRecyclerView and titleTv by ID.
 * bind succeeds only when all five are present; the first absent one ends the search and becomes a
 * NullPointerException that carries its resource name.
 */
package com.mh.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.mh.cartoon.R;

public final class ActivityCartoonHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * This constructor is reached only from bind, which passes it views it has already checked for
   * null.
   */
  private ActivityCartoonHistoryBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull TextView editTv, @NonNull TextView emptyTv, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adView = adView;
    this.editTv = editTv;
    this.emptyTv = emptyTv;
    this.mRecyclerView = mRecyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters match it. Because attachToRoot is
    // false, adding the root is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_cartoon_history, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are ordered as the fields are declared, and id is updated just before each one. When
    // a view is absent, the break jumps past the return with id still naming it. For example, a
    // missing mRecyclerView leaves id equal to R.id.mRecyclerView, and titleTv is never looked up.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityCartoonHistoryBinding((LinearLayout) rootView, adView, editTv, emptyTv,
          mRecyclerView, titleTv);
    }
    // Converts the failing ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
