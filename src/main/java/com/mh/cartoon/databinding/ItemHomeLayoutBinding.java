/*
 * Wraps the item_home_layout view tree, a LinearLayout root holding the TextViews authorTv and
 * titleTv and the SimpleDraweeView pic, and exposes each as a final field. inflate builds the tree
 * and hands its root to bind. bind looks up each child by id in a fixed order, then either builds
 * the binding or throws with the name of the first absent id.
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
public final class ItemHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorTv;

  @NonNull
  public final SimpleDraweeView pic;

  @NonNull
  public final TextView titleTv;

  private ItemHomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView authorTv,
      @NonNull SimpleDraweeView pic, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.pic = pic;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately keeps the parent's layout params
    // for the root while letting the caller decide on attaching. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.authorTv;
      TextView authorTv = ViewBindings.findChildViewById(rootView, id);
      if (authorTv == null) {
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

      return new ItemHomeLayoutBinding((LinearLayout) rootView, authorTv, pic, titleTv);
    }
    // For example, if authorTv is found but pic is not, id still holds R.id.pic, so the message
    // ends with pic's full resource name and titleTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
