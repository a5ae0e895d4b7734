/*
 * Keeps a private copy of the tab list, so later changes to the caller's list do not reach the
 * pager until refresh is called again.
 */
package com.mh.cartoon.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mh.cartoon.CartoonFragment;
import com.mh.cartoon.bean.TabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One CartoonFragment page per home tab, in the order given to refresh.
 */
public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<TabBean> list = new ArrayList<>();

    public HomeViewPagerAdapter(@NonNull FragmentManager fm) {
        // Only the visible page's fragment is resumed; the others stay started, so only that tab
        // is in the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Replaces the whole tab list and tells the pager to update its pages.
     */
    public void refresh(List<TabBean> tabs) {
        list.clear();
        list.addAll(tabs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Builds a fresh fragment for the tab, passing the TabBean through its arguments.
        return CartoonFragment.Companion.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
