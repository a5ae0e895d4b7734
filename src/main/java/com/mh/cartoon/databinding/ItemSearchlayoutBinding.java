/*
 * Wraps the item_searchlayout view tree, a LinearLayout root holding four TextViews (authorTv,
 * introTv, titleTv, updateTv) and the SimpleDraweeView pic, each exposed as a final field. inflate
 * creates the tree and hands its root to bind. bind looks up the five children by id in a fixed
 * order and builds the binding only if all exist; otherwise it throws naming the first missing
 * one.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.mh.cartoon.R;

@SuppressWarnings("ALL")
public final class ItemSearchlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorTv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final SimpleDraweeView pic;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView updateTv;

  private ItemSearchlayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView authorTv,
      @NonNull TextView introTv, @NonNull SimpleDraweeView pic, @NonNull TextView titleTv,
      @NonNull TextView updateTv) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.introTv = introTv;
    this.pic = pic;
    this.titleTv = titleTv;
    this.updateTv = updateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand afterwards keeps the parent's layout params for
    // the root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_searchlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is authorTv, introTv, pic, titleTv, updateTv. The first null result exits, so with
    // two missing views only the earlier one in this order is reported.
    missingId: {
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

      id = R.id.pic;
      SimpleDraweeView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.updateTv;
      TextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemSearchlayoutBinding((LinearLayout) rootView, authorTv, introTv, pic, titleTv,
          updateTv);
    }
    // For example, if the first three views exist but titleTv does not, id is R.id.titleTv,
    // updateTv is never searched, and the message ends with titleTv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
