/*
 * Wraps the simple_pager_title_layout view tree, a LinearLayout root with a FrameLayout, an
 * ImageView and two TextViews, each exposed as a final field. inflate builds the tree and forwards
 * its root to bind. bind looks up the four children by id in sequence, returns the binding when
 * all are found, and otherwise throws with the first missing id.
 */
package com.mh.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.cartoon.R;

@SuppressWarnings("ALL")
public final class SimplePagerTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRed;

  @NonNull
  public final ImageView ivRedbao;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvNum;

  private SimplePagerTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRed,
      @NonNull ImageView ivRedbao, @NonNull TextView titleText, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flRed = flRed;
    this.ivRedbao = ivRedbao;
    this.titleText = titleText;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately gives the root the parent's layout
    // params while attaching only on request. Attaching requires parent to be non-null.
    View root = inflater.inflate(R.layout.simple_pager_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePagerTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The underscore ids map to camel-case fields: fl_red to flRed, iv_redbao to ivRedbao,
      // title_text to titleText and tv_num to tvNum.
      id = R.id.fl_red;
      FrameLayout flRed = ViewBindings.findChildViewById(rootView, id);
      if (flRed == null) {
        break missingId;
      }

      id = R.id.iv_redbao;
      ImageView ivRedbao = ViewBindings.findChildViewById(rootView, id);
      if (ivRedbao == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SimplePagerTitleLayoutBinding((LinearLayout) rootView, flRed, ivRedbao, titleText,
          tvNum);
    }
    // For example, if fl_red and iv_redbao exist but title_text does not, id is R.id.title_text
    // and tv_num is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
