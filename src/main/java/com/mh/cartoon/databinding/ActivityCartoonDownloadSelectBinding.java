/*
 * Binds the activity_cartoon_download_select layout. inflate creates the tree and bind collects
 * four required children (adView, editTv, mRecyclerView and titleTv) under a LinearLayout root. A
 * missing child ends the lookups at once and is reported by its resource name in a
 * NullPointerException; otherwise all fields are set and never change.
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

public final class ActivityCartoonDownloadSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * bind is the only caller of this constructor, and it reaches this call only after all four
   * lookups succeed.
   */
  private ActivityCartoonDownloadSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull TextView editTv, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adView = adView;
    this.editTv = editTv;
    this.mRecyclerView = mRecyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonDownloadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonDownloadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only shapes the root's layout parameters, and
    // adding the root to it happens in the next step when requested.
    View root = inflater.inflate(R.layout.activity_cartoon_download_select, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonDownloadSelectBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order. A break skips every later lookup and leaves id at the
    // one that failed. For example, a layout lacking editTv stops with id equal to R.id.editTv,
    // even if mRecyclerView and titleTv are also missing.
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

      return new ActivityCartoonDownloadSelectBinding((LinearLayout) rootView, adView, editTv,
          mRecyclerView, titleTv);
    }
    // The exception message names only that first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
