/*
 * Wraps the item_hd_layout view tree, whose root is itself the only exposed view, so bt and
 * getRoot() return the same ChapterView object. inflate builds the tree and passes its root to
 * bind; bind checks for null and casts, with no child lookup.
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
public final class ItemHdLayoutBinding implements ViewBinding {
  @NonNull
  private final com.mh.cartoon.wedgit.ChapterView rootView;

  @NonNull
  public final com.mh.cartoon.wedgit.ChapterView bt;

  private ItemHdLayoutBinding(@NonNull com.mh.cartoon.wedgit.ChapterView rootView,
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
  public static ItemHdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching happens
    // below, only when asked, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_hd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHdLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ChapterView fails here with ClassCastException.
    com.mh.cartoon.wedgit.ChapterView bt = (com.mh.cartoon.wedgit.ChapterView) rootView;

    return new ItemHdLayoutBinding((com.mh.cartoon.wedgit.ChapterView) rootView, bt);
  }
}
