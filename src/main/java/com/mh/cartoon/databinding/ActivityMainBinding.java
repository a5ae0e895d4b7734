/*
 * Binds activity_main: the ad banner, the tab indicator, the pager and the child layout with the
 * id rootView. inflate hands the inflated root to bind, which either returns a complete binding or
 * throws, naming the first missing id.
 */
package com.mh.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.mh.cartoon.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_main. A child view has the id rootView (the loading view), so the root itself is held in
 * rootView_.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AdView adView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager mViewpager;

  /**
   * The child view found by the id rootView, not the layout root.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityMainBinding(@NonNull LinearLayout rootView_, @NonNull AdView adView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager mViewpager,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.adView = adView;
    this.indicator = indicator;
    this.mViewpager = mViewpager;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; it is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw with id still naming the missing view.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.mViewpager;
      ViewPager mViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mViewpager == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Held locally as loadingView so that it does not clash with the rootView parameter, which
      // is the layout root.
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The first argument is the cast layout root and the last is the child found above.
      return new ActivityMainBinding((LinearLayout) rootView, adView, indicator, mViewpager,
          loadingView);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
