/*
 * Binds the activity_cartoon_read layout: a LinearLayout root with adView, a ZoomListView,
 * positionTv and titleTv. inflate builds the tree and bind resolves each child by ID. bind either
 * returns an instance with all four set or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.mh.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.mh.cartoon.R;
import com.mh.cartoon.wedgit.ZoomListView;

public final class ActivityCartoonReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * Despite its name, this field is a ZoomListView, not a RecyclerView.
   */
  @NonNull
  public final ZoomListView mRecyclerView;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final TextView titleTv;

  /**
   * This constructor is called only from bind, with views already checked for null.
   */
  private ActivityCartoonReadBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ZoomListView mRecyclerView, @NonNull TextView positionTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adView = adView;
    this.mRecyclerView = mRecyclerView;
    this.positionTv = positionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies the root's layout parameters; adding the
    // root is done separately below.
    View root = inflater.inflate(R.layout.activity_cartoon_read, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonReadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID in place. For example, a layout
    // lacking positionTv exits with id equal to R.id.positionTv.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // The result is assigned to ZoomListView, so if the view with this ID has another type, a
      // ClassCastException is thrown here rather than a null result.
      ZoomListView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.positionTv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityCartoonReadBinding((LinearLayout) rootView, adView, mRecyclerView,
          positionTv, titleTv);
    }
    // Resolves the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
