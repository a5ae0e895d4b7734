/*
 * Binds the activity_cartoon_local_select layout: a LinearLayout root holding adView,
 * mRecyclerView and titleTv. inflate builds the tree and bind looks up those three children by ID.
 * bind returns a complete binding or throws a NullPointerException naming the first child it could
 * not find.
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

public final class ActivityCartoonLocalSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * This constructor is private; bind reaches it only after all three lookups succeed.
   */
  private ActivityCartoonLocalSelectBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adView = adView;
    this.mRecyclerView = mRecyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonLocalSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonLocalSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the root's layout parameters. The root
    // is added to the parent by the addView below when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_cartoon_local_select, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonLocalSelectBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup. For example, if adView is found but
    // mRecyclerView is not, the break leaves id as R.id.mRecyclerView, and titleTv is not checked.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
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

      return new ActivityCartoonLocalSelectBinding((LinearLayout) rootView, adView, mRecyclerView,
          titleTv);
    }
    // Converts the ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
