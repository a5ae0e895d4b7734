/*
 * Wraps the tiem_detail_layout view tree, whose root is the single ChapterView exposed as bt, so
 * bt and getRoot() are the same object. inflate creates the tree and hands its root to bind. bind
 * needs no child lookup and only checks for null and casts.
 */
package com.mh.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mh.cartoon.R;

@SuppressWarnings("ALL")
public final class TiemDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final com.mh.cartoon.wedgit.ChapterView rootView;

  @NonNull
  public final com.mh.cartoon.wedgit.ChapterView bt;

  private TiemDetailLayoutBinding(@NonNull com.mh.cartoon.wedgit.ChapterView rootView,
      @NonNull com.mh.cartoon.wedgit.ChapterView bt) {
    this.rootView = rootView;
    this.bt = bt;
  }

  @Override
  @NonNull
  public com.mh.cartoon.wedgit.ChapterView getRoot() {
    return rootView;
  }

  @NonNull
  public static TiemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tiem_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiemDetailLayoutBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ChapterView fails here with ClassCastException.
    com.mh.cartoon.wedgit.ChapterView bt = (com.mh.cartoon.wedgit.ChapterView) rootView;

    return new TiemDetailLayoutBinding((com.mh.cartoon.wedgit.ChapterView) rootView, bt);
  }
}
