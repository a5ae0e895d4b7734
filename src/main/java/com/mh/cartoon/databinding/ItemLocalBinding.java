/*
 * Wraps the item_local view tree, a LinearLayout root whose six required children are three
 * TextViews, an ImageView, a SimpleDraweeView and a nested LinearLayout. Each child is exposed as
 * a final field. inflate creates the tree and forwards its root to bind, which fetches the
 * children by id one after another. A fully found set yields the binding, and otherwise bind
 * throws naming the first id it could not find.
 */
package com.mh.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mh.cartoon.R;

@SuppressWarnings("ALL")
public final class ItemLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final TextView lookTv;

  @NonNull
  public final ImageView mCheckBox;

  @NonNull
  public final SimpleDraweeView pic;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout xukanLL;

  private ItemLocalBinding(@NonNull LinearLayout rootView, @NonNull TextView introTv,
      @NonNull TextView lookTv, @NonNull ImageView mCheckBox, @NonNull SimpleDraweeView pic,
      @NonNull TextView titleTv, @NonNull LinearLayout xukanLL) {
    this.rootView = rootView;
    this.introTv = introTv;
    this.lookTv = lookTv;
    this.mCheckBox = mCheckBox;
    this.pic = pic;
    this.titleTv = titleTv;
    this.xukanLL = xukanLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither sized by a container's layout params nor attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added to parent below only when attachToParent is
    // true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order introTv, lookTv, mCheckBox, pic, titleTv, xukanLL. A null result
    // stops the search at once, so views after the first missing one are never checked or
    // reported.
    missingId: {
      id = R.id.introTv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.lookTv;
      TextView lookTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTv == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      ImageView mCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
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

      id = R.id.xukanLL;
      LinearLayout xukanLL = ViewBindings.findChildViewById(rootView, id);
      if (xukanLL == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even after
      // all six lookups succeed.
      return new ItemLocalBinding((LinearLayout) rootView, introTv, lookTv, mCheckBox, pic, titleTv,
          xukanLL);
    }
    // getResourceName turns the numeric id left over from the block into its full resource name,
    // so the exception text names the layout child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
