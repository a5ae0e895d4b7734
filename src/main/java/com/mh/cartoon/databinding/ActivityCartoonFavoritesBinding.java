/*
 * Binds the activity_cartoon_favorites layout to five required views (adView, editTv, emptyTv,
 * mRecyclerView and titleTv) held under its LinearLayout root. inflate produces the tree and
 * defers to bind. bind finds each child by ID and either builds a binding with every field set or
 * throws a NullPointerException naming the first absent ID.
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

public final class ActivityCartoonFavoritesBinding implements ViewBinding {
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

  private ActivityCartoonFavoritesBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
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
  public static ActivityCartoonFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching. The parent still gives the root matching
    // layout parameters, and the real attach is the addView call below.
    View root = inflater.inflate(R.layout.activity_cartoon_favorites, parent, false);
    // Requires a non-null parent in this case; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup is what lets the code after the block report which view was
    // missing. For example, if adView and editTv resolve but emptyTv does not, the break leaves id
    // at R.id.emptyTv and the message names emptyTv.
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

      return new ActivityCartoonFavoritesBinding((LinearLayout) rootView, adView, editTv, emptyTv,
          mRecyclerView, titleTv);
    }
    // Only reached through a break, so id always refers to a view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
