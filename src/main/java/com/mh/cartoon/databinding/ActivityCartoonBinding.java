/*
 * Turns the activity_cartoon layout into typed references to its views. inflate builds the view
 * tree and passes the root to bind. bind looks up eight required child views by ID and stores
 * them, with the root, in a new instance whose fields cannot change. If any child is absent, bind
 * stops at the first missing one and throws a NullPointerException that names it, so a caller gets
 * either a fully filled binding or an exception.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdView;
import com.mh.cartoon.R;

public final class ActivityCartoonBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CollectTv;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView authorTv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SimpleDraweeView pic;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final TextView titleTv;

  /**
   * This constructor is private and only bind calls it, always with non-null views, so every
   * public field can be read without a null check.
   */
  private ActivityCartoonBinding(@NonNull LinearLayout rootView, @NonNull TextView CollectTv,
      @NonNull AdView adView, @NonNull TextView authorTv, @NonNull TextView introTv,
      @NonNull RecyclerView mRecyclerView, @NonNull SimpleDraweeView pic, @NonNull TextView sortTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.CollectTv = CollectTv;
    this.adView = adView;
    this.authorTv = authorTv;
    this.introTv = introTv;
    this.mRecyclerView = mRecyclerView;
    this.pic = pic;
    this.sortTv = sortTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater, but attachToRoot is always false. The root therefore
    // gets layout parameters built for that parent without being added to it; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_cartoon, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so when a break leaves the block, id still
    // holds the ID that was not found. For example, if CollectTv and adView are found but authorTv
    // is not, id equals R.id.authorTv and the later checks never run.
    missingId: {
      id = R.id.CollectTv;
      TextView CollectTv = ViewBindings.findChildViewById(rootView, id);
      if (CollectTv == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.authorTv;
      TextView authorTv = ViewBindings.findChildViewById(rootView, id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.introTv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.pic;
      SimpleDraweeView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.sortTv;
      TextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityCartoonBinding((LinearLayout) rootView, CollectTv, adView, authorTv,
          introTv, mRecyclerView, pic, sortTv, titleTv);
    }
    // getResourceName turns the int ID into its "package:id/name" form, which gives a message like
    // "Missing required view with ID: <package>:id/authorTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
