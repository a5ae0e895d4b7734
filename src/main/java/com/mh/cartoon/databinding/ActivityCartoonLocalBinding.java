/*
 * Binds the activity_cartoon_local layout to typed references. inflate builds the tree and bind
 * fetches five required children (adView, editTv, emptyTv, mRecyclerView and titleTv) from below
 * the LinearLayout root. Any absent child makes bind throw a NullPointerException with that
 * child's resource name instead of returning a binding with gaps.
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

public final class ActivityCartoonLocalBinding implements ViewBinding {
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
   * This constructor is private and fed only by bind, after bind confirms that every view exists.
   */
  private ActivityCartoonLocalBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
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
  public static ActivityCartoonLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root parent-specific layout
    // parameters without adding it. The addView below does that only on request.
    View root = inflater.inflate(R.layout.activity_cartoon_local, parent, false);
    // This branch assumes a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonLocalBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before every lookup, its value after a break identifies the failed
    // lookup. For example, if titleTv alone is missing, all four earlier lookups pass, the last
    // check breaks, and id is R.id.titleTv.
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

      return new ActivityCartoonLocalBinding((LinearLayout) rootView, adView, editTv, emptyTv,
          mRecyclerView, titleTv);
    }
    // The message reports only the first missing view, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
