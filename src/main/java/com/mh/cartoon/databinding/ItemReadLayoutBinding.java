/*
 * Wraps the item_read_layout view tree, a LinearLayout root with the TextView introTv and the
 * SimpleDraweeView pic, both exposed as final fields. inflate creates the tree and passes its root
 * on to bind. bind fetches introTv and then pic by id and returns the binding only when both
 * exist.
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
public final class ItemReadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final SimpleDraweeView pic;

  private ItemReadLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView introTv,
      @NonNull SimpleDraweeView pic) {
    this.rootView = rootView;
    this.introTv = introTv;
    this.pic = pic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with the parent's layout params. It is added to parent
    // afterwards only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_read_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new ItemReadLayoutBinding((LinearLayout) rootView, introTv, pic);
    }
    // For example, if introTv is present but pic is absent, id is R.id.pic here and the message
    // ends with pic's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
