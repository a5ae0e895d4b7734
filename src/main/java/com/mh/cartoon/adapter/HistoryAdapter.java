/*
 * Shows each string as the text of tv_tag in the item_tagsitem layout.
 */
package com.mh.cartoon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mh.cartoon.R;

/**
 * One tag string per row; the argument is ignored.
 */
public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HistoryAdapter(int layoutResId) {
        super(R.layout.item_tagsitem);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // Each row takes its text straight from the list, so a null entry shows an empty tag.
        baseViewHolder.setText(R.id.tv_tag,s);
    }


}
