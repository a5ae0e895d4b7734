/*
 * Binds the views of the activity_cartoon_search layout. inflate builds the layout and then calls
 * bind. bind looks up each required child by id and either returns a binding holding all of them
 * or throws, naming the first missing id. Fields are final, so a binding always refers to the
 * views it was built from.
 */
package com.mh.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.mh.cartoon.R;

/**
 * Binding for activity_cartoon_search: the search field with its clear button, the history tags, and the
 * results with their progress bar and empty text.
 */
public final class ActivityCartoonSearchBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. The public fields are the children that bind found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView delInput;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView hDRecyclerView;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final RecyclerView resultRecyclerView;

  private ActivityCartoonSearchBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ImageView delInput, @NonNull TextView emptyTv, @NonNull EditText etSearch,
      @NonNull RecyclerView hDRecyclerView, @NonNull LinearLayout llHistory,
      @NonNull ProgressBar pbBar, @NonNull RecyclerView resultRecyclerView) {
    this.rootView = rootView;
    this.adView = adView;
    this.delInput = delInput;
    this.emptyTv = emptyTv;
    this.etSearch = etSearch;
    this.hDRecyclerView = hDRecyclerView;
    this.llHistory = llHistory;
    this.pbBar = pbBar;
    this.resultRecyclerView = resultRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root only when asked. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_cartoon_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonSearchBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the error after the block names the view that was not found.
    int id;
    // The labelled block lets every failed lookup jump straight to the throw below; only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.adView;
      // The search covers rootView's descendants, so these views may sit at any depth.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.delInput;
      ImageView delInput = ViewBindings.findChildViewById(rootView, id);
      if (delInput == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hDRecyclerView;
      RecyclerView hDRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hDRecyclerView == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.pbBar;
      ProgressBar pbBar = ViewBindings.findChildViewById(rootView, id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.resultRecyclerView;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new ActivityCartoonSearchBinding((LinearLayout) rootView, adView, delInput, emptyTv,
          etSearch, hDRecyclerView, llHistory, pbBar, resultRecyclerView);
    }
    // getResourceName gives the full name of the id, for example package:id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException carrying that name, rather than returning a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
