/*
 * Lists chapter titles as ChapterView buttons for chapters held locally, drawing every row as
 * selected.
 */
package com.mh.cartoon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mh.cartoon.R;
import com.mh.cartoon.bean.CartoonBean;
import com.mh.cartoon.bean.ChapterBean;
import com.mh.cartoon.wedgit.ChapterView;

public class LocalAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {


    private CartoonBean dbBean;

    public void setCb(CartoonBean cb) {
        this.dbBean = cb;
    }

    public LocalAdapter(int layoutResId) {
        super(R.layout.tiem_detail_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChapterBean chapterBean) {
        baseViewHolder.setText(R.id.bt, chapterBean.getTitle());
        ChapterView textView = baseViewHolder.getView(R.id.bt);
        // Selection is set unconditionally, so rows never differ in this state whatever chapter
        // they show.
        textView.setSelected(true);
    }
}
