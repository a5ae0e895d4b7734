// Stand-in for MagicIndicator (not served here): a scrollable row with one title per tab from its
// adapter; the selected title follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the adapter's titles in a scrolling row and marks the selected one; the adapter's
 * getIndicator is never called, so no mark is drawn, unlike the library, which shows the indicator
 * it returns and moves it with the pager.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final List<IPagerTitleView> mTitleViews = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };
    private CommonNavigatorAdapter mAdapter;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private int mSelectedIndex;
    private float mScrollPivotX = 0.5f;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        notifyDataSetChanged();
    }

    /** Where the selected title is scrolled to, as a fraction of this view's width. */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    /** The title shown for that tab, or null when there is none. */
    public IPagerTitleView getPagerTitleView(int index) {
        return index >= 0 && index < mTitleViews.size() ? mTitleViews.get(index) : null;
    }

    /** Rebuilds the row from the adapter, keeping the selected tab when it still exists. */
    @Override
    public void notifyDataSetChanged() {
        removeAllViews();
        mTitleViews.clear();
        Context context = getContext();
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mTitleContainer = new LinearLayout(context);
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            mTitleViews.add(titleView);
            mTitleContainer.addView((View) titleView,
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mScrollView.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSelectedIndex = Math.max(0, Math.min(mSelectedIndex, count - 1));
        for (int i = 0; i < count; i++) {
            if (i == mSelectedIndex) {
                mTitleViews.get(i).onSelected(i, count);
            } else {
                mTitleViews.get(i).onDeselected(i, count);
            }
        }
    }

    /** The titles are built when the adapter is set or changes, so attaching adds nothing. */
    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    /**
     * Empty here, so titles never get onLeave or onEnter, unlike the library, which calls them on
     * the titles as a swipe moves.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int count = mTitleViews.size();
        if (position < 0 || position >= count) {
            return;
        }
        if (position != mSelectedIndex) {
            mTitleViews.get(mSelectedIndex).onDeselected(mSelectedIndex, count);
            mSelectedIndex = position;
            mTitleViews.get(position).onSelected(position, count);
        }
        View title = mTitleContainer.getChildAt(position);
        mScrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - (int) (getWidth() * mScrollPivotX), 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
