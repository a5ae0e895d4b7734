/*
 * Shows chapter titles for picking downloads, mirroring each chapter's isSelect flag onto its
 * ChapterView's selected state.
 */
package com.mh.cartoon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mh.cartoon.R;
import com.mh.cartoon.bean.ChapterBean;
import com.mh.cartoon.wedgit.ChapterView;

public class DownSelectAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {



    public DownSelectAdapter(int layoutResId) {
        super(R.layout.tiem_detail_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChapterBean chapterBean) {
        baseViewHolder.setText(R.id.bt, chapterBean.getTitle());
        ChapterView textView = baseViewHolder.getView(R.id.bt);
        // Both branches are set because a recycled view would otherwise keep the selection of the
        // chapter it showed before.
        if(chapterBean.isSelect()){
            textView.setSelected(true);
        }else {
            textView.setSelected(false);
        }

    }
}
